/*
 * Sends the created offer from the probe thread, passing the second element of the room pair to
 * sendOffer as the token.
 */
package probe;

import cn.rongcloud.rtc.core.SessionDescription;

public class OfferRunnable implements Runnable {

    public final OfferCallback offerCallback;
    public final SessionDescription description;

    public OfferRunnable(OfferCallback offerCallback, SessionDescription description) {
        this.offerCallback = offerCallback;
        this.description = description;
    }

    @Override
    public void run() {
        offerCallback.manager.sendOffer(this.description, offerCallback.pair.second);
    }
}
