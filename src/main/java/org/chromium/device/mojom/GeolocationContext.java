package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

/**
 * The mojom interface device.mojom.GeolocationContext. This file was missing from the tree: it is written from GeolocationContext_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface GeolocationContext extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<GeolocationContext, Proxy> MANAGER = GeolocationContext_Internal.MANAGER;

    interface Proxy extends GeolocationContext, org.chromium.mojo.bindings.Interface.Proxy {}

    void bindGeolocation(InterfaceRequest<Geolocation> geolocation, Url url);
    void setOverride(Geoposition position);
    void clearOverride();

}
