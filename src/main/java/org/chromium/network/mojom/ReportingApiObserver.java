package org.chromium.network.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface network.mojom.ReportingApiObserver. This file was missing from the tree: it is written from ReportingApiObserver_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface ReportingApiObserver extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<ReportingApiObserver, Proxy> MANAGER = ReportingApiObserver_Internal.MANAGER;

    interface Proxy extends ReportingApiObserver, org.chromium.mojo.bindings.Interface.Proxy {}

    void onReportUpdated(ReportingApiReport report);
    void onReportAdded(ReportingApiReport report);
    void onEndpointsUpdated(ReportingApiEndpoint[] endpoints);

}
