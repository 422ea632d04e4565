/*
 * Collects the body of one request and reports it to an ICronetResultCallback. Redirects are
 * followed. A 200 status starts a read loop: onReadCompleted copies each filled 1 KB direct buffer
 * into an in-memory stream and asks for the next read, and onSucceeded hands over the whole body
 * together with whether an alt-svc header came back. Any other status cancels the request and
 * reports the status itself as the failure code. onFailed maps the library exception to an RTC
 * error code.
 */
package cn.rongcloud.quic;

import cn.rongcloud.net.CronetException;
import cn.rongcloud.net.NetworkException;
import cn.rongcloud.net.QuicException;
import cn.rongcloud.net.UrlRequest;
import cn.rongcloud.net.UrlResponseInfo;
import cn.rongcloud.quic.utils.QUICPluginUtils;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.utils.ReportUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;

public final class CronetReceiveCallBack extends UrlRequest.Callback {

    //callback
    private final ICronetResultCallback mCallback;
    //tag
    private final String mRequestIdentifier;
    // Reads blocks of 1KB at a time.
    private static final int BYTE_BUFFER_CAPACITY_BYTES = 1024;
    // We allocate these objects only once to avoid making repeated allocations.
    private final ByteArrayOutputStream bytesReceived = new ByteArrayOutputStream();
    /**
     * Writes through this channel land in bytesReceived, so each ByteBuffer can be drained
     * straight into the collected body.
     */
    private final WritableByteChannel receiveChannel = Channels.newChannel(bytesReceived);

    /**
     * Creates the callback that collects the response of a Cronet request.
     *
     * @param requestIdentifier identifier of the request, used in reports.
     * @param callback          callback
     */
    public CronetReceiveCallBack(String requestIdentifier, ICronetResultCallback callback) {
        mCallback = callback;
        mRequestIdentifier = requestIdentifier;
    }

    //Error code mapping
    private int getErrorCode(CronetException cronetException) {
        // Any exception that is not a NetworkException yields the generic HTTP error value; for
        // example, a plain CronetException returns RongRTCCodeHttpError's value.
        RTCErrorCode errorCode = RTCErrorCode.RongRTCCodeHttpError;
        int code = errorCode.getValue();

        if (!(cronetException instanceof NetworkException)) {
            return code;
        }

        int realErrorCode = ((NetworkException) cronetException).getErrorCode();
        debugLog("getErrorCode : " + realErrorCode);
        // Codes without a mapping are returned unchanged.
        code = realErrorCode;
        // Only codes 2, 3, 5, 6, 10 and 11 are translated. Codes 2 and 3 become
        // network-unavailable, 5 becomes the HTTP error and 6 the HTTP timeout. For 3 and 10, a
        // QuicException's detailed QUIC code wins. For 11, a nonzero internal code replaces the
        // raw one, so 11 with internal code 0 stays 11.
        switch (realErrorCode) {
            case 2:
                code = RTCErrorCode.RongRTCCodeNetworkUnavailable.getValue();
                break;
            case 3:
                code = RTCErrorCode.RongRTCCodeNetworkUnavailable.getValue();
                if (cronetException instanceof QuicException) {
                    code = ((QuicException) cronetException).getQuicDetailedErrorCode();
                }
                break;
            case 5:
                code = RTCErrorCode.RongRTCCodeHttpError.getValue();
                break;
            case 6:
                code = RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue();
                break;
            case 10:
                if (cronetException instanceof QuicException) {
                    code = ((QuicException) cronetException).getQuicDetailedErrorCode();
                }
                break;
            case 11:
                int internalErrorCode = ((NetworkException) cronetException).getCronetInternalErrorCode();
                if (internalErrorCode != 0) {
                    code = internalErrorCode;
                }
                break;
            default:
                break;
        }
        return code;
    }


    @Override
    public void onCanceled(UrlRequest request, UrlResponseInfo info) {
        // Only logs; when the cancel came from onResponseStarted, the failure has already been
        // reported there.
        super.onCanceled(request, info);
        debugLog(">>>>onCanceled");
    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error) {
        // Reports the request's current state under the request identifier before the error is
        // mapped.
        QUICPluginUtils.getUrlRequestState(request, mRequestIdentifier);
        // The mapped int goes through RTCErrorCode.valueOf, so the callback gets that enum's value
        // rather than the raw mapped number.
        RTCErrorCode errorCode = RTCErrorCode.valueOf(getErrorCode(error));
        debugLog(">>>>onFailed : " + errorCode.getValue());
        if (mCallback != null) {
            mCallback.onFailure(errorCode.getValue());
        }
    }

    @Override
    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer) throws Exception {
        debugLog(">>>>onReadCompleted->capacity : " + byteBuffer.capacity());
        // Copy all received bytes into an array bytes collector
        ((Buffer) byteBuffer).flip();
        try {
            // flip set the limit to what the read filled and the position to zero, so this write
            // drains exactly the received bytes.
            receiveChannel.write(byteBuffer);
        } catch (IOException e) {
            // A failed copy is only reported and reading continues, so the collected body can lack
            // that block.
            ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "header|desc",
                    new Object[]{mRequestIdentifier, "IOException during ByteBuffer read. Details: " + e});
        }
        ((Buffer) byteBuffer).clear();
        // clear empties the same direct buffer for reuse; each read leads to another
        // onReadCompleted until the body ends and onSucceeded fires.
        request.read(byteBuffer);
    }

    @Override
    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) throws Exception {
        debugLog(">>>>onRedirectReceived");
        // Every redirect is followed without checking the new location.
        request.followRedirect();
    }

    @Override
    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) throws Exception {
        // With no response info the status stays -200, which fails the request with code -200.
        int httpStatusCode = -200;
        if (info != null) {
            httpStatusCode = info.getHttpStatusCode();
        }
        debugLog(">>>>onResponseStarted:httpStatusCode : " + httpStatusCode);
        if (httpStatusCode == 200) {
            // Only status 200 reads the body, starting with one 1 KB direct buffer that
            // onReadCompleted keeps refilling.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(BYTE_BUFFER_CAPACITY_BYTES);
            request.read(byteBuffer);
        } else {
            // Any other status, for example 404 or 204, cancels the request and passes the status
            // itself to onFailure.
            request.cancel();
            if (mCallback != null) {
                mCallback.onFailure(httpStatusCode);
            }
        }
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        debugLog(">>>>onSucceeded->size : " + bytesReceived.size());
        boolean hasAltSvc = false;
        if (info != null && info.getAllHeaders() != null) {
            // hasAltSvc reports whether the header map contains the key alt-svc, written in lower
            // case.
            hasAltSvc = info.getAllHeaders().containsKey("alt-svc");
        }
        if (mCallback != null) {
            // toByteArray returns everything collected across all reads; an empty body gives an
            // empty array.
            mCallback.onResponse(bytesReceived.toByteArray(), hasAltSvc);
        }
    }

    // Debug logging is disabled.
    private void debugLog(String content) {
    }
}
