/*
 * Exposes one LiveData of Resource values that starts from the cached copy returned by loadFromDb
 * and lets shouldFetch decide whether to call createCall. A usable response is saved on a
 * background thread, and the database is then read again. A MediatorLiveData joins the database
 * and network sources, detaching and re-attaching them as the flow moves from loading to its final
 * state. When the response is null or is a Result with a nonzero code, an error hook runs, but
 * observers still receive the cached data as success. When the constructor runs on the main thread
 * it starts the flow at once, so loadFromDb can run before subclass constructors finish.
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

import executor.BackgroundExecutor;

import java.util.Objects;

import app.util5.AppInfo;
import app.util5.TaskExecutor;

public abstract class NetworkBoundDatabasePriorityResource<ResultType, RequestType> {

    // stores data from all sources
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    /**
     * Used to check the current thread and to send work from background tasks back through post.
     */
    private final TaskExecutor threadManager;

    /**
     * Calls init directly only when already on the main thread, because init calls
     * MediatorLiveData.setValue, which LiveData requires there. Otherwise init is deferred through
     * threadManager.post, and the mediator holds no value until it runs.
     */
    @MainThread
    public NetworkBoundDatabasePriorityResource() {
        threadManager = TaskExecutor.getInstance();

        if (threadManager.isMainThread()) {
            init();
        } else {
            threadManager.post(this::init);
        }
    }

    /**
     * Receives the source that init has just detached and re-attaches it, so cached data is shown
     * as loading while the call is pending. The first network emission detaches both sources, so
     * any later emissions of the call LiveData are ignored.
     */
    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<RequestType> apiResponse = createCall();

        // we re-attach dbSource as a new source,
        // it will dispatch its latest value quickly
        result.addSource(dbSource,
                newData -> setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
                    // Both sources are removed before any branch re-adds dbSource, because
                    // MediatorLiveData rejects a source that is still attached with a different
                    // observer.
                    result.removeSource(apiResponse);
                    result.removeSource(dbSource);

                    if (response != null) {
                        if (response instanceof Result) {
                            // This local shadows the result field, which is why the field is
                            // reached as this.result below.
                            final Result result = (Result) response;
                            final int code = result.code;
                            final String msg = result.msg;

                            // Only code 0 falls through to saving. Any other code skips the save,
                            // passes the code and message to the error hook, and lets observers
                            // keep receiving cached rows as success.
                            if (code != 0) {
                                onFetchFailed(Resource.error(code, msg, dbSource));

                                this.result.addSource(dbSource,
                                        newData -> setValue(Resource.success(newData)));
                                return;
                            }
                        }

                        // A throw in processResponse or saveCallResult is only logged here, and
                        // the database is re-read either way.
                        BackgroundExecutor.INSTANCE.execute(() -> {

                            try {
                                saveCallResult(processResponse(response));
                            } catch (Exception e) {
                                UmbrellaLog.e(
                                        1,
                                        LogTag.DB_E,
                                        "ver|function|exception",
                                        AppInfo.getAppVersionName(),
                                        "saveCallResult()",
                                        "saveCallResult failed:" + e.toString());
                            }

                            // addSource is a main-thread call, so the reload is sent back through
                            // threadManager. A fresh safeLoadFromDb LiveData is attached so that
                            // observers see the rows just written.
                            threadManager.post(
                                    () -> {
                                        result.addSource(safeLoadFromDb(),
                                                newData -> setValue(Resource.success(newData)));
                                    });

                        });
                    } else {
                        UmbrellaLog.e(
                                1,
                                LogTag.DB_E,
                                "ver|function|exception",
                                AppInfo.getAppVersionName(),
                                "onFetchFailed()",
                                "onFetchFailed failed:" + response);

                        // A null response calls the no-argument hook rather than the Resource one,
                        // and cached data still arrives as success.
                        onFetchFailed();
                        result.addSource(dbSource,
                                newData -> setValue(Resource.success(newData)));
                    }

                }
        );
    }

    /**
     * Override to react to a null network response. It does nothing by default.
     */
    public void onFetchFailed() {

    }

    /**
     * Called for a Result with a nonzero code. The Resource carries that code and message, and its
     * data argument is the dbSource LiveData itself, not its current value.
     */
    public <T> void onFetchFailed(Resource<T> erroResource) {

    }


    /**
     * Emits loading with no data, then waits for the first database emission. That source is
     * removed at once so shouldFetch is asked only once; afterwards the source is either handed to
     * fetchFromNetwork or re-attached to stream success values.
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
     * returned instead. init then sees null, and with the default shouldFetch this leads to a
     * network fetch.
     */
    private LiveData<ResultType> safeLoadFromDb() {
        LiveData<ResultType> resultTypeLiveData;
        try {
            resultTypeLiveData = loadFromDb();
        } catch (Exception e) {
            UmbrellaLog.e(1,
                    LogTag.DB_E,
                    "ver|desc",
                    AppInfo.getAppVersionName(),
                    "loadFromDb failed:"+e.toString());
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

    // Called to save the result of the API response into the database
    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item);

    /**
     * Runs on the background executor before saveCallResult. By default it returns the response
     * unchanged.
     */
    @WorkerThread
    public RequestType processResponse(RequestType response) {
        return response;
    }


    /**
     * Returns the same mediator on every call. It holds no value until init has run.
     */
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    // Called with the data in the database to decide whether to fetch
    // potentially updated data from the network.
    @MainThread
    public boolean shouldFetch(@Nullable ResultType data) {
        // By default every construction fetches, whatever the cached data.
        return true;
    }

    // Called to get the cached data from the database.
    @NonNull
    @MainThread
    public abstract LiveData<ResultType> loadFromDb();

    // Called to create the API call.
    @NonNull
    @MainThread
    public abstract LiveData<RequestType> createCall();

}
