package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface blink.mojom.QuotaChangeListener. This file was missing from the tree: it is written from QuotaChangeListener_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface QuotaChangeListener extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<QuotaChangeListener, Proxy> MANAGER = QuotaChangeListener_Internal.manager;
    org.chromium.mojo.bindings.Interface.Manager<QuotaChangeListener, Proxy> manager = QuotaChangeListener_Internal.manager;

    interface Proxy extends QuotaChangeListener, org.chromium.mojo.bindings.Interface.Proxy {}

    void notifyQuotaChanged();

}
