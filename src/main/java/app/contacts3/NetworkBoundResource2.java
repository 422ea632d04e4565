/*
 * Turns one call's LiveData into a LiveData of Resource states: loading first, then error or
 * success. The constructor runs showLoadingAndFetch on the main thread, which sets loading and
 * subscribes the mediator to createCall. The first value from the call detaches that source. A
 * Result with a nonzero code becomes an error; otherwise a background task saves the data,
 * converts it with processResponse or extractResult, and posts success. Subclasses supply
 * createCall and processResponse and may override saveCallResult.
 */
package app.contacts3;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;

import app.util5.AppInfo;
import app.util5.TaskExecutor;
import executor.BackgroundExecutor;

/**
 * A generic class that loads a resource through a call and saves the response.
 * <p>
 *
 * @param <ResultType>  提供给外部的数据类型
 * @param <RequestType> 接口返回值的原始类型
 */
public abstract class NetworkBoundResource2<ResultType, RequestType> {

    public final TaskExecutor appExecutors = TaskExecutor.getInstance();

    public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource2() {
        // On the main thread, createCall runs inside this constructor, before the subclass
        // constructor body, so it cannot rely on fields set there.
        if (appExecutors.isMainThread()) {
            showLoadingAndFetch();
        } else {
            appExecutors.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingAndFetch();
                }
            });
        }
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * Runs the call; a failed {@link Result} is posted as an error, otherwise the response is
     * saved on a worker thread and the converted result is posted as success.
     */
    public final void fetchAndSave() {
        final LiveData<RequestType> source = createCall();
        result.addSource(source, new Observer<RequestType>() {
            @Override
            public void onChanged(final RequestType data) {
                // The source is removed at once, so only the call's first value is handled.
                result.removeSource(source);

                // With a null value nothing more is set, so the result stays at loading.
                if (data == null) {
                    return ;
                }

                // Only Result responses carry a code to check; other types go straight to saving.
                if (data instanceof Result) {
                    int code = ((Result) data).code;
                    if (code != 0) {
                        result.setValue(Resource.error(code, null));
                        return ;
                    }
                }

                // Saving and conversion run off the main thread, matching their WorkerThread
                // annotations.
                BackgroundExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        //save the API result
                        try {
                            saveCallResult(data);
                        } catch (Exception e) {
                            UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName(),
                                    "saveCallResult()", "saveCallResult failed:" + e.toString());
                        }
                        ResultType finalResult = processResponse(data);
                        // A null from processResponse falls back to the Result payload, which may
                        // itself be null.
                        if (finalResult == null) {
                            finalResult = extractResult(data);
                        }

                        // postValue is used because this runs on a background thread.
                        result.postValue(Resource.success(finalResult));
                    }
                });

            }
        });
    }

    public final void showLoadingAndFetch() {
        result.setValue(Resource.<ResultType>loading(null));
        fetchAndSave();
    }

    @WorkerThread
    @SuppressWarnings("unchecked")
    public final ResultType extractResult(RequestType data) {
        if (data instanceof com.qualatec.baselib.net.resultBean.Result) {
            Object object = ((Result) data).getResult();
            // The cast is unchecked, so a payload of another type fails only where the value is
            // used.
            return object == null ? null : (ResultType) object;
        }
        return null;
    }

    @WorkerThread
    public void saveCallResult(@NonNull RequestType item) {}

    @WorkerThread
    public abstract ResultType processResponse(RequestType item);

    //Called to create the API call.
    @NonNull
    @MainThread
    public abstract LiveData<RequestType> createCall();
}
