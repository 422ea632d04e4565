/*
 * Drives a GIF picker page. It inflates its layout asynchronously, loads trending GIFs page by
 * page into a two-column grid, and switches to a search mode where typed text is debounced into
 * paged keyword searches. Inflation must finish before anything else works: onPageInflated binds
 * the views, and only then does initSearchPage build the lists, adapter, network callback and
 * search pipeline. Trending pages arrive through GifApiManager callbacks held by weak references
 * and are appended to recentResults, while search pages run on the io scheduler, fill
 * searchResults and advance searchNextKey on the main thread. A single recent cell can occupy
 * index 0 of recentResults, and tapping a GIF sends it to the current conversation and stores it
 * as recent.
 */
package chat.gif;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.state.CurrentConversation;
import gifcache.GifCacheManager;
import app.gifapi.GifApiCallback;
import app.gifapi.GifApiManager;
import app.hook.SafeInvoker;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.gif.bean.GifResponse;
import com.qualatec.baselib.gif.bean.GifResult;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.emoticon.gif.GifRecentListActivity;
import com.qualatec.im.conversation.emoticon.gif.GifSearchAdapter;
import com.qualatec.im.conversation.emoticon.gif.GridSpaceItemDecoration;
import com.qualatec.imkit.manager.SendMediaManager;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import retrofit2.Call;

import io.reactivex.rxjava3.functions.Consumer;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import binding.RxTextView;
import app.util5.DensityUtils;
import app.util5.NetworkUtils;

/**
 * Also acts as the click listener for the cancel view and as the adapter's load-more listener, so
 * onClick and onLoadMore are entry points called by the views.
 */
public class GifPage implements View.OnClickListener, OnLoadMoreListener {
    private final Context context;
    private final ViewGroup searchBarContainer;
    private LinearLayout searchRootLayout;
    private TextView searchTipView;
    private ImageView searchIcon;
    private EditText searchEditText;
    private TextView cancelView;
    private RelativeLayout searchLayout;
    private ImageView clearIcon;
    private View emptyLayout;
    private TextView emptyTipText;
    private ImageView emptyTipIcon;
    private RecyclerView gifRecyclerView;
    private GifSearchAdapter adapter;
    /**
     * Store of GIFs the user has sent; it feeds the recent cell and the recent list screen, and it
     * is created in the constructor so it exists before inflation finishes.
     */
    private final GifCache recentGifs;
    /**
     * Backing list for the default trending grid. Trending pages are appended here, and while
     * showingRecent is true, index 0 holds the recent entry rather than a trending result. Null
     * until initSearchPage runs.
     */
    private List<GifResult> recentResults;
    /**
     * Results for the current query; cleared on every query change and appended to by each search
     * page.
     */
    private List<GifResult> searchResults;
    /**
     * Created lazily by addDisposable and set back to null by releaseResources.
     */
    private CompositeDisposable disposables;
    /**
     * True while index 0 of recentResults is the recent entry; onItemClick uses it to route
     * position 0 to the recent list screen.
     */
    private boolean showingRecent;
    private boolean searchMode = false;
    /**
     * Pagination key for the next search page; empty means the first page, and it is reset to
     * empty for each new query.
     */
    private String searchNextKey = "";
    /**
     * Pagination key for the next trending page, overwritten by every trending response in
     * handleResponseIfAlive; an empty value after a load-more ends paging.
     */
    private String trendingNextKey = "";
    /**
     * Text last seen by onQueryChange, whitespace included, used by onLoadMore and by
     * fetchSearchPage to discard stale page keys.
     */
    private String keyword;
    /**
     * True when the query is blank; clicks and load-more then use the trending list even in search
     * mode.
     */
    private boolean noQuery = false;
    /**
     * Set when the network is lost, so that the next onAvailable retries one load-more.
     */
    private boolean pendingRetry = false;
    private ConnectivityManager connectivityManager;
    /**
     * Holds the page only weakly, so registering it with ConnectivityManager does not keep the
     * page reachable.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new NetworkChangeCallback(this);
    /**
     * Handles the first trending page and refreshed trending pages. A non-empty page hides the
     * empty view and reattaches the adapter when the empty view was showing or nothing was loaded
     * yet, then appends and republishes the whole list. A null or empty page shows the empty view
     * even if earlier pages are on screen. Kept as a field so the weak reference in
     * GifRequestCallback is not cleared while the page is reachable.
     */
    private final GifResultCallback trendingCallback = new GifResultCallback() {
        @Override
        public void onResults(List<GifResult> value) {
            if (value != null && !value.isEmpty()) {
                if (GifPage.this.emptyLayout.getVisibility() == View.VISIBLE || GifPage.this.recentResults.isEmpty()) {
                    GifPage.this.setEmptyState(false);
                    GifPage.this.gifRecyclerView.setAdapter(GifPage.this.adapter);
                }
                GifPage.this.recentResults.addAll(value);
                GifPage.this.showResults(GifPage.this.recentResults);
            } else {
                GifPage.this.setEmptyState(true);
            }
        }

        @Override
        public void onFailed() {
            GifPage.this.setEmptyState(true);
        }
    };
    private final ViewGroup containerView;
    /**
     * In-flight trending request, kept so onDestroyPage can cancel it; GifRequestCallback clears
     * it once the request finishes.
     */
    private Call call;
    /**
     * Set by onDestroyPage; requestTrending checks it and makes no new request afterwards.
     */
    private boolean destroyed;
    /**
     * Null until asynchronous inflation completes.
     */
    private View rootView;
    /**
     * Handles trending load-more pages by appending to recentResults and republishing.
     * handleResponseIfAlive has already stored the response's next key in trendingNextKey, so an
     * empty key means the last page and load-more ends; otherwise load-more completes so another
     * page can be requested. A failure marks load-more as failed.
     */
    private final GifResultCallback searchMoreCallback = new GifResultCallback() {
        @Override
        public void onResults(List<GifResult> response) {
            GifPage.this.recentResults.addAll(response);
            GifPage.this.showResults(GifPage.this.recentResults);
            if (TextUtils.isEmpty(GifPage.this.trendingNextKey)) {
                GifPage.this.adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                GifPage.this.adapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        @Override
        public void onFailed() {
            GifPage.this.adapter.getLoadMoreModule().loadMoreFail();
        }
    };
    private static final String TAG = "GifPage";
    /**
     * Global RxJava handler installed by initSearchPage; releaseResources compares it by identity
     * with the installed handler.
     */
    private Consumer<Throwable> errorConsumer;
    /**
     * Whatever global handler was installed before initSearchPage, possibly null.
     */
    private Consumer<? super Throwable> previousErrorHandler;

    /**
     * Views are not available when the constructor returns, because inflation is asynchronous and
     * the rest of the setup happens in onPageInflated.
     */
    public GifPage(ViewGroup containerView, Context context, ViewGroup root, ViewGroup searchBarContainer) {
        this.containerView = containerView;
        this.context = context;
        this.searchBarContainer = searchBarContainer;
        this.recentGifs = new GifCache();
        inflatePage(context, root);
    }

    /**
     * Creates the container on demand, so a subscription added after releaseResources goes into a
     * new container rather than a disposed one.
     */
    public void addDisposable(Disposable d) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(d);
    }

    /**
     * Puts back the error handler that initSearchPage replaced. With none before, the logging
     * consumer stays installed. Safe to call twice, because the container is nulled after the
     * first call.
     */
    public void releaseResources() {
        // clear() disposes every held subscription; the container is then disposed and dropped so
        // that addDisposable starts a fresh one.
        if (this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.clear();
            this.disposables.dispose();
            this.disposables = null;
        }
        // Restores the handler only if this page's consumer is still the installed one, so a
        // handler set by other code in the meantime is left in place.
        if (this.previousErrorHandler != null && RxJavaPlugins.getErrorHandler() == this.errorConsumer) {
            RxJavaPlugins.setErrorHandler(this.previousErrorHandler);
        }
        this.errorConsumer = null;
    }

    /**
     * Acts only when not already in search mode; a repeated call just hides the empty view.
     */
    public void showSearchBar() {
        setEmptyState(false);
        if (!searchMode) {
            searchTipView.setVisibility(View.GONE);
            // Tells listeners on this bus key that GIF search has opened; exitSearchMode posts
            // false on the same key.
            bus.LiveDataBus.get().with("key_gif_sticker_search").postValue(true);
            // 需要展示搜索区域，调整隐藏区域
            LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) searchBarContainer.getLayoutParams();
            // Zero height plus GONE collapses the outer bar; exitSearchMode restores a 40dp
            // height.
            layoutParams0.height = 0;
            searchBarContainer.setLayoutParams(layoutParams0);
            searchBarContainer.setVisibility(View.GONE);
            // 设置搜索
            searchIcon.setVisibility(View.VISIBLE);

            searchEditText.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            SoftKeyboardHelper.INSTANCE.showKeyboard(searchEditText);
            cancelView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchRootLayout.getLayoutParams();
            // Adds 10dp above and below the search row while searching; exitSearchMode sets both
            // margins back to 0.
            layoutParams.bottomMargin = layoutParams.topMargin = DensityUtils.dpToPx(10.0F);
            searchRootLayout.setLayoutParams(layoutParams);
            // searchMode must be true before removeRecentEntry runs, because that method does
            // nothing outside search mode.
            searchMode = true;
            removeRecentEntry();
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the object returned by copy() rather than the list entry itself.
     */
    private void saveRecent(GifResult gif) {
        GifResult clone = gif.copy();
        this.recentGifs.addRecent(clone);
    }

    /**
     * Cold observable: each subscription runs one blocking search on the io scheduler for the page
     * that searchNextKey names at that moment, emits one list and completes.
     */
    private Observable<List<GifResult>> searchGifs(String keyword) {
        return Observable.create((ObservableEmitter<List<GifResult>> emitter) -> this.fetchSearchPage(keyword, emitter)).subscribeOn(Schedulers.io());
    }

    private void loadDefaultTrending() {
        this.requestTrending(this.trendingCallback);
    }

    /**
     * Asks for 20 trending GIFs starting at trendingNextKey; the outcome reaches cb through a
     * GifRequestCallback.
     */
    private void requestTrending(final GifResultCallback cb) {
        if (this.destroyed) {
            Logger.get().d(TAG, "getTrendingResults but is destroyed");
        } else {
            this.call = GifApiManager.getInstance().getTrending(20, this.trendingNextKey, new GifRequestCallback(GifPage.this, cb));
        }
    }

    /**
     * Holds the page and the target callback weakly, so a pending request keeps neither reachable.
     * If the page is gone, nothing happens; if only the callback is gone, the response is dropped
     * but call is still cleared.
     */
    private static class GifRequestCallback implements GifApiCallback {
        WeakReference<GifPage> presenterRef;
        WeakReference<GifResultCallback> callbackRef;

        GifRequestCallback(GifPage gifPage, GifResultCallback cb) {
            this.presenterRef = new WeakReference<>(gifPage);
            this.callbackRef = new WeakReference<>(cb);
        }

        @Override
        public void onResponse(GifResponse response) {
            GifPage gifPage = this.presenterRef.get();
            if (gifPage == null) {
                return;
            }
            GifResultCallback cb = this.callbackRef.get();
            if (cb != null) {
                gifPage.handleResponseIfAlive(response, cb);
            }
            // Cleared after handling so that onDestroyPage does not cancel a request that has
            // already finished.
            gifPage.call = null;
        }

        @Override
        public void onFailed() {
            GifPage gifPage = this.presenterRef.get();
            if (gifPage == null) {
                return;
            }
            GifResultCallback cb = this.callbackRef.get();
            if (cb != null) {
                gifPage.notifyFailureIfAlive(cb);
            }
            gifPage.call = null;
        }
    }

    /**
     * Returns null until onPageInflated has run.
     */
    public View getView() {
        return this.rootView;
    }

    /**
     * Takes the recent cell out of the trending list when search opens. Precondition: when
     * showingRecent is true, index 0 of recentResults is that cell, so removing it keeps the
     * remaining positions aligned with the lookups in onItemClick.
     */
    private void removeRecentEntry() {
        if (this.searchMode && this.showingRecent) {
            this.showingRecent = false;
            this.recentResults.remove(0);
            this.adapter.setRecentItem(null);
            this.adapter.setShowRecent(this.showingRecent);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires context to be an Activity. If it is null, finishing or destroyed, the method
     * returns before creating the lists and adapter, and they stay null.
     */
    private void initSearchPage(final Context context) {
        if (context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            return;
        }
        this.recentResults = new ArrayList();
        this.searchResults = new ArrayList();
        this.adapter = new GifSearchAdapter(this.recentResults);
        // The typed getSystemService overload exists from API 23; older versions look the service
        // up by its string name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.connectivityManager = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        } else {
            this.connectivityManager = (ConnectivityManager) SafeInvoker.safeGetSystemService(context.getApplicationContext(), Context.CONNECTIVITY_SERVICE);
        }
        NetworkRequest request = new NetworkRequest.Builder().build();
        // A registration failure is logged, and the page continues without network-driven retries.
        try {
            this.connectivityManager.registerNetworkCallback(request, this.networkCallback);
        } catch (Exception e) {
            Logger.get().e(TAG, "registerNetworkCallback error", e);
        }
        // Two grid columns, with spacing 4 passed to the item decoration.
        GridLayoutManager glm = new GridLayoutManager(context, 2);
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(4, false);
        this.gifRecyclerView.addItemDecoration(itemDecoration);
        this.gifRecyclerView.setLayoutManager(glm);
        this.gifRecyclerView.setAdapter(this.adapter);
        this.gifRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING: when the user starts dragging the
                // grid, the search box loses focus and the keyboard is hidden.
                if (recyclerView.getScrollState() == 1) {
                    GifPage.this.searchEditText.clearFocus();
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(GifPage.this.searchEditText);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RelativeLayout rl = (RelativeLayout) GifPage.this.containerView.findViewById(R.id.emoji_select_bar_layout);
                // A positive dy means the content moves toward later items, which hides the bar in
                // the container; upward or zero movement shows it again.
                if (dy > 0) {
                    rl.setVisibility(View.GONE);
                } else {
                    rl.setVisibility(View.VISIBLE);
                }
            }
        });
        // Requests the first trending page before the recent cell is added; refreshRecentEntry
        // inserts the recent entry at index 0 when the store holds at least one GIF.
        loadDefaultTrending();
        if (this.recentGifs.getCount() > 0) {
            refreshRecentEntry();
        }
        // Load-more calls onLoadMore on this page, which picks the search or trending branch.
        this.adapter.getLoadMoreModule().setLoadMoreView(new CallManager());
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        this.adapter.getLoadMoreModule().setEnableLoadMore(true);
        this.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(context, adapter, view, position));
        this.clearIcon.setOnClickListener(this::onClearClick);
        // Search pipeline. Text changes wait for 500ms of quiet, so quickly typing c, ca, cat
        // sends only cat. onQueryChange resets paging and drops blank text. switchMap disposes the
        // previous search when a newer query passes, so old results are not appended. Each inner
        // search has its errors replaced by an empty list, which keeps the text subscription alive
        // and shows the empty view.
        Disposable searchEditSub = RxTextView.textChanges(searchEditText)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::onQueryChange)
                .switchMap(this::searchByQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(GifPage::applySearchErrorHandler)
                .subscribe(this::onSearchResults, this::onSearchFailed);
        // Installs a global handler that logs errors RxJava cannot deliver, and remembers the
        // previous handler for releaseResources.
        this.errorConsumer = new SearchErrorConsumer();
        this.previousErrorHandler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(this.errorConsumer);
        addDisposable(searchEditSub);
    }

    private void inflatePage(Context context, ViewGroup root) {
        // The layout is inflated off the main thread, and onPageInflated is called on the main
        // thread when inflation is done.
        new AsyncLayoutInflater(context).inflate(R.layout.kit_layout_gif_page, root, this::onPageInflated);
    }

    /**
     * Runs on the io thread. The page key is captured before the call, so the result's next key is
     * applied on the main thread only if the keyword and key are still those the request used.
     * Example: a request for cat with key "" returns next "k2"; if the user has typed dog
     * meanwhile, onQueryChange has changed keyword and reset the key, so "k2" is discarded. A null
     * response emits an empty list and leaves the key untouched.
     */
    private void fetchSearchPage(String keyword, ObservableEmitter<List<GifResult>> e) throws Throwable {
        final String requestKey = this.searchNextKey;
        GifResponse response;
        if ((response = GifApiManager.getInstance().search(keyword, 20, requestKey)) != null) {
            final String nextKey = response.getNext();
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (TextUtils.equals(keyword, this.keyword) && TextUtils.equals(requestKey, this.searchNextKey)) {
                    this.searchNextKey = nextKey;
                }
            });
            e.onNext(response.getResults());
        } else {
            e.onNext(new ArrayList<>());
        }
        e.onComplete();
    }

    /**
     * Position 0 while showingRecent opens the recent list screen with all stored recent GIFs.
     * Other positions index searchResults during a non-blank search and recentResults otherwise;
     * when the recent cell is shown it sits at index 0 there, so positions line up with the grid.
     * A GIF without a local URL is not sent, and search mode is left after any tap that is not on
     * the recent cell, whether or not a GIF was sent.
     */
    private void onItemClick(Context context, BaseQuickAdapter<?, ?> adapter, View view, int position) {
         if (position == 0 && this.showingRecent) {
             List<GifResult> recentList = this.recentGifs.getGifs();
             CurrentConversation currentConversation = CurrentConversation.INSTANCE;
             GifRecentListActivity.start(context, (ArrayList)recentList, currentConversation.getTitle(), currentConversation.getType(), currentConversation.getTargetId(), currentConversation.getChannelId());
         } else {
             GifResult gif = null;
             if (this.searchMode && !this.noQuery) {
                 if (this.searchResults != null && !this.searchResults.isEmpty()) {
                     gif = this.searchResults.get(position);
                 }
             } else if (this.recentResults != null && !this.recentResults.isEmpty()) {
                 gif = this.recentResults.get(position);
             }
             if (gif != null && !TextUtils.isEmpty(gif.getLocalUrl())) {
                 this.saveRecent(gif);
                 // Caches the tiny preview URL, sends the local URL and the preview to the current
                 // conversation, then refreshes the recent cell so it shows this GIF.
                 GifCacheManager.getInstance().cacheGif(gif.getTinyGifUrl());
                 this.reportGifSend(gif.getLocalUrl(), gif.getTinyGifUrl());
                 if (this.recentGifs.getCount() > 0) {
                     this.refreshRecentEntry();
                 }
             }
             this.exitSearchMode();
         }
    }

    @SensorsDataInstrumented
    private void onClearClick(View view) {
        // Setting empty text goes through the text-change pipeline, which switches the grid back
        // to the trending list.
        this.searchEditText.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs for every debounced text value and decides whether a search is made. It first resets
     * paging and clears old search results. Text that trims to empty, such as three spaces, shows
     * the trending list, sets noQuery and returns false, so no request starts; any other text
     * shows the now empty search list and returns true.
     */
    private boolean onQueryChange(CharSequence text) throws Throwable {
        this.searchNextKey = "";
        this.searchResults.clear();
        this.keyword = text.toString();
        if (!text.toString().trim().isEmpty()) {
            this.clearIcon.setVisibility(View.VISIBLE);
            this.showResults(this.searchResults);
            this.noQuery = false;
            return true;
        } else {
            this.clearIcon.setVisibility(View.GONE);
            this.showResults(this.recentResults);
            this.noQuery = true;
            return false;
        }
    }

    /**
     * Error handling on the inner stream keeps one failed search from ending the outer text-change
     * stream.
     */
    private ObservableSource<List<GifResult>> searchByQuery(CharSequence text) throws Throwable {
        return this.searchGifs(text.toString()).compose(GifPage::applySearchErrorHandler);
    }

    /**
     * Appends because onQueryChange cleared searchResults for this query. An empty list, including
     * the one substituted for an error, shows the search empty view.
     */
    private void onSearchResults(List<GifResult> results) throws Throwable {
        if (results != null && !results.isEmpty()) {
            if (this.emptyLayout.getVisibility() == View.VISIBLE) {
                this.setEmptyState(false);
            }
            this.searchResults.addAll(results);
            this.showResults(this.searchResults);
        } else {
            this.setEmptyState(true);
        }
    }

    /**
     * 用于捕获gif请求异常
    * */
    private static ObservableSource onSearchError(Throwable e) throws Throwable {
        // Search errors are logged and an empty list is returned in their place.
        Logger.get().e(TAG, "Gif Search", e);
        return Observable.just(new ArrayList<GifResult>());
    }

    /**
     * Applied both to each inner search and to the outer stream.
     */
    private static ObservableSource<List<GifResult>> applySearchErrorHandler(Observable<List<GifResult>> upstream) {
        return upstream.onErrorResumeNext(GifPage::onSearchError);
    }

    /**
     * Reached only if an error still gets to the subscriber; the empty view is shown, and the text
     * subscription has ended.
     */
    private void onSearchFailed(Throwable e) throws Throwable {
        this.setEmptyState(true);
    }

    /**
     * Binds every view before initSearchPage, which uses them; the search row starts hidden until
     * showSearchBar.
     */
    private void onPageInflated(View view, int resid, ViewGroup root) {
        this.rootView = view;
        this.searchRootLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_search_root);
        this.searchTipView = (TextView) this.rootView.findViewById(R.id.tv_search_tip);
        this.searchIcon = (ImageView) this.rootView.findViewById(R.id.iv_search);
        this.searchEditText = (EditText) this.rootView.findViewById(R.id.et_search);
        this.cancelView = (TextView) this.rootView.findViewById(R.id.tv_cancel);
        this.gifRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_gif);
        this.searchLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_search);
        this.searchLayout.setVisibility(View.GONE);
        this.clearIcon = (ImageView) this.rootView.findViewById(R.id.iv_search_clear);
        this.emptyLayout = this.rootView.findViewById(R.id.layout_empty);
        this.emptyTipText = (TextView) this.rootView.findViewById(R.id.tv_empty_tip);
        this.emptyTipIcon = (ImageView) this.rootView.findViewById(R.id.iv_empty_tip);
        this.cancelView.setOnClickListener(this);
        this.initSearchPage(this.context);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // rl_search opens search; the cancel view hides the empty view and leaves search mode.
        if (view.getId() == R.id.rl_search) {
            this.showSearchBar();
        } else if (view.getId() == R.id.tv_cancel) {
            this.setEmptyState(false);
            this.exitSearchMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 刷新页面信息
    * */
    private void refreshSearchState() {
        // Runs shortly after search mode is left. With no network and no trending items, the empty
        // view is shown. With network, trending is loaded from trendingNextKey when the empty view
        // is showing or the list is empty. In every case the recent cell is refreshed and the
        // keyboard is hidden.
        boolean networkConnected = NetworkUtils.isNetworkAvailable();
        if (!networkConnected && this.recentResults.isEmpty()) {
            this.setEmptyState(true);
        }
        if (NetworkUtils.isNetworkAvailable() && (this.emptyLayout.getVisibility() == View.VISIBLE || this.recentResults.isEmpty())) {
            this.loadDefaultTrending();
        }
        this.refreshRecentEntry();
        SoftKeyboardHelper.INSTANCE.hideKeyboard(this.searchEditText);
    }

    private void showResults(List<GifResult> list) {
        // Hands the adapter a new list copied from the given one, so the adapter does not share
        // the field list.
        this.adapter.setNewInstance(new ArrayList<>(list));
    }

    /**
     * Undoes showSearchBar, and only while search mode is on.
     */
    private void exitSearchMode() {
        if (this.searchMode) {
            bus.LiveDataBus.get().with("key_gif_sticker_search").postValue(false);
            this.searchIcon.setVisibility(View.GONE);
            // Clearing the text triggers onQueryChange after the debounce, which switches the grid
            // to the trending list.
            this.searchEditText.setText("");
            this.searchEditText.setVisibility(View.GONE);
            this.searchTipView.setVisibility(View.VISIBLE);
            this.searchLayout.setVisibility(View.GONE);
            this.cancelView.setVisibility(View.GONE);
            LinearLayout.LayoutParams lm = (LinearLayout.LayoutParams) this.searchRootLayout.getLayoutParams();
            lm.topMargin = 0;
            lm.bottomMargin = 0;
            this.searchRootLayout.setLayoutParams(lm);
            LinearLayout.LayoutParams lm2 = (LinearLayout.LayoutParams) this.searchBarContainer.getLayoutParams();
            // The outer bar gets its fixed 40dp height back, but it is visible only if at least
            // one of the two features is enabled.
            lm2.height = DensityUtils.dpToPx(40.0F);
            this.searchBarContainer.setLayoutParams(lm2);
            if (!GlobalConfigCache.getInstance().featureEnable(VersionConfigInfo.TenorEntity.TAG) &&
                    !GlobalConfigCache.getInstance().featureEnable(VersionConfigInfo.StickerEntity.TAG)) {
                this.searchBarContainer.setVisibility(View.GONE);
            } else {
                this.searchBarContainer.setVisibility(View.VISIBLE);
            }

            this.searchMode = false;
            // Posted with a 5ms delay, so refreshSearchState runs on a later main-thread pass with
            // searchMode already false, and refreshRecentEntry takes its non-search branch.
            this.searchIcon.postDelayed(() -> refreshSearchState(), 5L);
        }
    }

    private void reportGifSend(String imgUrl, String previewUrl) {
        SendMediaManager.getInstance().sendGifMessage(imgUrl, previewUrl,
                CurrentConversation.INSTANCE.getTitle(),
                CurrentConversation.INSTANCE.getType(),
                CurrentConversation.INSTANCE.getTargetId(),
                CurrentConversation.INSTANCE.getChannelId());
    }

    /**
     * Shows either the empty view or the grid, never both; the message and image are the search
     * ones while in search mode.
     */
    private void setEmptyState(boolean showEmpty) {
        if (showEmpty) {
            if (this.searchMode) {
                this.emptyTipText.setText(R.string.gif_no_result_search_found);
                this.emptyTipIcon.setImageResource(R.drawable.baselib_img_no_result_found);
            } else {
                this.emptyTipText.setText(R.string.kit_no_gif);
                this.emptyTipIcon.setImageResource(R.drawable.baselib_img_no_gif);
            }
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.gifRecyclerView.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            this.gifRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 无论是默认热点模式还是搜索模式时都最多只显示一格 最近使用
    * */
    private void refreshRecentEntry() {
        // In search mode, or when the cell is already shown, the entry at index 0 is set or
        // replaced even if recent is null. Otherwise a found recent GIF sets showingRecent and is
        // inserted; into an empty list it is added without setRecentItem.
        GifResult recent = this.recentGifs.findCachedGif();
        if (this.searchMode || this.showingRecent) {
            this.setRecentEntry(recent);
        } else if (recent != null) {
            this.showingRecent = true;
            if (!this.recentResults.isEmpty()) {
                this.setRecentEntry(recent);
            } else {
                this.recentResults.add(0, recent);
                this.adapter.setShowRecent(true);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces index 0 when the adapter already shows the recent cell, and inserts at 0 otherwise.
     * Example: [t1, t2] becomes [r, t1, t2]; a second call with r2 gives [r2, t1, t2], so there is
     * still one recent cell.
     */
    private void setRecentEntry(GifResult recent) {
        if (this.adapter.getShowRecent()) {
            this.recentResults.set(0, recent);
        } else {
            this.recentResults.add(0, recent);
        }
        this.adapter.setRecentItem(recent);
        this.adapter.setShowRecent(true);
        this.adapter.notifyDataSetChanged();
    }

    @Override // vu.k_2
    public void onLoadMore() {
        // During a non-blank search the next search page is requested with searchNextKey;
        // otherwise the next trending page goes to searchMoreCallback. The search branch has no
        // error mapping, so a failure reaches onError and marks load-more as failed.
        if (this.searchMode && !this.noQuery) {
            this.searchGifs(this.keyword)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<GifResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked so that releaseResources disposes a page request that has
                            // not finished.
                            GifPage.this.addDisposable(d);
                        }

                        @Override
                        public void onNext(List<GifResult> gifResults) {
                            GifPage.this.searchResults.addAll(gifResults);
                            GifPage.this.showResults(GifPage.this.searchResults);
                            // An empty key after this page means there are no further pages, so
                            // load-more ends.
                            if (TextUtils.isEmpty(GifPage.this.searchNextKey)) {
                                GifPage.this.adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                GifPage.this.adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            GifPage.this.adapter.getLoadMoreModule().loadMoreFail();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            this.requestTrending(this.searchMoreCallback);
        }
    }

    /**
     * Skips the callback when the host Activity is finishing or destroyed; context must be an
     * Activity.
     */
    private void notifyFailureIfAlive(GifResultCallback cb) {
        if (cb == null || this.context == null || ((Activity) this.context).isFinishing() || ((Activity) this.context).isDestroyed()) {
            return;
        }
        cb.onFailed();
    }

    private void handleResponseIfAlive(GifResponse response, GifResultCallback cb) {
        // The next key is stored before the liveness check, so paging advances even when the
        // results are dropped; searchMoreCallback reads this key to decide whether load-more ends.
        this.trendingNextKey = response.getNext();
        if (cb == null || this.context == null || ((Activity) this.context).isFinishing() || ((Activity) this.context).isDestroyed()) {
            return;
        }
        cb.onResults(response.getResults());
    }

    /**
     * 网络回调
     * */
    private static class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Held weakly so the system callback does not keep the page reachable.
         */
        final WeakReference<GifPage> presenterRef;

        NetworkChangeCallback(GifPage presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            GifPage presenter = this.presenterRef.get();
            if (presenter == null) {
                return;
            }
            // A loss followed by a reconnect triggers one load-more and then clears the flag;
            // without an earlier loss, nothing is requested.
            if (GifPage.isPendingRetry(presenter)) {
                presenter.onLoadMore();
                GifPage.setPendingRetry(presenter, false);
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            GifPage presenter = this.presenterRef.get();
            if (presenter == null) {
                return;
            }
            // Only marks the retry; nothing is reloaded until onAvailable.
            GifPage.setPendingRetry(presenter, true);
        }
    }

    /**
     * These static methods read or write private state of the page passed in. getSearchKeyword
     * returns searchNextKey, and showResults, setEmptyState and handleResponse forward to the
     * instance methods.
     */
    static View getEmptyLayout(GifPage page) {
        return page.emptyLayout;
    }

    static ViewGroup getContainerView(GifPage page) {
        return page.containerView;
    }

    static EditText getSearchEditText(GifPage page) {
        return page.searchEditText;
    }

    static GifSearchAdapter getAdapter(GifPage page) {
        return page.adapter;
    }

    static RecyclerView getRecyclerView(GifPage page) {
        return page.gifRecyclerView;
    }

    static String getSearchKeyword(GifPage page) {
        return page.searchNextKey;
    }

    static List getSearchResults(GifPage page) {
        return page.searchResults;
    }

    static String getTrendingNextKey(GifPage page) {
        return page.trendingNextKey;
    }

    static List getRecentResults(GifPage page) {
        return page.recentResults;
    }

    static boolean isPendingRetry(GifPage page) {
        return page.pendingRetry;
    }

    static void setCall(GifPage page, Call call) {
        page.call = call;
    }

    static void setPendingRetry(GifPage page, boolean value) {
        page.pendingRetry = value;
    }

    static void notifyFailure(GifPage page, GifResultCallback callback) {
        page.notifyFailureIfAlive(callback);
    }

    static void showResults(GifPage page, List list) {
        page.showResults(list);
    }

    static void setEmptyState(GifPage page, boolean showEmpty) {
        page.setEmptyState(showEmpty);
    }

    static void handleResponse(GifPage page, GifResponse response, GifResultCallback callback) {
        page.handleResponseIfAlive(response, callback);
    }

    /**
     * Installed in initSearchPage and replaced in releaseResources only when an earlier handler
     * existed. It only logs.
     */
    private static final class SearchErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable t) {
            // Logs under the tag "Gif search" every error RxJavaPlugins cannot deliver to a
            // subscriber, including errors from streams outside this page.
            Logger.get().e("Gif search", "Gif search", t);
        }

        private SearchErrorConsumer() {
        }
    }

    /**
     * The destroyed flag is set first so no new trending request starts. Then subscriptions and
     * the global handler are released, the in-flight call is cancelled and the network callback is
     * unregistered. Errors from cancel or unregister are logged, not thrown.
     */
    public void onDestroyPage() {
        this.destroyed = true;
        this.releaseResources();
        try {
            if (this.call != null) {
                this.call.cancel();
            }
        } catch (Exception e) {
            Logger.get().e(TAG, "onDestroy error", e);
        }
        // Null when initSearchPage returned early, in which case no callback was registered.
        if (connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                Logger.get().e(TAG, "unregisterNetworkCallback error", e);
            }
        }
    }
}
