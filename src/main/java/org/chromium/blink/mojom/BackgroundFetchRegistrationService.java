package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.skia.mojom.BitmapN32;

/**
 * The mojom interface blink.mojom.BackgroundFetchRegistrationService. This file was missing from the tree: it is written from BackgroundFetchRegistrationService_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface BackgroundFetchRegistrationService extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<BackgroundFetchRegistrationService, Proxy> MANAGER = BackgroundFetchRegistrationService_Internal.MANAGER;

    interface Proxy extends BackgroundFetchRegistrationService, org.chromium.mojo.bindings.Interface.Proxy {}

    void matchRequests(FetchApiRequest request, CacheQueryOptions options, boolean matchAll, MatchRequests_Response callback);
    void addObserver(BackgroundFetchRegistrationObserver observer);
    void updateUi(String title, BitmapN32 icon, UpdateUi_Response callback);
    void abort(Abort_Response callback);

    interface Abort_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface MatchRequests_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<BackgroundFetchSettledFetch[]> {}
    interface UpdateUi_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
}
