/*
 * Collects the HTTP response for one request and reports it to a ResponseListener. A 200 status
 * starts a read loop: onResponseStarted issues the first read into a 1024-byte direct buffer, and
 * each onReadCompleted appends the chunk to an in-memory body and reads again. The loop runs until
 * onSucceeded hands over the whole body with a flag telling whether HTTP/3 was negotiated. Any
 * other status cancels the request and reports the status as both codes. Failures go through
 * mapError, which turns the stack's exception into a pair of an RTC code and a detail code.
 */
package app.cronet;

import android.util.Pair;

import cn.rongcloud.rtc.base.RTCErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;

import net.beem.net.CronetException;
import net.beem.net.NetworkException;
import net.beem.net.QuicException;
import net.beem.net.UrlRequest;
import net.beem.net.UrlResponseInfo;

import app.util3.RtcLogger;
import app.monitor.RequestMonitor;

public final class CronetCallback extends UrlRequest.Callback {
    public final ResponseListener listener;
    /**
     * Accumulates the response chunks; bodyChannel writes into this stream, and only
     * onReadCompleted writes to it.
     */
    public final ByteArrayOutputStream body = new ByteArrayOutputStream();
    public final WritableByteChannel bodyChannel = Channels.newChannel(body);
    public final String url;

    public CronetCallback(String url, final ResponseListener listener) {
        this.listener = listener;
        this.url = url;
    }

    public final void log(String message) {
    }

    // Maps a Cronet failure to (rtc code, network/quic code) using the raw NetworkException error codes
    public final Pair<Integer, Integer> mapError(CronetException error) {
        RTCErrorCode errorCode = RTCErrorCode.RongRTCCodeHttpError;
        int sdkCode = errorCode.getValue();

        // Anything other than a NetworkException reports the generic HTTP error code in both slots
        // of the pair.
        if (!(error instanceof NetworkException)) {
            return new Pair<>(sdkCode, sdkCode);
        }

        NetworkException ne = (NetworkException) error;
        int netCode = ne.getErrorCode();
        int value = errorCode.getValue();

        log("getErrorCode : " + netCode);

        // The RTC code stays the generic HTTP error except for code 6, which maps to the timeout
        // error, and codes 2 and 3, which map to network unavailable. The detail code starts as
        // the raw code. It is replaced by the QUIC detailed code for 10, and for 3, when the error
        // is a QuicException, and by the internal code for 11 unless that is 0. For example, code
        // 6 yields (timeout value, 6).
        if (netCode == 10) {
            if (error instanceof QuicException) {
                netCode = ((QuicException) error).getQuicDetailedErrorCode();
            }
        } else if (netCode != 9) {
            if (netCode == 5) {
                value = errorCode.getValue();
            } else if (netCode != 7 && netCode != 8) {
                if (netCode == 6) {
                    value = RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue();
                } else if (netCode != 1) {
                    if (netCode == 2) {
                        value = RTCErrorCode.RongRTCCodeNetworkUnavailable.getValue();
                    } else if (netCode == 3) {
                        value = RTCErrorCode.RongRTCCodeNetworkUnavailable.getValue();
                        if (error instanceof QuicException) {
                            netCode = ((QuicException) error).getQuicDetailedErrorCode();
                        }
                    } else if (netCode == 11) {
                        int ci = ne.getCronetInternalErrorCode();
                        if (ci != 0) netCode = ci;
                    }
                }
            }
        }

        return new Pair<>(value, netCode);
    }


    @Override
    public void onCanceled(UrlRequest urlRequest, UrlResponseInfo info) {
        super.onCanceled(urlRequest, info);
        log(">>>>onCanceled");
    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error) {
        RequestMonitor.recordEnd(request, this.url);
        Pair<Integer, Integer> mapError = mapError(error);
        // valueOf turns the mapped int back into an RTCErrorCode. Its value goes to the listener
        // with the detail code and the message, or an empty string when error is null.
        RTCErrorCode errorCode = RTCErrorCode.valueOf(mapError.first);
        log(">>>>onFailed : " + errorCode.getValue());
        if (this.listener != null) {
            this.listener.onError(errorCode.getValue(), mapError.second, null == error ? "" : error.getMessage());
        }
    }

    @Override
    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer buffer) throws Exception {
        log(">>>>onReadCompleted->capacity : " + buffer.capacity());
        // The stack fills the buffer from position 0, so flip sets the limit to the bytes received
        // and the position to 0 before they are copied into body.
        buffer.flip();
        try {
            // A failed write is only logged; clear and the next read still run, so the loop
            // continues without that chunk.
            this.bodyChannel.write(buffer);
        } catch (IOException e) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST,
                    "header|desc",
                    url,
                    "IOException during ByteBuffer read. Details: " + e);
        }

        //Clear the ByteBuffer to be ready to read another chunk
        buffer.clear();
        // The same 1024-byte buffer is handed back for the next chunk, so one allocation serves
        // the whole response.
        request.read(buffer);
    }

    @Override
    public void onRedirectReceived(UrlRequest urlRequest, UrlResponseInfo info, String s) throws Exception {
        log(">>>>onRedirectReceived");
        // Every redirect is followed without looking at the new location.
        urlRequest.followRedirect();
    }

    @Override
    public void onResponseStarted(UrlRequest urlRequest, UrlResponseInfo info) throws Exception {
        // -200 stands for a missing info object. Like any non-200 status, it leads to cancel and
        // an error carrying that value as both codes.
        int responseCode = -200;
        if (info != null) {
            responseCode = info.getHttpStatusCode();
        }
        log(">>>>onResponseStarted:httpStatusCode : " + responseCode);
        if (responseCode == 200) {
            //Ready the ByteBuffer for reading
            ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
            urlRequest.read(buffer);
        } else {
            urlRequest.cancel();
            if (listener != null) {
                listener.onError(responseCode, responseCode,"");
            }
        }
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        log(">>>>onSucceeded->size : " + this.body.size());

        boolean isHttp3 = false;
        if (info != null && info.getNegotiatedProtocol() != null) {
            // The response counts as HTTP/3 when the negotiated protocol is HTTP/3 or QUIC.
            String protocol = info.getNegotiatedProtocol().toLowerCase(java.util.Locale.ROOT);
            isHttp3 = protocol.startsWith("h3") || protocol.contains("quic");
        }

        listener.onResponse(this.body.toByteArray(), isHttp3);
    }
}
