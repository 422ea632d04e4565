/*
 * Drives a sticker-browsing panel inside a fragment. A four-column grid shows one of three paged
 * lists: all stickers, trending stickers, or keyword search results, each with its own page
 * counter and backing list. The constructor binds the views, builds the lists and adapter, creates
 * the view model, then loads or shows the selected tab. The flags isTypeAll, isSearching and
 * searchEmpty decide which list is on screen. The all and trending loaders check them so a late
 * response for a hidden list only fills its backing list, and search responses for an outdated
 * keyword are dropped. Load-more goes through onLoadMore, which advances the counter of the
 * visible list; release disposes the debounced search subscription.
 */
package app.sticker.browse;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.emoticon.sticker.StickerAddDialog;
import com.qualatec.im.conversation.emoticon.sticker.adapter.StickerBrowseGridAdapter;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;
import com.qualatec.im.conversation.emoticon.sticker.viewmodel.StickerBrowseViewModel;
import com.qualatec.imkit.widget.decoration.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.hook.SafeInvoker;

import chat.gif.CallManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import app.util5.DensityUtils;
import app.util5.NetworkUtils;
import util.ToastUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import binding.RxTextView;

/**
 * Serves as the click listener for the search button, clear button and both tab labels, and as the
 * adapter's load-more listener.
 */
public class StickerBrowseView implements View.OnClickListener, OnLoadMoreListener {

    /**
     * Lifecycle owner for every LiveData observation made here, and the source of the context,
     * activity and resources.
     */
    public Fragment fragment;

    public LinearLayout contentLayout;
    public EditText searchEdit;
    public ImageView clearSearchButton;
    public LinearLayout typeParentLayout;
    public TextView allTypeText;
    public TextView trendTypeText;
    public RecyclerView stickerRecycler;
    public RelativeLayout noDataLayout;

    /**
     * Page counters are 1-based. onLoadMore increments one before its request, and an ERROR
     * response steps it back. A response for page 1 replaces its backing list instead of
     * appending.
     */
    public int allPage = 1;
    public int searchPage = 1;
    public int trendingPage = 1;
    /**
     * Backing lists created in setupRecyclerView. Item clicks index into whichever one is
     * displayed, so its order must match the adapter's.
     */
    public List<StickerBean> allResults;
    public List<StickerBean> searchResults;
    public List<StickerBean> trendingResults;
    /**
     * Latest trimmed search text, written by the debounced filter; search responses for any other
     * keyword are ignored.
     */
    public String keyword;
    /**
     * True while the "all" tab is selected, false for trending; the tab choice is kept while
     * searching.
     */
    public boolean isTypeAll = true;
    public boolean isSearching = false;
    /**
     * Set when a vertical scroll moved the list since the last idle state; together with the
     * adapter's paused flag it decides whether items are refreshed on idle.
     */
    public boolean scrolled;
    /**
     * True after the debounced text turned out blank. While set, clicks and load-more use the tab
     * lists even if isSearching is still true.
     */
    public boolean searchEmpty = false;

    public StickerBrowseGridAdapter adapter;

    public StickerBrowseViewModel viewModel;

    public StickerBrowseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Created lazily by addDisposable; release disposes it and sets it back to null, so a later
     * add starts a new container.
     */
    public CompositeDisposable disposables;

    /**
     * If the fragment or its activity is null, only the fragment is stored and the other members
     * stay unset. bindViews must run before setupRecyclerView, which uses the bound recycler and
     * search field. The view model must exist before updateTypeTabs, which may request the first
     * page. The search chain is subscribed earlier, but it reaches the view model only after a
     * debounced non-blank text.
     */
    public StickerBrowseView(View view, Fragment fragment) {
        this.fragment = fragment;
        if (fragment == null || fragment.getActivity() == null) return;
        bindViews(fragment.getContext(), view);
        setupRecyclerView();
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.getActivity()
                .getApplication()).create(StickerBrowseViewModel.class);
        updateTypeTabs();
    }

    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Turns typing into search requests. The text must stay unchanged for 500 ms before it is
     * handled, and the steps run on the main thread because the filter updates views. Each handled
     * text restarts the search at page 1 with an empty result list.
     */
    private void subscribeSearchInput() {
        addDisposable(RxTextView.textChanges(searchEdit)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Throwable {
                        searchPage = 1;
                        searchResults.clear();
                        keyword = charSequence.toString().trim();
                        // Blank text ends the search. For example, deleting the last character of
                        // "cat" shows allResults or trendingResults again, hides the clear button,
                        // turns load-more back on and, if search mode was active, shows the tab
                        // row again.
                        if (TextUtils.isEmpty(keyword)) {
                            searchEmpty = true;
                            clearSearchButton.setVisibility(View.GONE);
                            setLoadMoreEnabled(true);
                            if (isTypeAll) {
                                updateAdapterData(false, allResults);
                            } else {
                                updateAdapterData(false, trendingResults);
                            }
                            if (isSearching) {
                                isSearching = false;
                                typeParentLayout.setVisibility(View.VISIBLE);
                                searchPage = 1;
                                updateEmptyState();
                            }
                            // Returning false keeps blank text from reaching switchMap, so no
                            // request is made for it.
                            return false;
                        }
                        // The first non-blank text enters search mode and hides the tab row; later
                        // texts only refresh the list.
                        if (!isSearching) {
                            isSearching = true;
                            setLoadMoreEnabled(true);
                            typeParentLayout.setVisibility(View.GONE);
                        }
                        clearSearchButton.setVisibility(View.VISIBLE);
                        // Shows the just-cleared search list, so the previous keyword's stickers
                        // disappear while the new request runs.
                        updateAdapterData(false, searchResults);
                        searchEmpty = false;
                        return true;
                    }
                })
                .switchMap(new Function<CharSequence, ObservableSource<List<StickerBean>>>() {
                    @Override
                    public ObservableSource<List<StickerBean>> apply(CharSequence charSequence)
                            throws Throwable {
                        return createSearchObservable(charSequence.toString().trim());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable)
                            throws Throwable {
                        return throwableObservable.flatMap(new Function<Throwable,
                                ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable error) throws Throwable {
                                Logger.get().d("BrowseStickerView",
                                        "-----------error " + error.getMessage());
                                error.printStackTrace();
                                return Observable.just(0);
                            }
                        });
                    }
                })
                .subscribe(new Consumer<List<StickerBean>>() {
                    @Override
                    public void accept(List<StickerBean> stickerResults) throws Throwable {
                        Logger.get().d("BrowseStickerView",
                                "------accept-----stickerResults.size=" + stickerResults.size());
                        if (!stickerResults.isEmpty()) {
                            searchResults.addAll(stickerResults);
                            adapter.getLoadMoreModule().loadMoreComplete();
                            if (searchPage == 1) {
                                updateAdapterData(false, searchResults);
                            } else {
                                updateAdapterData(true, stickerResults);
                            }
                            updateEmptyState();
                        } else {
                            updateEmptyState();
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        updateEmptyState();
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }));
    }

    /**
     * Requests page allPage and observes the result with the fragment as owner. When trending is
     * shown, a successful page is only stored in allResults so that switching back shows it
     * without another request.
     */
    private void loadAllStickers() {
        viewModel.requestStickerAllList(allPage).observe(fragment, new Observer<Resource<List<StickerBean>>>() {
            @Override
            public void onChanged(Resource<List<StickerBean>> listResource) {
                if (!isTypeAll) {
                    if (listResource.status == Status.SUCCESS) {
                        if (listResource.data != null) {
                            Logger.get().d("BrowseStickerView", "-----getALL , " +
                                    " isTypeTrending mAllResults.addAll");
                            if (allPage == 1) {
                                allResults.clear();
                            }
                            // Load-more belongs to the list on screen, so it is not changed here.
                            allResults.addAll(listResource.data);
                        }
                    }
                    return;
                }
                Logger.get().d("BrowseStickerView", "-----getALL , " + "  " + listResource.status.name());
                if (listResource.status == Status.SUCCESS) {
                    if (listResource.data != null) {
                        Logger.get().d("BrowseStickerView", "-----getALL , " + "  " +
                                listResource.data.size());
                        if (allPage == 1) {
                            allResults.clear();
                        }
                        // A short page means nothing follows. For example, a page of 12 items
                        // turns load-more off, while a full page of 30 leaves it on.
                        if (listResource.data.size() < 30) {
                            setLoadMoreEnabled(false);
                        }
                        allResults.addAll(listResource.data);
                        adapter.getLoadMoreModule().loadMoreComplete();
                        // While searching, the grid shows search results, so only the backing list
                        // is updated. The stored pages are shown again when the filter sees blank
                        // text.
                        if (!isSearching) {
                            if (allPage == 1) {
                                updateAdapterData(false, allResults);
                            } else {
                                updateAdapterData(true, listResource.data);
                            }
                            updateEmptyState();
                        }
                    }
                } else if (listResource.status == Status.ERROR) {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; page 1 stays at 1.
                    if (allPage > 1) allPage--;
                    updateEmptyState();
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


    /**
     * Wraps one keyword request into an Observable that emits a single list and then completes. It
     * reads the searchPage field at subscribe time, which the filter has just reset to 1. The
     * observer clears searchResults on page 1 but leaves adding the items to the subscriber.
     */
    private Observable<List<StickerBean>> createSearchObservable(String kw) {
        return Observable.create(new ObservableOnSubscribe<List<StickerBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<StickerBean>> emitter) throws Throwable {
                        viewModel.requestStickerByKeyword(searchPage,
                                        kw)
                                .observe(fragment,
                                        new Observer<Resource<List<StickerBean>>>() {
                                            @Override
                                            public void onChanged(Resource<List<StickerBean>> listResource) {
                                                // A response for a keyword that has since changed
                                                // emits nothing, so outdated results never reach the
                                                // grid.
                                                if (!TextUtils.isEmpty(keyword) &&
                                                        TextUtils.equals(keyword, kw)) {
                                                    Logger.get().d("BrowseStickerView", "-----getSearch , " + "  " +
                                                            listResource.status.name());
                                                    if (listResource.status == Status.SUCCESS) {
                                                        if (listResource.data != null) {
                                                            Logger.get().d("BrowseStickerView", "-----getSearch , " +
                                                                    "  " + listResource.data.size());
                                                            if (searchPage == 1) {
                                                                searchResults.clear();
                                                            }
                                                            // A page under 30 items turns load-more off, and a
                                                            // full page turns it back on if an earlier short
                                                            // page had disabled it.
                                                            if (listResource.data.size() < 30) {
                                                                setLoadMoreEnabled(false);
                                                            } else {
                                                                if (!adapter.getLoadMoreModule().isEnableLoadMore()) {
                                                                    setLoadMoreEnabled(true);
                                                                }
                                                            }
                                                            emitter.onNext(listResource.data);
                                                        } else {
                                                            List<StickerBean> dataList = new ArrayList<>();
                                                            emitter.onNext(dataList);
                                                        }
                                                        emitter.onComplete();
                                                    } else if (listResource.status == Status.ERROR) {
                                                        List<StickerBean> dataList = new ArrayList<>();
                                                        emitter.onNext(dataList);
                                                        emitter.onComplete();
                                                    }
                                                }
                                            }
                                        });
                    }
                })
                ;
    }


    /**
     * Load-more path for search, called from onLoadMore with the current keyword. Unlike the Rx
     * path, it adds the page to searchResults and updates the adapter itself. Blank keywords
     * return without a request.
     */
    private void loadSearchResults(String kw) {
        if (TextUtils.isEmpty(kw)) return;
        viewModel.requestStickerByKeyword(searchPage, kw)
                .observe(fragment, new Observer<Resource<List<StickerBean>>>() {
                    @Override
                    public void onChanged(Resource<List<StickerBean>> listResource) {
                        Logger.get().d("BrowseStickerView", "-----getSearch , " + "  " + listResource.status.name());
                        if (!TextUtils.isEmpty(keyword) && TextUtils.equals(keyword, kw)) {
                            if (listResource.status == Status.SUCCESS) {
                                if (listResource.data != null) {
                                    Logger.get().d("BrowseStickerView", "-----getSearch , " + "  " + listResource.data.size());
                                    if (searchPage == 1) {
                                        searchResults.clear();
                                    }
                                    if (listResource.data.size() < 30) {
                                        setLoadMoreEnabled(false);
                                    } else {
                                        if (!adapter.getLoadMoreModule().isEnableLoadMore()) {
                                            setLoadMoreEnabled(true);
                                        }
                                    }
                                    searchResults.addAll(listResource.data);
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                    // Page 1 replaces the grid and later pages append. For
                                    // example, page 2 with 30 items adds those 30 and keeps
                                    // load-more on.
                                    updateAdapterData(searchPage != 1, listResource.data);
                                    updateEmptyState();
                                }
                            } else if (listResource.status == Status.ERROR) {
                                // Steps the search counter back so the failed page is requested
                                // again on the next load-more.
                                if (searchPage > 1) searchPage--;
                                updateEmptyState();
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }
                });
    }

    /**
     * Creates the three backing lists and resets all counters to 1. The adapter starts with
     * allResults itself; later updateAdapterData gives it copies.
     */
    public final void setupRecyclerView() {
        allResults = new ArrayList<>();
        trendingResults = new ArrayList<>();
        searchResults = new ArrayList<>();
        allPage = 1;
        trendingPage = 1;
        searchPage = 1;

        adapter = new StickerBrowseGridAdapter(allResults);

        stickerRecycler.setAdapter(adapter);

        // Four columns with 12 dp spacing, matching the span count of the GridLayoutManager set in
        // bindViews.
        stickerRecycler.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtils.dpToPx(12.0F), false));

        // Dragging the list hides the keyboard. At rest, if a fast fling paused the adapter and
        // the list really moved, the pause is lifted and all items are rebound. The moved flag is
        // reset at each idle state.
        stickerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeSearchInput();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter.getScrollPaused() && scrolled) {
                        adapter.setScrollPaused(false);
                        adapter.notifyDataSetChanged();
                    }
                    scrolled = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy != 0) {
                    scrolled = true;
                }
            }
        });
        // Sets 20000 as both the fling speed cap and the speed at or above which the adapter is
        // paused.
        setMaxFlingVelocity(20000);
        // set load more
        adapter.getLoadMoreModule().setLoadMoreView(new CallManager());
        // This object handles load-more and sends it to the list on screen. Load-more starts
        // enabled for the first tab.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Chooses the list with the same state checks as onLoadMore, so the clicked position maps
        // to the list on screen. An empty list gives null, and showAddStickerDialog then does
        // nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                StickerBean data;
                if (isSearching && !searchEmpty) { // search keyword is not empty
                    if (searchResults != null && searchResults.size() > 0) {
                        data = searchResults.get(position);
                    } else data = null;
                } else {
                    if (isTypeAll) {
                        if (allResults != null && allResults.size() > 0) {
                            data = allResults.get(position);
                        } else data = null;
                    } else {
                        if (trendingResults != null && trendingResults.size() > 0) {
                            data = trendingResults.get(position);
                        } else data = null;
                    }
                }
                showAddStickerDialog(data);
            }
        });

        // Without a network this shows a toast, hides the grid and returns before the search
        // subscription and editor listener are set up, so search stays inactive in this instance.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showText(fragment.getContext().getString(R.string.baselib_common_network_unavailable));
            stickerRecycler.setVisibility(View.INVISIBLE);
            return;
        }
        subscribeSearchInput();
        // set search
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeSearchInput();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Looks up the panel's views and attaches this class as their click listener. The item
     * animator is set to null, so replacing or appending data does not animate the cells.
     */
    public final void bindViews(Context context, View view) {
        contentLayout = view.findViewById(R.id.layout_browse_content);

        View searchButton = view.findViewById(R.id.rl_search);
        searchButton.setOnClickListener(this);

        searchEdit = view.findViewById(R.id.et_search);
        clearSearchButton = view.findViewById(R.id.iv_search_clear);
        typeParentLayout = view.findViewById(R.id.ll_type_parent);
        allTypeText = view.findViewById(R.id.tv_all_type);
        trendTypeText = view.findViewById(R.id.tv_trend_type);

        stickerRecycler = view.findViewById(R.id.rv_sticker);
        stickerRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        stickerRecycler.setItemAnimator(null);

        noDataLayout = view.findViewById(R.id.rl_no_data);

        clearSearchButton.setOnClickListener(this);
        allTypeText.setOnClickListener(this);
        trendTypeText.setOnClickListener(this);
    }

    /**
     * Acts only while the search field has focus and the activity is still running. The keyboard
     * is hidden through the application context. If the field is empty, search mode ends here,
     * because opening search without typing leaves no blank text change for the filter to react
     * to.
     */
    private void closeSearchInput() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (searchEdit.isFocused()) {
                InputMethodManager imm =
                        (InputMethodManager)
                                SafeInvoker.safeGetSystemService(fragment.getActivity()
                                        .getApplication().getApplicationContext(), Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                            0);
                    searchEdit.clearFocus();
                }
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    if (isSearching) {
                        isSearching = false;
                        setLoadMoreEnabled(true);
                        typeParentLayout.setVisibility(View.VISIBLE);
                        updateEmptyState();
                    }
                }
            }
        }
    }

    /**
     * Sets the auto-trigger and the enabled flag together so the footer and automatic loading stay
     * in step.
     */
    private void setLoadMoreEnabled(boolean isEnable) {
        adapter.getLoadMoreModule().setAutoLoadMore(isEnable);
        adapter.getLoadMoreModule().setEnableLoadMore(isEnable);
    }

    /**
     * Replacing uses a new ArrayList so the adapter never shares a backing list. Otherwise adding
     * a page to both the backing list and the adapter would insert it twice into the same list.
     */
    private void updateAdapterData(boolean isAppend, List<StickerBean> data) {
        if (isAppend) {
            adapter.addData(data);
        } else {
            adapter.setNewInstance(new ArrayList<StickerBean>(data));
        }
    }

    /**
     * Checks the list that is currently displayed: search results in search mode, otherwise the
     * selected tab's list. If it is empty, the no-data layout replaces the grid.
     */
    private void updateEmptyState() {
        if (isSearching) {
            if (searchResults.isEmpty()) {
                noDataLayout.setVisibility(View.VISIBLE);
                stickerRecycler.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.VISIBLE);
            }
        } else {
            if (isTypeAll) {
                if (allResults.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    stickerRecycler.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    stickerRecycler.setVisibility(View.VISIBLE);
                }
            } else {
                if (trendingResults.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    stickerRecycler.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    stickerRecycler.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sets the RecyclerView's private fling cap through reflection. If that fails, the trace is
     * printed and the default cap stays. The fling listener pauses the adapter for vertical flings
     * at or above the given speed: 25000 pauses and 8000 resumes. Upward flings have negative
     * velocityY and do not pause. Returning false lets the fling proceed normally.
     */
    private void setMaxFlingVelocity(int velocity) {
        try {
            Field field = stickerRecycler.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(stickerRecycler, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stickerRecycler.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                adapter.setScrollPaused(velocityY >= velocity ? true : false);
                return false;
            }
        });
    }

    public void setContentVisible(boolean visible) {
        if (visible) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the chosen tab. The first page is requested only when that tab's list is still
     * empty; otherwise the stored list is shown and the empty state refreshed.
     */
    public void updateTypeTabs() {
        if (fragment == null) return;
        if (isTypeAll) {
            allTypeText.setBackgroundResource(R.drawable.kit_sticker_type_btn_shape);
            trendTypeText.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
            if (allResults.size() == 0) {
                loadAllStickers();
            } else {
                updateAdapterData(false, allResults);
                updateEmptyState();
            }
        } else {
            allTypeText.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
            trendTypeText.setBackgroundResource(R.drawable.kit_sticker_type_btn_shape);
            if (trendingResults.size() == 0) {
                // Empties the grid before the trending request, so the "all" stickers are not
                // shown under the trending tab while it loads.
                updateAdapterData(false, trendingResults);
                loadTrendingStickers();
            } else {
                updateAdapterData(false, trendingResults);
                updateEmptyState();
            }
        }
    }

    /**
     * Opens the add dialog for a chosen sticker. On add it checks the network, sends the sticker's
     * remote image to the view model with the default org code and the fixed value 2, then shows a
     * success toast or the returned message. Each add registers a new observer on the fragment.
     */
    public final void showAddStickerDialog(StickerBean data) {
        if (data == null) return;
        StickerAddDialog dialog = new StickerAddDialog(data, new StickerAddDialog.StickerAddListener() {
            @Override
            public void onAddClick(StickerBean data) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showTextRes(R.string.kit_sticker_add_fail_tip);
                    return;
                }
                if (data == null) return;
                viewModel.addSticker(Consts.DefaultOrgCode,
                        2, data.getRemoteImage(), null)
                        .observe(fragment, new Observer<Resource<AddStickerResult>>() {
                            @Override
                            public void onChanged(Resource<AddStickerResult> result) {
                                if (result.status == Status.SUCCESS) {
                                    ToastUtils.showTextRes(R.string.kit_sticker_add_success_tip);
                                } else {
                                    ToastUtils.showText(result.message);
                                }
                            }
                        });
            }
        });
        dialog.show(fragment.getActivity().getSupportFragmentManager(), "addSticker");
    }

    /**
     * Clears and then disposes the container and drops it. The null check makes a second call do
     * nothing.
     */
    public void release() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Works like loadAllStickers for the trending tab. While "all" is shown, a successful page
     * only fills trendingResults. Otherwise a short page turns load-more off, page 1 replaces the
     * grid and later pages append. An error steps trendingPage back.
     */
    public final void loadTrendingStickers() {
        viewModel.requestStickerTrendingList(trendingPage)
                .observe(fragment, new Observer<Resource<List<StickerBean>>>() {
                    @Override
                    public void onChanged(Resource<List<StickerBean>> listResource) {
                        if (isTypeAll) {
                            if (listResource.status == Status.SUCCESS) {
                                if (listResource.data != null) {
                                    Logger.get().d("BrowseStickerView", "-----getTrending " +
                                            " isTypeAll ,  mTrendingResults.addAll ");
                                    if (trendingPage == 1) {
                                        trendingResults.clear();
                                    }
                                    trendingResults.addAll(listResource.data);
                                }

                            }
                            return;
                        }
                        Logger.get().d("BrowseStickerView", "-----getTrending , " + "  " + listResource.status.name());
                        if (listResource.status == Status.SUCCESS) {
                            if (listResource.data != null) {
                                Logger.get().d("BrowseStickerView", "-----getTrending , " + "  " + listResource.data.size());
                                if (trendingPage == 1) {
                                    trendingResults.clear();
                                }
                                if (listResource.data.size() < 30) {
                                    setLoadMoreEnabled(false);
                                }
                                trendingResults.addAll(listResource.data);
                            }
                            adapter.getLoadMoreModule().loadMoreComplete();
                            if (!isSearching) {
                                if (trendingPage == 1) {
                                    updateAdapterData(false, trendingResults);
                                } else {
                                    updateAdapterData(true, listResource.data);
                                }
                                updateEmptyState();
                            }
                        } else if (listResource.status == Status.ERROR) {
                            if (trendingPage > 1) trendingPage--;
                            updateEmptyState();
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    // load the next page of the current list
    @Override
    public void onLoadMore() {
        // The page counter is incremented before the request, which reads the current field value.
        // A failed page steps the counter back, so the next load-more retries it.
        if (isSearching && !searchEmpty) {
            // Search paging is used only while searching with non-blank text. For example, after
            // the first all-stickers page, load-more asks for allPage 2, and a failure returns it
            // to 1.
            searchPage++;
            loadSearchResults(keyword);
        } else {
            if (isTypeAll) { // all type
                allPage++;
                loadAllStickers();
            } else {
                trendingPage++;
                loadTrendingStickers();
            }
        }

    }

    /**
     * Each branch turns load-more back on because the previous list may have turned it off at its
     * last page. The click is handed to the tracking helper after the branches, so every handled
     * view is reported.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_search) {
            isSearching = true;
            setLoadMoreEnabled(true);
            toggleSearchMode();
        } else if (viewId == R.id.iv_search_clear) {
            // Clearing the text also passes through the debounced chain, whose filter later sees
            // blank text and shows the tab list again.
            searchEdit.setText("");
            isSearching = false;
            setLoadMoreEnabled(true);
            toggleSearchMode();
        } else if (viewId == R.id.tv_all_type) {
            isTypeAll = true;
            setLoadMoreEnabled(true);
            updateTypeTabs();
        } else if (viewId == R.id.tv_trend_type) {
            isTypeAll = false;
            setLoadMoreEnabled(true);
            updateTypeTabs();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Entering search resets the search page, swaps the tab row for the text field, focuses it,
     * shows the keyboard and sets pan mode. Leaving search hides and clears the field, hides the
     * keyboard, sets resize mode with the keyboard hidden, and refreshes the empty state for the
     * tab list.
     */
    private void toggleSearchMode() {
        if (isSearching) {
            searchPage = 1;
            typeParentLayout.setVisibility(View.GONE);
            searchEdit.setVisibility(View.VISIBLE);
            searchEdit.requestFocus();
            if (fragment != null) {
                ((InputMethodManager) SafeInvoker.safeGetSystemService(fragment.getActivity()
                        .getApplicationContext(), Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(searchEdit, 0);
                fragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_PAN);
            }
        } else {
            typeParentLayout.setVisibility(View.VISIBLE);
            searchEdit.setVisibility(View.GONE);
            searchEdit.setText("");
            if (fragment != null) {
                ((InputMethodManager) SafeInvoker.safeGetSystemService(fragment.getActivity()
                        .getApplicationContext(), Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                fragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            updateEmptyState();
        }
    }
}
