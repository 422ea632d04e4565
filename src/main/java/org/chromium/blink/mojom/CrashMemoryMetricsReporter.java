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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnsafeSharedMemoryRegion;

/**
 * The mojom interface blink.mojom.CrashMemoryMetricsReporter. This file was missing from the tree: it is written from CrashMemoryMetricsReporter_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface CrashMemoryMetricsReporter extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<CrashMemoryMetricsReporter, Proxy> MANAGER = CrashMemoryMetricsReporter_Internal.MANAGER;

    interface Proxy extends CrashMemoryMetricsReporter, org.chromium.mojo.bindings.Interface.Proxy {}

    void reportMemoryRegion(UnsafeSharedMemoryRegion sharedMemory);

}
