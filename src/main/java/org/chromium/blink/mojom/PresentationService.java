/*
 * Declares the Java side of a presentation message interface. Callers use Proxy, which is both a
 * PresentationService and an Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

/**
 * Only startPresentation and reconnectPresentation take a reply callback, which receives
 * a connection result and an error. The other calls return nothing.
 */
public interface PresentationService extends Interface {

    /**
     * Both reply types share the same two type parameters but stay distinct, so each reply
     * callback fits only its own call.
     */
    public interface ReconnectPresentation_Response extends Callbacks.Callback2<PresentationConnectionResult, PresentationError> {
    }

    public interface StartPresentation_Response extends Callbacks.Callback2<PresentationConnectionResult, PresentationError> {
    }

    void D6(Url[] urlArr);

    void L9(PresentationController presentationController);

    void reconnectPresentation(Url[] urlArr, String str, ReconnectPresentation_Response reconnectPresentation_Response);

    void startPresentation(Url[] urlArr, StartPresentation_Response startPresentation_Response);

    void an(PresentationReceiver presentationReceiver);

    void c4(Url url, String str);

    void dl(Url url);

    void fk(Url url);

    void ze(Url url, String str);

    /**
     * Joins the service methods with Interface.Proxy, so one object can make calls and also act as
     * a proxy.
     */
    public interface Proxy extends PresentationService, Interface.Proxy {
    }
}
