/*
 * Bridges the offer-creation result back to RTCProbeManager: success posts an OfferRunnable onto
 * its probe thread, and failure goes to fail. The room pair travels along so that its second
 * element can serve as the token.
 */
package probe;

import android.util.Pair;

import app.rtc.callback.DocsFileBinder;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.SessionDescription;

public class OfferCallback extends DocsFileBinder<SessionDescription> {

    public final RTCProbeManager manager;
    public final Pair<String, String> pair;

    public OfferCallback(RTCProbeManager manager, Pair<String, String> pair) {
        this.manager = manager;
        this.pair = pair;
    }

    @Override
    public void onSuccess(SessionDescription data) {
        manager.post(new OfferRunnable(this, data));
    }

    @Override
    public void onFailed(RTCErrorCode errorCode) {
        manager.fail(errorCode);
    }
}
