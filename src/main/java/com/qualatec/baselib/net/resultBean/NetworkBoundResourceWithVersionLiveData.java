/*
 * Serves one piece of data as a LiveData of Resource values, using a cached copy and a version
 * number. It first emits loading, reads the cached rows and asks shouldFetch whether to go to the
 * network. If so, it loads the stored version, calls the API for that version, and saves the
 * response and its version on a worker thread. It then reads the database again and emits success.
 * All emissions go through the single MediatorLiveData result. Each step adds a LiveData source,
 * drops it after its first value and starts the next step, so the order is fixed: database,
 * version, network call, save, database again. A non-zero Result code, a null response or an
 * exception while saving produces an error that carries the first cached rows.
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
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;

import app.util5.AppInfo;
import app.util5.TaskExecutor;

import java.util.Objects;

/**
 * VersionProvider is fetched through getVersionProvider and passed to safeLoadVersion,
 * saveCallResult and saveVersion, so one provider type links the version read with the version
 * write.
 */
public abstract class NetworkBoundResourceWithVersionLiveData<ResultType, RequestType, VersionProvider extends VersionProviderInterFace> {
    private final String TAG = NetworkBoundResourceWithVersionLiveData.class.getSimpleName();

    /**
     * Observers get this through asLiveData; every change to it is made on the main thread, either
     * directly or posted there.
     */
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private final TaskExecutor threadManager = TaskExecutor.getInstance();

    /**
     * MediatorLiveData.setValue and addSource must run on the main thread, so init is posted there
     * when the object is built elsewhere and the first loading value then arrives later. When
     * built on the main thread, loadFromDb runs before the subclass constructor body, so subclass
     * fields assigned in that body are not yet set.
     */
    @MainThread
    public NetworkBoundResourceWithVersionLiveData() {
        if (threadManager.isMainThread()) {
            init();
        } else {
            threadManager.runOnMainThread(() -> init());
        }
    }

    /**
     * dbSource is the cached-data LiveData from init; it is attached again on every failure path
     * so the error carries the current cached rows.
     */
    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        // Load the stored version first, then request the data for that version
        LiveData<Long> versionResult = safeLoadVersion(getVersionProvider());
        result.addSource(versionResult, versionResponse -> {
            // A missing stored version is sent as 0; for example, a first run with nothing saved
            // calls createCall(0).
            if (versionResponse == null) {
                versionResponse = 0L;
            }
            Logger.get().d(TAG, "版本号  查询出来  --- versionResponse " + versionResponse);
            // Removing the version source means a later change to the stored version, such as the
            // one written by saveVersion, does not start a second network call.
            result.removeSource(versionResult);
            LiveData<RequestType> apiResponse = createCall(versionResponse);
            result.addSource(apiResponse, response -> {
                // Only the first response of the call is handled; later emissions from the same
                // LiveData are ignored.
                result.removeSource(apiResponse);
                if (response != null) {
                    // Only responses of type Result have their code checked; any other response
                    // type goes straight to the save step.
                    if (response instanceof Result) {
                        Result r = (Result)response;
                        int code = r.code;
                        String message = r.msg;
                        if (code != 0) {
                            onFetchFailed();
                            // dbSource was removed in init, so adding it again delivers its latest
                            // value at once as an error with the server code and message, and
                            // again whenever the cache changes.
                            result.addSource(dbSource, newData -> setValue(Resource.error(code, message, newData)));
                            return;
                        }
                    }

                        // Saving runs on a worker thread in this order: processResponse,
                        // saveCallResult, then saveVersion. getVersionProvider is called again
                        // here, not reused from the version read.
                        app.util5.TaskExecutor.INSTANCE.execute(() -> {
                            try {
                                RequestType data = processResponse(response);
                                VersionProvider version = getVersionProvider();
                                saveCallResult(data, version);
                                saveVersion(data, version);
                                // When this returns false, no success value is emitted from this
                                // path.
                                if (isReturnNetData(data)) {
                                    threadManager.runOnMainThread(() -> {
                                        // A fresh database LiveData is attached on the main
                                        // thread, and each of its values is emitted as success, so
                                        // later database writes keep updating observers.
                                        LiveData<ResultType> liveData = safeLoadFromDb();
                                        result.addSource(liveData, resultType -> {
                                            Logger.get().d("群组 设置  群成员 返回请求 resultTypeLiveData SUCCESS");
                                            setValue(Resource.success(resultType));
                                        });
                                    });
                                }
                                // This runs on the worker thread after saving, whatever
                                // isReturnNetData returned; an exception from it is handled by the
                                // catch below like a save failure.
                                createAndUpdateLogo(data);
                            } catch (Exception e) {
                                // Failures are logged and reported as an error carrying the cached rows.
                                threadManager.runOnMainThread(() -> {
                                    // The failure hook and the error emission run on the main
                                    // thread, because addSource requires it.
                                    onFetchFailed();
                                    result.addSource(dbSource,
                                            newData -> setValue(Resource.error(ErrorCode.API_ERR_OTHER.getCode(), newData)));
                                });
                                UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName()
                                        , " saveCallResult()"
                                        , "saveCallResult failed:"
                                                + e.toString());
                                e.printStackTrace();
                            }

                        });
                } else {
                    // A null response is reported with the generic API_ERR_OTHER code and the
                    // cached rows.
                    onFetchFailed();
                    result.addSource(dbSource,
                            newData -> setValue(Resource.error(ErrorCode.API_ERR_OTHER.getCode(), newData)));
                }
            });
        });
    }

    private void init() {
        // Observers see loading with no data before the cache has been read.
        result.setValue(Resource.loading(null));

        // Load the cached data from the database
        final LiveData<ResultType> dbSource = safeLoadFromDb();
        result.addSource(dbSource, data -> {
            // The cache source is dropped after its first value, so database changes during the
            // fetch do not start another fetch.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                // return data from disk
                setValue(Resource.success(data));
            }
        });
    }

    /**
     * If loadFromDb throws, a LiveData that already holds null is returned, so the chain still
     * proceeds and shouldFetch receives null.
     */
    private LiveData<ResultType> safeLoadFromDb() {
        LiveData<ResultType> dbSource;
        try {
            dbSource = loadFromDb();
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName()
                    , "loadFromDb()"
                    , "loadFromDb failed:"
                            + e.toString());
            dbSource = new MutableLiveData<>(null);
        }
        return dbSource;
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // A value equal to the current one by Objects.equals is not set again, so repeated equal
        // emissions do not notify observers.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    // Called to save the result of the API response into the database
    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType data, VersionProvider version);

    // Called with the data in the database to decide whether to fetch
    // potentially updated data from the network.
    @MainThread
    public boolean shouldFetch(@Nullable ResultType data) {
        setValue(Resource.loading(data));
        return true;
    }

    // Called to get the cached data from the database
    @MainThread
    @NonNull
    public abstract LiveData<ResultType> loadFromDb();

    // Called to get the version provider
    public abstract VersionProvider getVersionProvider();

    // Called to load the api version
    public abstract LiveData<Long> safeLoadVersion(VersionProvider version);

    // Called to create the API call.
    @MainThread
    @NonNull
    public abstract LiveData<RequestType> createCall(long version);

    // Called to save the version result of the API response into the database
    public abstract void saveVersion(RequestType requestType, VersionProvider version);

    // Called when the fetch fails.
    public void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * By default the response is saved unchanged; this runs on the worker thread before
     * saveCallResult and saveVersion.
     */
    @WorkerThread
    public RequestType processResponse(RequestType request) {
        return request;
    }

    /**
     * Returning false skips the success emission after saving; the default always returns true.
     */
    public boolean isReturnNetData(@NonNull RequestType data) {
        return true;
    }

    /**
     * By default nothing happens; it is called on the worker thread after both save steps.
     */
    public void createAndUpdateLogo(RequestType data) {

    }
}
