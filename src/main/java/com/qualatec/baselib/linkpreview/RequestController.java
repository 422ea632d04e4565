package com.qualatec.baselib.linkpreview;

import okhttp3.Call;

/**
 * A link preview fetch in flight. cancel() stops it; a cancelled fetch reports nothing to its
 * callback.
 */
public class RequestController {

    private volatile boolean canceled;
    private volatile Call call;

    RequestController() {
    }

    void setCall(Call call) {
        this.call = call;
        if (canceled) {
            call.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
