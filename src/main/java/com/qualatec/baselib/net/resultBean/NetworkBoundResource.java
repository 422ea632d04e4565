/*
 * Exposes one LiveData of Resource values that starts from the cached copy returned by loadFromDb,
 * lets shouldFetch decide whether to call createCall, and saves a usable response on a background
 * thread before reading the database again. A MediatorLiveData joins the database and network
 * sources, detaching each one before it is re-attached with a new observer. A null response or a
 * Result with a nonzero code is reported to observers as an error Resource that carries the cached
 * data. Two helpers, asyncCreateCall and asyncLoadFromDb, let subclasses build the needed LiveData
 * from a Retrofit Call or a blocking query run on a TaskExecutor worker.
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
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util5.AppInfo;
import app.util5.TaskExecutor;

public abstract class NetworkBoundResource<ResultType, RequestType> {

    // stores data from all sources
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    /**
     * Used to check the current thread and to send work from background tasks back through post.
     */
    private final TaskExecutor threadManager;

    /**
     * Calls init directly only when already on the main thread, because init calls
     * MediatorLiveData.setValue, which LiveData requires there. Otherwise init is deferred through
     * threadManager.post. When init runs at once, loadFromDb and shouldFetch are called before
     * subclass constructors finish.
     */
    @MainThread
    public NetworkBoundResource() {
        this.threadManager = TaskExecutor.getInstance();
        if (threadManager.isMainThread()) {
            init();
        } else {
            threadManager.post(this::init);
        }
    }

    /**
     * Receives the source that init has just detached and re-attaches it, so cached data is shown
     * as loading while the call is pending. The first network emission ends the wait, so later
     * emissions of the call LiveData are ignored.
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
                        if (response instanceof Result) {// 拦截API错误
                            // This local shadows the result field, so the field is reached as
                            // this.result below.
                            final Result result = (Result) response;
                            final int code = result.code;
                            final String msg = result.msg;

                            // Only code 0 goes on to saving. For any other code, every later
                            // database emission becomes Resource.error with this code, this
                            // message and the cached rows.
                            if (code != 0) {
                                onFetchFailed();
                                this.result.addSource(dbSource,
                                        data -> setValue(Resource.error(code, msg, data)));
                                return;
                            }
                        }

                        // A throw in processResponse or saveCallResult is only logged, and the
                        // database is re-read either way, so observers end with success.
                        BackgroundExecutor.INSTANCE.execute(() -> {
                            try {
                                saveCallResult(processResponse(response));
                            } catch (Exception e) {
                                UmbrellaLog.e(
                                        1,
                                        LogTag.DB_E,
                                        "ver|function|des",
                                        AppInfo.getAppVersionName(),
                                        "saveCallResult()",
                                        "saveCallResult failed:" + e.toString());
                                e.printStackTrace();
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
                        // A null response becomes an error with the ErrorCode.API_ERR_OTHER code,
                        // attached to each cached emission.
                        onFetchFailed();
                        result.addSource(dbSource,
                                data ->
                                        setValue(Resource.error(ErrorCode.API_ERR_OTHER.getCode(), data)));
                    }

                }
        );
    }

    /**
     * Called, with no arguments, both for a nonzero Result code and for a null response. It does
     * nothing by default.
     */
    public void onFetchFailed() {

    }

    /**
     * Emits loading with no data, then waits for the first database emission. That source is
     * removed at once so shouldFetch is asked only once, and then the flow either fetches or
     * streams the cached data as success.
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
     * returned. init then passes null to shouldFetch, which by default leads to a fetch.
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


    /**
     * Builds the Retrofit Call on a TaskExecutor worker and enqueues it, returning a LiveData that
     * receives one Resource per request. postValue is used because it works from any thread. If
     * the callable or enqueue throws, only the stack trace is printed and the LiveData never
     * receives a value.
     */
    public LiveData<Resource<ResultType>> asyncCreateCall(Callable<Call<Resource<ResultType>>> callable) {
        final MutableLiveData<Resource<ResultType>> resultLiveData = new MutableLiveData<>();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<Resource<ResultType>> call = callable.call();
                    call.enqueue(new Callback<Resource<ResultType>>() {
                        @Override
                        public void onFailure(Call<Resource<ResultType>> call, Throwable throwable) {
                            // A transport failure becomes an error with code 0, the throwable's
                            // message and no data.
                            resultLiveData.postValue(Resource.error(0, throwable.getMessage(), null));
                        }

                        @Override
                        public void onResponse(Call<Resource<ResultType>> call, Response<Resource<ResultType>> response) {
                            ResultType data = null;
                            int code = 0;
                            String msg = null;

                            //网络请求成功 body返回可能是null，或者为Resource对象
                            Resource<ResultType> resource = response.body();
                            // A successful (2xx) response has its body posted as it is, so
                            // observers may receive null here.
                            if (response.isSuccessful()) {
                                resultLiveData.postValue(resource);
                            } else {
                                // For a non-2xx response, a missing body becomes an error with
                                // code 0 and a fixed message. Otherwise the body's code, message
                                // and data are copied into a new error Resource.
                                if (null == resource) {
                                    resultLiveData.postValue(Resource.error(0, "response.body() is null", null));
                                    return;
                                }
                                code = resource.code;
                                msg = resource.message;
                                data = resource.data;
                                resultLiveData.postValue(Resource.error(code, msg, data));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return resultLiveData;
    }

    /**
     * Runs the callable through TaskExecutor's execute and posts its result. If the callable
     * throws, the LiveData gets null.
     */
    public LiveData<ResultType> asyncLoadFromDb(Callable<ResultType> callable) {
        // The LiveData stays without a value until the worker posts the callable's result.
        final MutableLiveData<ResultType> resultLiveData = new MutableLiveData<>();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ResultType result = callable.call();
                    resultLiveData.postValue(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultLiveData.postValue(null);
                }
            }
        });
        return resultLiveData;
    }

}
