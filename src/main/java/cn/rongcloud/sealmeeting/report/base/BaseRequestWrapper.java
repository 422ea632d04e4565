/*
 * Wraps a request result listener so onSuccess and onError reach the wrapped listener first and
 * then the subclass's reportTimeout hook. timeout(limit) sets the limit and init() records the
 * start time on the shared TimeoutChecker, and both return this for chaining. A null wrapped
 * listener makes both callbacks do nothing.
 */
package cn.rongcloud.sealmeeting.report.base;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeetinglib.listener.RequestResultListener;


public abstract class BaseRequestWrapper implements RequestResultListener {
    protected RequestResultListener stub;
    protected TimeoutChecker timeoutChecker = new TimeoutChecker();

    public BaseRequestWrapper(RequestResultListener stub) {
        this.stub = stub;
    }

    public BaseRequestWrapper init(){
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onError(int code, String msg) {
        if(stub != null) {
            stub.onError(code, msg);
            reportTimeout();
        }
    }

    @Override
    public void onSuccess() {
        if(stub != null) {
            stub.onSuccess();
            reportTimeout();
        }
    }

    public abstract void reportTimeout();

    public BaseRequestWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }

}
