/*
 * Adapts a Retrofit Call into a LiveData that enqueues the call once, when it first gains an
 * active observer, and posts the response body. Transport failures are logged with the request's
 * URL, headers and body and post null. HTTP errors post response.body(), which Retrofit leaves
 * null, so observers see null for failures, HTTP errors and empty bodies alike.
 */
package com.qualatec.baselib.net;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.common.log.LogParamUtils;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import app.util5.AppInfo;

public class S3LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {
    /**
     * Body type Retrofit asks its converters to produce.
     */
    private final Type responseType;

    public S3LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    /**
     * Each returned LiveData wraps exactly this Call, and a Retrofit Call can be enqueued only
     * once.
     */
    @Override
    public LiveData<R> adapt(final Call<R> call) {
        return new LiveData<R>() {
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            public void onActive() {
                super.onActive();
                // Only the first activation enqueues; later activations after observers leave and
                // return keep the last value instead of throwing on a second enqueue.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            R body = response.body();
                            // postValue accepts any thread and delivers the value on the main
                            // thread later.
                            postValue(body);
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            StringBuilder headerBuild = new StringBuilder();
                            Headers headers = call.request().headers();
                            int headerSize = headers.size();
                            for (int i = 0; i < headerSize; i++) {
                                headerBuild.append(" ");
                                headerBuild.append(headers.name(i));
                                headerBuild.append(": ");
                                headerBuild.append(headers.value(i));
                            }
                            String body = LogParamUtils.getBodyToString(call.request());
                            UmbrellaLog.e(1, LogTag.API_E, "ver|url|desc|param|requestBody", AppInfo.getAppVersionName(), call.request().url().toString(), throwable.getMessage(), headerBuild.toString(), body);
                            postValue(null);
                        }
                    });
                }
            }
        };
    }
}
