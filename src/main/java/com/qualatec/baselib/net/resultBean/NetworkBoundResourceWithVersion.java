/*
 * Exposes one LiveData of Resource values that starts from the cached copy returned by loadFromDb
 * and, when shouldFetch allows, makes a network call that depends on a stored version. The order
 * is: read the old version on the background executor, build createCall(version) back through
 * threadManager, then on a usable response process and save the data, save the new version, reload
 * the database, and call createAndUpdateLogo. A MediatorLiveData joins the database and network
 * sources, detaching each one before it is re-attached. A null response, a Result with a nonzero
 * code, or a throw while saving is reported as an error Resource that carries the cached data.
 */
package com.qualatec.baselib.net.resultBean;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;

import executor.BackgroundExecutor;

import java.util.Objects;

import app.util5.AppInfo;
import app.util5.TaskExecutor;

public abstract class NetworkBoundResourceWithVersion<ResultType, RequestType, VersionProvider extends VersionProviderInterFace> {

    // stores data from all sources
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    /**
     * Used to check the current thread and to send main-thread work back from background tasks.
     */
    private final TaskExecutor threadManager;

    /**
     * Calls init directly only when already on the main thread, because init calls
     * MediatorLiveData.setValue, which LiveData requires there. Otherwise init is deferred through
     * threadManager.post.
     */
    @MainThread
    public NetworkBoundResourceWithVersion() {
        threadManager = TaskExecutor.getInstance();
        if (threadManager.isMainThread()) {
            init();
        } else {
            threadManager.post(this::init);
        }
    }

    /**
     * Reads the stored version off the main thread, because getVersionProvider and safeLoadVersion
     * are called on the background executor. Only after that read is the call created.
     */
    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        BackgroundExecutor.INSTANCE.execute(() -> {
            //获取历史版本
            VersionProvider versionProvider = getVersionProvider();
            long version = safeLoadVersion(versionProvider);
            //切主线程
            threadManager.post(new Runnable() {
                @Override
                public void run() {
                    // The version read on the background thread is captured here. createCall and
                    // addSource run inside the posted Runnable because they are main-thread calls.
                    LiveData<RequestType> apiResponse = createCall(version);
                    // we re-attach dbSource as a new source,
                    // it will dispatch its latest value quickly
                    result.addSource(dbSource,
                            newData -> setValue(Resource.loading(newData)));
                    result.addSource(apiResponse, response -> {
                                // Both sources are removed before any branch re-adds dbSource,
                                // because MediatorLiveData rejects a source that is still attached
                                // with a different observer.
                                result.removeSource(apiResponse);
                                result.removeSource(dbSource);
                                if (response != null) {
                                    if (response instanceof Result) {// 拦截API错误
                                        // This local shadows the field, and inside the anonymous
                                        // Runnable this refers to the Runnable, so the field is
                                        // reached as NetworkBoundResourceWithVersion.this.result.
                                        final Result result = (Result) response;
                                        final int code = result.code;
                                        final String msg = result.msg;

                                        // Only code 0 goes on to saving. For any other code,
                                        // cached emissions become Resource.error with this code
                                        // and message, and no version is stored.
                                        if (code != 0) {
                                            onFetchFailed();
                                            NetworkBoundResourceWithVersion.this.result.addSource(dbSource,
                                                    data -> setValue(Resource.error(code, msg, data)));
                                            return;
                                        }
                                    }

                                    // saveVersion runs only after saveCallResult returns. If
                                    // saving the data throws, the old version stays stored for the
                                    // next fetch. The provider is obtained again here, not reused
                                    // from the version read.
                                    BackgroundExecutor.INSTANCE.execute(() -> {
                                        try {
                                            RequestType processResponse = processResponse(response);
                                            //获取新版本
                                            VersionProvider newVersionProvider = getVersionProvider();
                                            saveCallResult(processResponse, newVersionProvider);
                                            //存储版本
                                            saveVersion(processResponse, newVersionProvider);
                                            // The reload is queued before createAndUpdateLogo
                                            // runs. A fresh safeLoadFromDb LiveData shows the rows
                                            // just written as success.
                                            threadManager.post(
                                                    () -> {
                                                            result.addSource(safeLoadFromDb(),
                                                                    newData -> setValue(Resource.success(newData)));

                                                    });
                                            createAndUpdateLogo(processResponse);
                                        } catch (Exception e) {
                                            // If any step throws, it is logged and an error
                                            // carrying the cached data is posted to observers.
                                            UmbrellaLog.e(
                                                    1,
                                                    LogTag.DB_E,
                                                    "ver|function|des",
                                                    AppInfo.getAppVersionName(),
                                                    " saveCallResult()",
                                                    "saveCallResult failed:" + e.toString());
                                            e.printStackTrace();
                                            // The error path is also sent back through
                                            // threadManager, because onFetchFailed and addSource
                                            // are called from this worker otherwise.
                                            threadManager.post(() -> {
                                                onFetchFailed();
                                                result.addSource(dbSource,
                                                        data -> setValue(Resource.error(ErrorCode.API_ERR_OTHER.getCode(), data)));
                                            });
                                        }
                                    });
                                } else {
                                    // A null response becomes an error with the
                                    // ErrorCode.API_ERR_OTHER code, attached to each cached
                                    // emission.
                                    onFetchFailed();
                                    result.addSource(dbSource,
                                            data ->
                                                    setValue(Resource.error(ErrorCode.API_ERR_OTHER.getCode(), data)));
                                }
                            }
                    );
                }
            });
        });
    }

    /**
     * Called on the background executor with the processed response after the data and version are
     * saved. It does nothing by default.
     */
    public void createAndUpdateLogo(RequestType response) {
    }

    /**
     * Called, with no arguments, for a nonzero Result code, for a null response, and for a throw
     * while saving. It does nothing by default.
     */
    public void onFetchFailed() {

    }

    /**
     * Emits loading with no data, then waits for the first database emission. That source is
     * removed at once so shouldFetch is asked only once.
     */
    private void init() {
        result.setValue(Resource.loading(null));
        final LiveData<ResultType> dbSource = safeLoadFromDb();
        result.addSource(dbSource, data -> {
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    /**
     * If loadFromDb throws, the error is logged and a MutableLiveData already holding null is
     * returned, so shouldFetch then receives null.
     */
    private LiveData<ResultType> safeLoadFromDb() {
        LiveData<ResultType> resultTypeLiveData;
        try {
            resultTypeLiveData = loadFromDb();
        } catch (Exception e) {
            UmbrellaLog.e(1,
                    LogTag.DB_E,
                    "ver|function|des",
                    AppInfo.getAppVersionName(),
                    "loadFromDb()",
                    "loadFromDb failed:" + e.toString());
            resultTypeLiveData = new MutableLiveData<>(null);
        }
        return resultTypeLiveData;
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // Skips the update when the new Resource equals the current one by Objects.equals, so a
        // repeated identical emission does not notify observers again.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }


    /**
     * Runs on the background executor. Its result is what both saveCallResult and saveVersion
     * receive.
     */
    @WorkerThread
    public RequestType processResponse(RequestType response) {
        return response;
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * Called on the background executor with a provider from getVersionProvider. The returned
     * value is passed to createCall.
     */
    public abstract long safeLoadVersion(VersionProvider provider);

    /**
     * Called on the background executor after saveCallResult, with the same processed response and
     * provider.
     */
    public abstract void saveVersion(RequestType item, VersionProvider provider);

    /**
     * Called on the background executor twice per fetch: once before the request and again before
     * saving.
     */
    public abstract VersionProvider getVersionProvider();

    /**
     * By default every construction fetches, whatever the cached data.
     */
    @MainThread
    public boolean shouldFetch(@Nullable ResultType data) {
        return true;
    }

    // Called to save the result of the API response into the database
    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item, VersionProvider provider);

    @NonNull
    @MainThread
    public abstract LiveData<ResultType> loadFromDb();

    /**
     * Called through threadManager with the version that safeLoadVersion returned.
     */
    @NonNull
    @MainThread
    public abstract LiveData<RequestType> createCall(long version);
}
