/*
 * Builds a link preview from typed text. bindInput takes the first link from the input and, when
 * it differs from the tracked one, starts a fetch through the shared LinkPreviewRepository on the
 * io scheduler. PreviewFetcher turns the repository's callback into an Observable and asks once
 * more after an error or after a preview with no title. activeUrl, the pending RequestController
 * and requestTime are shared between the main thread and repository callbacks, and each result is
 * checked against them so only the newest request's preview is shown. State is posted both as a
 * LinkPreviewState and as the bare preview.
 */
package com.qualatec.im.conversation.extension;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.linkpreview.LinkPreview;
import com.qualatec.baselib.linkpreview.LinkPreviewRepository;
import com.qualatec.baselib.linkpreview.RequestController;
import com.qualatec.im.conversation.model.LinkPreviewState;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util5.SpannableHelper;

public class LinkPreviewViewModel extends ViewModel {

    private LinkPreviewRepository repository = LinkPreviewRepository.getInstance();
    /**
     * Written on the main thread and read from repository callbacks, hence volatile; null means no
     * link is tracked.
     */
    private volatile String activeUrl;
    /**
     * The in-flight repository request; stored by PreviewFetcher.subscribe, cancelled by
     * cancelRequest and replaced by callbacks when they retry.
     */
    private RequestController linkRequest;

    private MutableLiveData<LinkPreviewState> stateLiveData;

    private CompositeDisposable disposables;
    private MutableLiveData<LinkPreview> previewLiveData = new MutableLiveData<>();

    private static final String TAG = "LinkPreviewViewModel";

    /**
     * Start time of the current fetch, passed to the repository; a result is only shown if its
     * getTimeMillis equals this value.
     */
    private long requestTime;

    /**
     * Locks the view model, the same monitor PreviewFetcher.subscribe takes, so storing a new
     * request and cancelling the current one cannot interleave.
     */
    private synchronized void cancelRequest() {
        if (linkRequest != null) {
            linkRequest.cancel();
            linkRequest = null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelRequest();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Created lazily, only once getPreviewState is first called.
     */
    private MutableLiveData<LinkPreviewState> getStateLiveData() {
        if (stateLiveData == null) {
            stateLiveData = new MutableLiveData<>();
        }
        return stateLiveData;
    }

    public LiveData<LinkPreviewState> getPreviewState() {
        return getStateLiveData();
    }

    /**
     * Until getPreviewState has been called, stateLiveData is null and only previewLiveData gets
     * updates. postValue is used because callers run on both the main and io threads.
     */
    private void postState(LinkPreview preview, boolean loading) {
        if (stateLiveData != null) {
            stateLiveData.postValue(new LinkPreviewState(preview, loading));
        }
        if (previewLiveData != null) {
            previewLiveData.postValue(preview);
        }
    }

    private RequestController requestLinkPreview(Context context, String query, long time, LinkPreviewRepository.Callback callback, boolean retried) {
        return repository.getLinkPreview(context, query, time, callback, retried);
    }

    private class PreviewFetcher implements ObservableOnSubscribe<LinkPreview> {

        private final Context context;
        private final String url;
        private final long requestTime;

        /**
         * One instance serves the first request and its retry, so at most two repository requests
         * are made per fetch; retried records whether the second has been sent. Each callback
         * first checks that its url is still active and, if not, completes the emitter without a
         * value.
         */
        private class PreviewCallback implements LinkPreviewRepository.Callback {

            private final ObservableEmitter<LinkPreview> emitter;
            private final AtomicBoolean retried;

            public PreviewCallback(ObservableEmitter<LinkPreview> emitter, AtomicBoolean retried) {
                this.emitter = emitter;
                this.retried = retried;
            }

            private void retry() {
                if (!TextUtils.equals(activeUrl, url)) {
                    Logger.get().d(TAG, "getLinkPreview onError the query is not same with the active url");
                    this.emitter.onComplete();
                    return;
                }
                // The retried flag is passed on to the repository, and the new controller replaces
                // linkRequest so cancelRequest can still stop it.
                linkRequest = requestLinkPreview(context, url, requestTime, this, retried.get());
            }

            @Override
            public void onError(@NonNull LinkPreviewRepository.Error error) {
                if (!TextUtils.equals(activeUrl, url)) {
                    Logger.get().d(TAG, "getLinkPreview onSuccess the query[" + url + "] is not same with the active url " + activeUrl);
                    this.emitter.onComplete();
                    return;
                }
                if (retried.get()) {
                    Logger.get().d(TAG, "getLinkPreview onError " + error.toString() + " url " + url);
                    // After the second failure an empty preview is emitted so the subscriber in
                    // bindInput leaves the loading state.
                    this.emitter.onNext(LinkPreview.empty());
                    this.emitter.onComplete();
                    linkRequest = null;
                } else {
                    retried.set(true);
                    retry();
                }
            }

            @Override
            public void onSuccess(@NonNull LinkPreview preview) {
                if (!TextUtils.equals(activeUrl, url)) {
                    Logger.get().d(TAG, "getLinkPreview onSuccess the query[" + url + "] is not same with the active url " + activeUrl);
                    this.emitter.onComplete();
                    return;
                }

                // Accepted when it has a title, or as it is when this was already the retry.
                if (retried.get() || !TextUtils.isEmpty(preview.getTitle())) {
                    linkRequest = null;
                    this.emitter.onNext(preview);
                    this.emitter.onComplete();
                    return;
                }

                // a preview without a title is requested once more
                if (!retried.get()) {
                    retried.set(true);
                    retry();
                }
            }
        }

        public PreviewFetcher(String query, Context context, long requestTime) {
            this.url = query;
            this.context = context;
            this.requestTime = requestTime;
        }

        @Override
        public void subscribe(ObservableEmitter<LinkPreview> emitter) throws Throwable {
            AtomicBoolean isRetry = new AtomicBoolean(false);
            PreviewCallback callback = new PreviewCallback(emitter, isRetry);
            // The request starts before the lock is taken; if activeUrl changed in the meantime it
            // is cancelled at once instead of being stored.
            RequestController request = requestLinkPreview(context, url, requestTime, callback, isRetry.get());
            synchronized (LinkPreviewViewModel.this) {
                if (!TextUtils.equals(activeUrl, url)) {
                    if (request != null) {
                        request.cancel();
                    }
                } else {
                    linkRequest = request;
                }
            }
        }
    }

    private Observable<LinkPreview> createPreviewObservable(Context context, String url, long time) {
        // subscribe runs on the io scheduler, so the repository call starts off the main thread.
        return Observable.create(new PreviewFetcher(url, context, time)).subscribeOn(Schedulers.io());
    }

    /**
     * Called on each input change. Example: typing more text after an unchanged link gives the
     * same normalized URL, so the filter drops it and the running fetch goes on; removing the link
     * posts an empty, non-loading state and cancels the fetch.
     */
    public void bindInput(@NonNull Context context, @NonNull String input) {
        Disposable disposable = Observable.just(input)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(input2 -> {
                    String inputString = input2.toString().trim();
                    if (SpannableHelper.shouldIgnore(inputString)) {
                        activeUrl = null;
                        postState(null, false);
                        cancelRequest();
                        return false;
                    }
                    String url = SpannableHelper.normalizeLink(SpannableHelper.extractLink(inputString));
                    if (TextUtils.isEmpty(url)) {
                        activeUrl = null;
                        postState(null, false);
                        cancelRequest();
                        return false;
                    }

                    // not same with current active url
                    if (!TextUtils.equals(activeUrl, url)) {
                        // A new link cancels the old fetch and clears the shown preview before
                        // switchMap starts the new one.
                        cancelRequest();
                        activeUrl = url;
                        Logger.get().d(TAG, "getLinkPreview test mActiveUrl " + activeUrl);
                        postState(null, false);
                        return true;
                    }
                    return false;
                }).switchMap(inputString -> {
                    Logger.get().d(TAG, "getLinkPreview analysis");
                    // activeUrl is recomputed from the same input, which gives the value the
                    // filter just stored; requestTime is taken fresh so any result of an older
                    // fetch fails the check in subscribe.
                    activeUrl = SpannableHelper.normalizeLink(SpannableHelper.extractLink(inputString.toString().trim()));
                    requestTime = System.currentTimeMillis();
                    cancelRequest();
                    postState(null, true);
                    return createPreviewObservable(context, activeUrl, requestTime);
                }).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(throwableObservable -> throwableObservable.flatMap(throwable -> {
                    Logger.get().e("parse html", throwable.getMessage());
                    throwable.printStackTrace();
                    return Observable.just(0);
                })).subscribe(preview -> {
                    // Only a preview for the current URL and the current requestTime is shown;
                    // anything else, such as an empty preview whose URL or time does not match,
                    // resets to the empty state.
                    if (TextUtils.equals(activeUrl, preview.getUrl()) && preview.getTimeMillis() == requestTime) {
                        postState(preview, false);
                    } else {
                        postState(null, false);
                    }
                });
        // Each call adds its own subscription; onCleared disposes them all together.
        getDisposables().add(disposable);
    }

    public String getActiveUrl() {
        return activeUrl;
    }

    /**
     * Unlike clearPreview, posts no state, so the last preview stays visible; pending callbacks
     * then see a different activeUrl and complete without a value.
     */
    public void clearActiveUrl() {
        cancelRequest();
        activeUrl = null;
    }

    public void clearPreview() {
        cancelRequest();
        postState(null, false);
        activeUrl = null;
    }

    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    @NonNull
    public MutableLiveData<LinkPreview> getPreviewLiveData() {
        return previewLiveData;
    }
}
