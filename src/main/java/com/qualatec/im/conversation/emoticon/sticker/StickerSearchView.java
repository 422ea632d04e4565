/*
 * Shows a sticker panel that lists every sticker a page at a time in a four-column grid and
 * switches to paged keyword results while the user types. Tapping a sticker opens a dialog that
 * can add it. The constructor inflates the layout asynchronously, and the inflate callback wires
 * the views and the adapter. Attaching the view to a window starts a debounced text pipeline that
 * fetches the first results page, and the load-more callback fetches later pages of whichever list
 * is shown. initData must run after inflation, because it relies on the lists and input that the
 * callback creates. The searchMode, keywordEmpty, keyword, page and searchPage fields, shared by
 * every path, decide which list is shown and which request paging sends.
 */
package com.qualatec.im.conversation.emoticon.sticker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.emoticon.sticker.adapter.StickerBrowseGridAdapter;
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;
import com.qualatec.im.conversation.emoticon.sticker.viewmodel.StickerBrowseViewModel;
import com.qualatec.im.conversation.extension.component.emoticon.gif.GridSpaceItemDecoration;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.hook.SafeInvoker;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.NetworkUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import binding.RxTextView;
import chat.gif.CallManager;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * One instance handles clicks on the search bar, the clear icon and cancel, and also answers the
 * adapter's load-more requests, so every user action and paging step goes through this object.
 */
public class StickerSearchView implements View.OnClickListener, OnLoadMoreListener {
    public Context context;
    public ViewGroup container;
    public View rootView;
    public EditText searchInput;
    public ImageView clearButton;
    public TextView cancelButton;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public StickerBrowseGridAdapter adapter;

    public StickerBrowseViewModel viewModel;
    /**
     * Holds every loaded page of the full list in order; item taps index into it by grid position
     * while the full list is shown.
     */
    public List<StickerBean> stickers;
    /**
     * Holds the loaded pages for the current keyword only; it is emptied on each debounced text
     * change and whenever page 1 of a search arrives.
     */
    public List<StickerBean> searchResults;
    public SearchCloseListener listener;
    /**
     * Trimmed latest input; responses are compared against it so a late answer for an older
     * keyword is dropped.
     */
    public String keyword;
    /**
     * Created lazily by addDisposable and set back to null by releaseSearch, so a later
     * subscription gets a fresh container.
     */
    public CompositeDisposable disposables;
    /**
     * Both counters start at 1. A load-more raises one before its request, and a failed request
     * lowers it again so the same page is asked for next time.
     */
    public int page = 1;
    public int searchPage = 1;

    /**
     * Together with keywordEmpty this picks the list that is shown, tapped and paged: keyword
     * results only when searchMode is true and the keyword is not empty.
     */
    public boolean searchMode = false;
    //输入的内容是否为空
    public boolean keywordEmpty = false;

    /**
     * Set by any vertical scroll movement and cleared when scrolling goes idle; the idle handler
     * uses it to tell a real scroll from a bare state change.
     */
    public boolean scrolling;


    /**
     * stickerContainer is the panel that setSearchMode hides or shows. rootContainer is only the
     * parent used for inflation. Every view field stays null until the inflate callback runs.
     */
    public StickerSearchView(Context context, ViewGroup rootContainer, ViewGroup stickerContainer) {
        this.context = context;
        this.container = stickerContainer;
        initView(context, rootContainer);
    }


    /**
     * A load-more while a non-empty keyword is active asks for the next keyword page (searchPage 2
     * becomes 3, then searchStickers(keyword)); otherwise it pages the full list.
     */
    @Override
    public void onLoadMore() {
        if (searchMode && !keywordEmpty) {
            searchPage++;
            searchStickers(keyword);
        } else {
            page++;
            loadAllStickers();
        }
    }

    /**
     * Inflation runs off the main thread, so rootView, the other views and the adapter exist only
     * once onInflateFinished has run.
     */
    private void initView(Context context, ViewGroup rootContainer) {
        new AsyncLayoutInflater(context).inflate(R.layout.kit_layout_sticker_search_all_dialog, rootContainer, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int i, @Nullable ViewGroup viewGroup) {
                // This is the captured constructor argument; when it is null the inflated view is
                // logged and left unwired.
                if (context == null) {
                    UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(),
                            StickerSearchView.class.getSimpleName(), "onInflateFinished", "mContext is null!");
                    return;
                }
                rootView = view;
                rootView.findViewById(R.id.rl_search).setOnClickListener(StickerSearchView.this);
                // The attach listener starts text observation, which needs searchInput, so the
                // input must be found before the view can be attached.
                rootView.addOnAttachStateChangeListener(attachListener);
                searchInput = rootView.findViewById(R.id.et_search);
                clearButton = rootView.findViewById(R.id.iv_search_clear);
                cancelButton = rootView.findViewById(R.id.tv_cancel);
                recyclerView = rootView.findViewById(R.id.rv_sticker);
                // Four columns with 8 units of spacing between cells.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(8, false);
                recyclerView.addItemDecoration(itemDecoration);
                // With no item animator, full refreshes and range updates redraw the grid without
                // change animations.
                recyclerView.setItemAnimator(null);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy != 0) {
                            scrolling = true;
                        }
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            // Starting a drag takes focus off the input and hides the keyboard so
                            // more of the grid is visible.
                            hideKeyboard();
                        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The fling listener pauses the adapter on fast flings. Once scrolling
                            // settles after real movement, the pause is lifted and every visible
                            // cell is rebound.
                            if (adapter.getScrollPaused() && scrolling) {
                                adapter.setScrollPaused(false);
                                adapter.notifyDataSetChanged();
                            }
                            scrolling = false;
                        }
                    }
                });
                // Caps the fling speed at 20000 and sets that same value as the pause threshold.
                setMaxFlingVelocity(20000);
                emptyView = rootView.findViewById(R.id.rl_no_data);
                cancelButton.setOnClickListener(StickerSearchView.this);
                clearButton.setOnClickListener(StickerSearchView.this);
                // Runs last because the adapter setup needs recyclerView and searchInput from
                // above.
                initAdapter(context);
            }


        });
    }

    /**
     * Each attach subscribes a new text pipeline. Detaching does nothing, so the subscriptions
     * last until releaseSearch disposes them.
     */
    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            observeSearchInput();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    /**
     * Creates the composite on first use, including after releaseSearch has nulled it.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Typing "cat" quickly yields one request 500 ms after the last key. The filter runs on the
     * main thread because onSearchTextChanged resets state and touches views, and it passes only
     * non-empty text. switchMap drops the pending request when newer text arrives. viewModel must
     * already be set by initData.
     */
    public final void observeSearchInput() {
        Observable<List<StickerBean>> searchResultObserver = RxTextView.textChanges(searchInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(s -> onSearchTextChanged(s)) //关键字搜索
                .switchMap(new Function<CharSequence, ObservableSource<List<StickerBean>>>() {
                    @Override
                    public ObservableSource<List<StickerBean>> apply(@NonNull CharSequence charSequence) throws Throwable {
                        return requestSearchResults(charSequence.toString().trim());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Observable<Throwable> errors) throws Throwable {
                        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable e) throws Throwable {
                                Logger.get().e("Sticker search", e.getMessage());
                                e.printStackTrace();
                                return Observable.just(0);
                            }
                        });
                    }
                });
        // A non-empty page is appended to searchResults. Page 1 replaces the adapter contents with
        // a copy of the list, and later pages only notify a range. An empty page shows the empty
        // state and marks the load-more as failed.
        addDisposable(searchResultObserver.subscribe(new Consumer<List<StickerBean>>() {
            @Override
            public void accept(List<StickerBean> results) throws Throwable {
                if (results != null && results.size() > 0) {
                    int addSize = results.size();
                    // Taken before the append: with 30 results already held this is 29 and addSize
                    // is the new page's length.
                    int startPos = searchResults.size() - 1;
                    searchResults.addAll(results);
                    adapter.getLoadMoreModule().loadMoreComplete();
                    if (searchPage == 1) {
                        updateAdapterData(false, searchResults);
                    } else {
                        //滚动加载更多
                        adapter.notifyItemRangeChanged(startPos, addSize);
                    }
                    updateEmptyView();
                } else {
                    updateEmptyView();
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                updateEmptyView();
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }));
    }

    /**
     * Clears and disposes the pipelines, then drops the container so the next attach builds a new
     * one through addDisposable.
     */
    public void releaseSearch() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Wraps the view model's LiveData in an Observable, observed against the activity's lifecycle.
     * Only SUCCESS and ERROR emit. A response for a keyword that no longer equals keyword emits
     * nothing, and that stream is then replaced by switchMap on the next text.
     */
    private Observable<List<StickerBean>> requestSearchResults(String charSequence) {
        return Observable.create(new ObservableOnSubscribe<List<StickerBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<StickerBean>> emitter) throws Throwable {
                viewModel.requestStickerByKeyword(searchPage, charSequence).observe((AppCompatActivity) context, new Observer<Resource<List<StickerBean>>>() {
                    @Override
                    public void onChanged(Resource<List<StickerBean>> listResource) {
                        if (TextUtils.isEmpty(keyword)
                                || !TextUtils.equals(keyword, charSequence)) {
                            return;
                        }
                        Logger.get().d("stickers", "-----getSearch ,   " + listResource.status.name());
                        if (listResource.status == Status.SUCCESS) {
                            String sizeText = listResource.data == null ? "null" : String.valueOf(listResource.data.size());
                            Logger.get().d("stickers", "-----getSearch ,   " + sizeText + "");
                            if (listResource.data != null) {
                                if (searchPage == 1) {
                                    searchResults.clear();
                                }
                                // Fewer than 30 items means the last page, so load-more is turned
                                // off; a fuller page turns it back on if a short page had disabled
                                // it.
                                if (listResource.data.size() < 30) {
                                    updateLoadMoreState(false);
                                } else if (!adapter.getLoadMoreModule().isEnableLoadMore()) {
                                    updateLoadMoreState(true);
                                }
                                // Only emits the page; the subscriber in observeSearchInput
                                // appends it to searchResults.
                                emitter.onNext(listResource.data);
                            } else {
                                List<StickerBean> empty = new ArrayList<>();
                                emitter.onNext(empty);
                            }
                            emitter.onComplete();
                        } else if (listResource.status == Status.ERROR) {
                            // An error becomes an empty list instead of an error signal, so the
                            // pipeline is not torn down and the subscriber shows the empty state.
                            List<StickerBean> empty = new ArrayList<>();
                            emitter.onNext(empty);
                            emitter.onComplete();
                        }
                    }
                });
            }
        });

    }

    /**
     * Resets both lists and both page counters and binds the adapter to the full list first. With
     * no network it shows a toast and makes the grid INVISIBLE, so it keeps its space.
     */
    private void initAdapter(Context context) {
        stickers = new ArrayList<>();
        searchResults = new ArrayList<>();
        page = 1;
        searchPage = 1;
        adapter = new StickerBrowseGridAdapter(stickers);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new CallManager());
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(context, baseAdapter, view, position));
        // The keyboard's search key only hides the keyboard; searching itself is driven by the
        // debounced text.
        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        if (!NetworkUtils.isNetworkAvailable()) {
            if (context != null) {
                ToastUtils.show(context.getString(R.string.baselib_common_network_unavailable));
            }
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Requests one page of 40. Offline, it shows a toast and, on a load-more, rolls the page back
     * and marks the load-more failed. A page under 30 disables load-more; for example, 25 items
     * ends paging, while 35 leaves it on.
     */
    public final void loadAllStickers() {
        if (context == null) return;

        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(context.getString(R.string.baselib_common_network_unavailable));
            if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }

        viewModel.requestStickerAllList(page, 40)
                .observe((AppCompatActivity) context, new Observer<Resource<List<StickerBean>>>() {
                    @Override
                    public void onChanged(Resource<List<StickerBean>> listResource) {
                        Logger.get().d("stickers", "-----getALL ,   " + listResource.status.name());
                        if (listResource.status == Status.SUCCESS) {
                            Logger.get().d("stickers", "-----getALL ,   " + (listResource.data == null ? "null" : String.valueOf(listResource.data.size())));
                            if (listResource.data != null) {
                                if (page == 1) {
                                    stickers.clear();
                                }
                                if (listResource.data.size() < 30) {
                                    updateLoadMoreState(false);
                                }
                                stickers.addAll(listResource.data);
                                adapter.getLoadMoreModule().loadMoreComplete();
                                // Full-list pages are stored even while searching, so clearing the
                                // keyword can show them again. The adapter is only touched when the
                                // full list is the one shown.
                                if (!searchMode || keywordEmpty) {
                                    if (page == 1) {
                                        // Page 1 replaces the grid with a copy of all stickers;
                                        // later pages append only the new items to the adapter's
                                        // own list.
                                        updateAdapterData(false, stickers);
                                    } else {
                                        updateAdapterData(true, listResource.data);
                                    }
                                }
                            }
                        } else if (listResource.status == Status.ERROR) {
                            // Rolls back the increment from onLoadMore so a retry asks for the
                            // same page.
                            if (page > 1) page--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }

    /**
     * Handles keyword pages after the first; page 1 comes from the text pipeline. The same 30-item
     * rule toggles load-more, page 1 replaces the grid and later pages append. An empty argument
     * returns without a request.
     */
    public final void searchStickers(String charSequence) {
        if (TextUtils.isEmpty(charSequence)) return;
        viewModel.requestStickerByKeyword(searchPage, charSequence)
                .observe((AppCompatActivity) context, new Observer<Resource<List<StickerBean>>>() {
                    @Override
                    public void onChanged(Resource<List<StickerBean>> listResource) {
                        Logger.get().d("stickers", "-----getSearch ,   " + listResource.status.name());
                        // The status is logged before this check, so stale responses for an older
                        // keyword still appear in the log but change nothing.
                        if (TextUtils.isEmpty(keyword)
                                || !TextUtils.equals(keyword, charSequence)) {
                            return;
                        }
                        if (listResource.status == Status.SUCCESS) {
                            String sizeText = listResource.data == null ? "null" : String.valueOf(listResource.data.size());
                            Logger.get().d("stickers", "-----getSearch ,   " + sizeText + "");
                            if (listResource.data != null) {
                                if (searchPage == 1) {
                                    searchResults.clear();
                                }
                                if (listResource.data.size() < 30) {
                                    updateLoadMoreState(false);
                                } else if (!adapter.getLoadMoreModule().isEnableLoadMore()) {
                                    updateLoadMoreState(true);
                                }
                                searchResults.addAll(listResource.data);
                                adapter.getLoadMoreModule().loadMoreComplete();
                                if (searchPage == 1) {
                                    updateAdapterData(false, searchResults);
                                } else {
                                    updateAdapterData(true, listResource.data);
                                }
                                updateEmptyView();
                            }
                        } else if (listResource.status == Status.ERROR) {
                            // Undoes the page increment so the next load-more asks for the same
                            // keyword page again.
                            if (searchPage > 1) searchPage--;
                            updateEmptyView();
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Acts only while the input has focus; clearing focus afterwards keeps the next call from
     * running again.
     */
    public final void hideKeyboard() {
        if (context != null && (searchInput != null && searchInput.isFocused())) {
            InputMethodManager imm = (InputMethodManager) SafeInvoker.safeGetSystemService(context.getApplicationContext(), Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                searchInput.clearFocus();
            }
        }
    }

    /**
     * Called for every debounced text value. It always starts a fresh search state. Empty or blank
     * text, such as "  ", restores the full list, turns load-more back on, leaves search mode and
     * returns false so no request is sent. Non-empty text shows the emptied result list right away
     * and returns true.
     */
    public final boolean onSearchTextChanged(CharSequence s) throws Throwable {
        searchPage = 1;
        searchResults.clear();
        keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            keywordEmpty = true;
            clearButton.setVisibility(View.GONE);
            updateAdapterData(false, stickers);
            updateLoadMoreState(true);
            if (searchMode) {
                searchMode = false;
                searchPage = 1;
                updateEmptyView();
            }
            return false;
        }
        clearButton.setVisibility(View.VISIBLE);
        updateAdapterData(false, searchResults);
        keywordEmpty = false;
        searchMode = true;
        return true;
    }

    /**
     * Any status other than SUCCESS shows the resource's own message as a toast.
     */
    public static void onAddStickerResult(Resource resource) {
        if (resource.status == Status.SUCCESS) {
            ToastUtils.showRes(R.string.kit_sticker_add_success_tip);
        } else {
            ToastUtils.show(resource.message);
        }
    }

    /**
     * Offline, it shows the add-failure tip without sending a request; otherwise it sends the
     * sticker's remote image with the default org code, and a toast reports the result.
     */
    public final void addSticker(Context context, StickerBean bean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(context.getString(R.string.kit_sticker_add_fail_tip));
            return;
        }
        viewModel.addSticker(Consts.DefaultOrgCode, 2, bean.getRemoteImage(), null)
                .observe((AppCompatActivity) context,
                        resource -> onAddStickerResult(resource));
    }


    /**
     * Picks the sticker from the list that is shown, using the grid position as the index. If that
     * list is empty, the bean stays null. The dialog opens only while the activity is neither
     * finishing nor destroyed, and its confirm callback calls addSticker.
     */
    public final void onItemClick(Context context, BaseQuickAdapter baseAdapter, View view, int position) {
        StickerBean bean = null;
        if (searchMode && !keywordEmpty) {
            if (searchResults != null && !searchResults.isEmpty()) {
                bean = searchResults.get(position);
            }
        } else {
            if (stickers != null && !stickers.isEmpty()) {
                bean = stickers.get(position);
            }
        }
        if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            StickerAddDialog dialog = new StickerAddDialog(bean, param -> addSticker(context, param));
            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "addSticker");
        }
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //搜索事件
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Needs a listener set through setListener; onClick checks this before scheduling the call.
     */
    public final void notifyListener() {
        listener.onClose();
    }

    /**
     * Changes auto-loading and load-more enablement together, so a disabled list neither triggers
     * nor shows further loads.
     */
    public final void updateLoadMoreState(boolean has) {
        adapter.getLoadMoreModule().setAutoLoadMore(has);
        adapter.getLoadMoreModule().setEnableLoadMore(has);
    }

    /**
     * Replacing hands the adapter a copy, so later edits to stickers or searchResults are not
     * visible until synced again; appending adds to the adapter's own list.
     */
    public final void updateAdapterData(boolean append, List<StickerBean> list) {
        if (append) {
            adapter.addData(list);
        } else {
            adapter.setNewInstance(new ArrayList(list));
        }
    }

    /**
     * Must run after inflation. It builds the view model from the application-scoped factory.
     * setSearchMode(true) shows and clears the input but leaves the searchMode field false. The
     * first call loads page 1, and later calls reuse the cached stickers.
     */
    public void initData() {
        if (context != null) {
            viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.getInstance().getApplication()).create(StickerBrowseViewModel.class);
            searchMode = false;
            setSearchMode(true);
            if (stickers.isEmpty()) {
                loadAllStickers();
            } else {
                updateEmptyView();
                updateAdapterData(false, stickers);
            }
        }
    }


    /**
     * Looks only at searchMode, not keywordEmpty: in search mode the empty state follows
     * searchResults, otherwise it follows stickers.
     */
    public final void updateEmptyView() {
        if (searchMode) {
            if (searchResults.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (stickers.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes RecyclerView's private maximum fling field by reflection; if that fails the stack
     * trace is printed and the default limit stays. The fling listener pauses adapter loading when
     * the vertical velocity is at or above the limit, for example 25000 against 20000, and
     * returning false lets the fling proceed normally.
     */
    public final void setMaxFlingVelocity(int velocity) {
        //通过反射限制RecyclerView的最大滑动速度
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                adapter.setScrollPaused(velocityY >= velocity);
                return false;
            }
        });
    }

    public void setListener(SearchCloseListener listener) {
        this.listener = listener;
    }


    /**
     * Changes only the UI, never the searchMode field. True posts TRUE on the bus key, shows,
     * clears and focuses the input with the keyboard in pan mode, and hides the sticker container.
     * False shows that container only when either of two feature flags is on, posts FALSE and
     * hides the keyboard.
     */
    public void setSearchMode(boolean searchMode) {
        if (searchMode) {
            bus.LiveDataBus.get().with("key_gif_sticker_search").postValue(Boolean.TRUE);
            searchInput.setVisibility(View.VISIBLE);
            searchInput.setText("");
            searchInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) SafeInvoker.safeGetSystemService(context.getApplicationContext(), Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchInput, 0);
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            container.setVisibility(View.GONE);
        } else {
            if (GlobalConfigCache.getInstance().featureEnable(VersionConfigInfo.TenorEntity.TAG)
                    || GlobalConfigCache.getInstance().featureEnable(VersionConfigInfo.StickerEntity.TAG)) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
            bus.LiveDataBus.get().with("key_gif_sticker_search").postValue(Boolean.FALSE);
            hideKeyboard();
        }
    }

    /**
     * Reads the searchMode field set by onClick. Entering search resets searchPage and raises the
     * keyboard. Leaving hides and clears the input, restores resize mode with the keyboard hidden,
     * and refreshes the empty state.
     */
    public final void toggleSearchInput() {
        if (searchMode) {
            searchPage = 1;
            searchInput.setVisibility(View.VISIBLE);
            searchInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) SafeInvoker.safeGetSystemService(context.getApplicationContext(), Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchInput, 0);
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            searchInput.setVisibility(View.GONE);
            searchInput.setText("");
            InputMethodManager imm = (InputMethodManager) SafeInvoker.safeGetSystemService(context.getApplicationContext(), Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            updateEmptyView();
        }
    }

    /**
     * The search bar enters search mode and the clear icon clears the text and leaves it; both
     * turn load-more back on first. Cancel restores the panel, clears the text, disposes the
     * pipelines and, if a listener is set, tells it to close 50 ms later.
     */
    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.rl_search) {
            searchMode = true;
            updateLoadMoreState(true);
            toggleSearchInput();
        } else if (id == R.id.iv_search_clear) {
            searchInput.setText("");
            searchMode = false;
            updateLoadMoreState(true);
            toggleSearchInput();
        } else if (id == R.id.tv_cancel) {
            setSearchMode(false);
            searchInput.setText("");
            releaseSearch();
            if (listener != null) {
                TaskExecutor.getInstance().postDelayed(() -> notifyListener(), 50);
            }
        }
    }

    /**
     * Its onClose is called only from the cancel path, through notifyListener.
     */
    public interface SearchCloseListener {
        void onClose();
    }
}
