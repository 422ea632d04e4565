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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface network.mojom.SimpleCacheEntry. This file was missing from the tree: it is written from SimpleCacheEntry_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface SimpleCacheEntry extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<SimpleCacheEntry, Proxy> MANAGER = SimpleCacheEntry_Internal.MANAGER;

    interface Proxy extends SimpleCacheEntry, org.chromium.mojo.bindings.Interface.Proxy {}

    void writeData(int index, int offset, byte[] data, boolean truncate, SimpleCacheEntry.WriteData_Response callback);
    void readSparseData(int offset, int length, SimpleCacheEntry.ReadSparseData_Response callback);
    void close(SimpleCacheEntry.Close_Response callback);
    void readData(int index, int offset, int length, SimpleCacheEntry.ReadData_Response callback);
    void writeSparseData(int offset, byte[] data, SimpleCacheEntry.WriteSparseData_Response callback);

    interface Close_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface ReadData_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<byte[], Integer> {}
    interface ReadSparseData_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<byte[], Integer> {}
    interface WriteData_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface WriteSparseData_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
}
