/*
 * Holds what one request needs while it runs: its uuid, result callback, request handle and a
 * timeout timer. startTimer arms the timer with the uuid so the timeout listener learns which work
 * expired. release stops the timer and cancels the request.
 */
package cn.rongcloud.quic.utils.work;

import cn.rongcloud.net.UrlRequest;
import cn.rongcloud.rtc.media.http.HttpClient;

public final class CronetWork {

    private final String mUUID;
    private final HttpClient.ResultCallback mCallBack;
    private TimerUtils mTimerUtils;
    // The request handle is used to cancel the request.
    private UrlRequest mUrlRequest;
    //tag
    private final String mRequestIdentifier;

    public CronetWork(String uuid, String requestIdentifier, HttpClient.ResultCallback callback) {
        mUUID = uuid;
        mCallBack = callback;
        mTimerUtils = new TimerUtils();
        mRequestIdentifier = requestIdentifier;
    }


    public void cancelTimer() {
        if (mTimerUtils == null) {
            return;
        }
        mTimerUtils.release();
        // Dropping the timer makes later cancelTimer and release calls skip it; startTimer uses
        // this timer, so it belongs before any cancel.
        mTimerUtils = null;
    }

    public void release() {
        //Cancel timer
        cancelTimer();
        //Cancel request
        if (getUrlRequest() != null) {
            // A request is cancelled only if setUrlRequest stored one first.
            getUrlRequest().cancel();
        }
    }

    public HttpClient.ResultCallback getCallBack() {
        return mCallBack;
    }


    public String getRequestIdentifier() {
        return mRequestIdentifier;
    }

    public UrlRequest getUrlRequest() {
        return mUrlRequest;
    }

    public void setUrlRequest(UrlRequest urlRequest) {
        mUrlRequest = urlRequest;
    }

    // time out
    public void startTimer(long duration, ICronetWorkTimeoutListener listener) {
        mTimerUtils.startTimer(duration, mUUID, listener);
    }
}
