/*
 * Runs a network request with no cache read and exposes the outcome as a LiveData of Resource
 * values. On creation it emits loading and observes createCall once. A Result whose code is
 * non-zero becomes an error carrying that code and message. Any other non-null response is
 * converted on a worker thread, handed to saveCallResult and posted as success. The conversion
 * first tries transformRequestType, then falls back to the payload of a Result. The two async
 * helper methods are separate from result: each runs a Retrofit Call built by a Callable and
 * returns its own LiveData.
 */
package com.qualatec.baselib.net.resultBean;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;

import app.util5.AppInfo;
import app.util5.TaskExecutor;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkOnlyResource<ResultType, RequestType> {

    /**
     * Observers get this through asLiveData. setValue is used on the main thread and postValue
     * from the worker thread.
     */
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private final TaskExecutor threadManager = TaskExecutor.getInstance();
    /**
     * init uses MediatorLiveData.setValue and addSource, which need the main thread, so it is
     * posted there when the object is built on another thread.
     */
    @MainThread
    public NetworkOnlyResource() {
        if (threadManager.isMainThread()) {
            init();
        } else {
            threadManager.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });
        }
    }

    private void fetchFromNetwork() {
        final LiveData<RequestType> apiResponse = createCall();
        result.addSource(apiResponse,
                new Observer<RequestType>() {
                    @Override
                    public void onChanged(final RequestType response) {
                        // The call source is removed on its first value, so exactly one response
                        // is handled.
                        result.removeSource(apiResponse);
                        // A null response emits nothing, and result keeps its loading value.
                        if (response != null) {
                            if (response instanceof Result) {
                                Result r = (Result) response;
                                int code = r.code;
                                String message = r.msg;
                                if (code != 0) {
                                    // A Result with a non-zero code ends with an error that has no
                                    // data, and no conversion or save takes place.
                                    result.setValue(Resource.error(code, message, null));
                                    return;
                                }
                            }
                            app.util5.TaskExecutor.INSTANCE.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // A subclass conversion takes priority; only a null from it
                                    // falls back to transformDefault.
                                    ResultType data = transformRequestType(response);
                                    if (data == null) {
                                        data = transformDefault(response);
                                    }
                                    // Save failures are logged and swallowed, so success is still
                                    // posted.
                                    try {
                                        saveCallResult(data);
                                    } catch (Exception e) {
                                        UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName()
                                                , "saveCallResult()"
                                                , "saveCallResult failed:"
                                                        + e.toString());
                                    }
                                    // postValue is needed because this runs off the main thread.
                                    // The data can be null when neither conversion produced a
                                    // value.
                                    result.postValue(Resource.success(data));
                                }
                            });
                        }
                    }
                });
    }

    private void init() {
        result.setValue(Resource.loading(null));
        fetchFromNetwork();
    }

    /**
     * By default the converted value is not stored; this runs on the worker thread before success
     * is posted.
     */
    @WorkerThread
    public void saveCallResult(@NonNull ResultType item) {

    }
    @WorkerThread
    public ResultType transformRequestType (RequestType i){
        return null;
    }
    @WorkerThread
    private ResultType transformDefault (RequestType i){
        // Only a Result with a non-null payload yields a value; anything else gives null. The cast
        // is unchecked because of type erasure, so a payload of the wrong type fails only where it
        // is later used as ResultType.
        if(i instanceof Result) {
            Result r = (Result)i;
            Object o =r.getResult();
            if (o != null) {
                return (ResultType) o;
            }
        }
        return null;
    }

    // Called to create the API call.
    @MainThread
    @NonNull
    public abstract LiveData<RequestType> createCall();

    /**
     * The Callable is invoked on a background thread and the Call is enqueued asynchronously.
     * Every outcome is posted to the returned LiveData, including exceptions thrown by the
     * Callable.
     */
    public LiveData<Resource<ResultType>> asyncCreateCall(final Callable<Call<Resource<ResultType>>> callable) {
        final MutableLiveData<Resource<ResultType>> resultLiveData = new MutableLiveData<>();
        TaskExecutor.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<Resource<ResultType>> call = callable.call();
                    call.enqueue(new Callback<Resource<ResultType>>() {
                        @Override
                        public void onResponse(Call<Resource<ResultType>> call, Response<Resource<ResultType>> response) {
                            Resource<ResultType> resource = response.body();
                            if (response.isSuccessful()) {
                                // A successful response's body is posted as is, even when it is
                                // null.
                                resultLiveData.postValue(resource);
                            } else if (resource == null) {
                                // Unsuccessful responses usually carry no body
                                resultLiveData.postValue(Resource.error(response.code(), response.message(), null));
                            } else {
                                resultLiveData.postValue(Resource.error(resource.code, resource.message, resource.data));
                            }
                        }

                        @Override
                        public void onFailure(Call<Resource<ResultType>> call, Throwable t) {
                            // Transport failures use code 0 and the throwable's message.
                            resultLiveData.postValue(Resource.error(0, t.getMessage(), null));
                        }
                    });
                } catch (Exception e) {
                    // If the callable throws, an error with code 0 is posted.
                    e.printStackTrace();
                    resultLiveData.postValue(Resource.<ResultType>error(0, e.getMessage(), null));
                }
            }
        });
        return resultLiveData;
    }


    /**
     * The Result body is posted whatever the HTTP status. Failures and exceptions from the
     * Callable post null, so observers must handle a null value.
     */
    public LiveData<Result<ResultType>> asyncCreateResultCall(final Callable<Call<Result<ResultType>>> callable) {
        final MutableLiveData<Result<ResultType>> resultLiveData = new MutableLiveData<>();
        TaskExecutor.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<Result<ResultType>> call = callable.call();
                    call.enqueue(new Callback<Result<ResultType>>() {
                        @Override
                        public void onResponse(Call<Result<ResultType>> call, Response<Result<ResultType>> response) {
                            Result<ResultType> resource = response.body();
                            if (response.isSuccessful()) {
                                resultLiveData.postValue(resource);
                            } else {
                                resultLiveData.postValue(resource);
                            }
                        }

                        @Override
                        public void onFailure(Call<Result<ResultType>> call, Throwable t) {
                            resultLiveData.postValue(null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    resultLiveData.postValue(null);
                }
            }
        });
        return resultLiveData;
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }
}
