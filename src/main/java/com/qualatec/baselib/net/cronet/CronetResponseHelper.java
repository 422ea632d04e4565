/*
 * Builds an OkHttp Response for a request without any network call. Its body reads the bytes of
 * "{}" through DefaultSource, which wraps an in-memory stream. The response carries code 200,
 * protocol QUIC, empty headers and message "{}". Each DefaultSource opens its own stream, so each
 * body reads from the start.
 */
package com.qualatec.baselib.net.cronet;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.internal.http.RealResponseBody;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/**
 * Builds placeholder responses that were not produced by a network call.
 */
public final class CronetResponseHelper {
    private static final String KEY_MESSAGE = "{}";
    private static final int KEY_CODE = 200;

    /**
     * Creates a 200 QUIC response for the given request whose body is "{}".
     */
    public static Response newWithoutNetResponseBody(Request request) {
        // The declared length is the byte count of "{}" in the default charset, the same bytes
        // DefaultSource serves.
        final RealResponseBody body = new RealResponseBody("application/json; charset=utf-8", KEY_MESSAGE.getBytes().length, Okio.buffer(new DefaultSource()));
        Headers headers = new Headers.Builder().build();
        return new Response(request, Protocol.QUIC, KEY_MESSAGE, KEY_CODE, null, headers, body, null, null, null, 0, 0, null);
    }

    public static class DefaultSource implements Source {
        private final BufferedSource source = Okio.buffer(Okio.source(new ByteArrayInputStream(KEY_MESSAGE.getBytes())));

        @Override
        public void close() throws IOException {
            try {
                // A failure while closing is swallowed, so close never throws.
                source.close();
            } catch (Exception ignored) {
            }
        }

        @Override
        public long read(@NonNull Buffer sink, long byteCount) throws IOException {
            try {
                // Any exception from the stream is reported as -1, which readers take as end of
                // data.
                return source.read(sink, byteCount);
            } catch (Exception ignored) {
                return -1;
            }
        }

        @NonNull
        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }

    private CronetResponseHelper() {
    }
}
