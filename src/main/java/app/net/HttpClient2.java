package app.net;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.rongcloud.rtc.base.RTCErrorCode;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * The RTC layer's HTTP client: the one instance, the request timeout, and the callback a request
 * answers through. Requests go out over OkHttp; a response with a 2xx status answers with its
 * body, any other status with that status code, and a failed transport with a timeout or HTTP
 * error code.
 */
public final class HttpClient2 {

    /** The answer of one request: the response body, or an error code. */
    public interface HttpResponseCallback {
        void onResponse(String response);

        void onError(int errorCode);
    }

    private static final HttpClient2 INSTANCE = new HttpClient2();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /** Milliseconds a request may take before it fails. */
    public long timeout = 10_000L;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private HttpClient2() {
    }

    public static HttpClient2 getInstance() {
        return INSTANCE;
    }

    /** Sends the request on the calling thread and answers before returning. */
    public void execute(HttpRequest request, HttpResponseCallback callback) {
        Call call;
        try {
            call = newCall(request);
        } catch (IllegalArgumentException | IOException e) {
            answerError(callback, RTCErrorCode.RongRTCCodeParameterError.getValue());
            return;
        }
        try (Response response = call.execute()) {
            answer(response, callback);
        } catch (IOException e) {
            answerError(callback, errorCodeOf(e));
        }
    }

    /** Sends the request on OkHttp's threads; the callback runs on one of them. */
    public void enqueue(HttpRequest request, final HttpResponseCallback callback) {
        Call call;
        try {
            call = newCall(request);
        } catch (IllegalArgumentException | IOException e) {
            answerError(callback, RTCErrorCode.RongRTCCodeParameterError.getValue());
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answerError(callback, errorCodeOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    answer(r, callback);
                } catch (IOException e) {
                    answerError(callback, errorCodeOf(e));
                }
            }
        });
    }

    private Call newCall(HttpRequest request) throws IOException {
        // A request timeout of 0 means the client-wide default is used.
        long timeoutMillis = request.getTimeout() != 0 ? request.getTimeout() : timeout;
        OkHttpClient client = okHttpClient.newBuilder()
                .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getExtraHeaders().getHeaders().entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        String method = request.getMethod() == null ? "GET" : request.getMethod().toUpperCase();
        RequestBody body = null;
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            byte[] bytes = request.getBytesBody();
            MediaType type = OCTET_STREAM;
            if (bytes == null) {
                String text = request.getStringBody() == null ? "" : request.getStringBody();
                bytes = text.getBytes("UTF-8");
                type = JSON;
            }
            if (request.isGzip()) {
                bytes = gzip(bytes);
                builder.header("Content-Encoding", "gzip");
            }
            body = RequestBody.create(bytes, type);
        }
        builder.method(method, body);
        return client.newCall(builder.build());
    }

    private static byte[] gzip(byte[] data) throws IOException {
        Buffer out = new Buffer();
        try (BufferedSink sink = Okio.buffer(new GzipSink(out))) {
            sink.write(data);
        }
        return out.readByteArray();
    }

    private static void answer(Response response, HttpResponseCallback callback) throws IOException {
        if (!response.isSuccessful()) {
            answerError(callback, response.code());
            return;
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (callback != null) {
            callback.onResponse(text);
        }
    }

    private static void answerError(HttpResponseCallback callback, int code) {
        if (callback != null) {
            callback.onError(code);
        }
    }

    private static int errorCodeOf(IOException e) {
        return e instanceof InterruptedIOException
                ? RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue()
                : RTCErrorCode.RongRTCCodeHttpError.getValue();
    }
}
