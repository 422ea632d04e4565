/*
 * Declares the storage-area interface as six calls: addObserver has no reply, and the other five
 * report results through their own callback types. Each response type fixes the values it
 * delivers; Get_Response, for example, hands back a Boolean together with a byte array, and the
 * others a single value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface StorageArea extends Interface {
    public interface DeleteAll_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface Delete_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface GetAll_Response extends Callbacks.Callback1<KeyValue[]> {
    }

    /**
     * Callback2 delivers two values at once, the Boolean first, then the byte array.
     */
    public interface Get_Response extends Callbacks.Callback2<Boolean, byte[]> {
    }

    public interface Put_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface Proxy extends StorageArea, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void addObserver(StorageAreaObserver observer);

    void deleteAll(String source, StorageAreaObserver observer, DeleteAll_Response callback);

    void delete(byte[] key, byte[] oldValue, String source, Delete_Response callback);

    void getAll(StorageAreaObserver observer, GetAll_Response callback);

    void get(byte[] key, Get_Response callback);

    void put(byte[] key, byte[] value, byte[] oldValue, String source, Put_Response callback);
}
