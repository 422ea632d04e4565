/*
 * Declares the calls a document makes on shared storage: adding a worklet module, running worklet
 * operations, and appending, setting, clearing or deleting entries. Every method takes a callback
 * whose arguments are a Boolean and a String; the URL-selection callback also carries a Url. Keys
 * and values travel as SharedStorageKeyArgument and SharedStorageValueArgument structs, and
 * operation data travels as a byte array. Proxy joins this interface with Interface.Proxy for the
 * sending side.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SharedStorageDocumentService extends Interface {


    interface AddModuleOnWorklet_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, String> { }

    void addModuleOnWorklet(org.chromium.url.mojom.Url moduleScriptUrl, AddModuleOnWorklet_Response callback);


    interface RunOperationOnWorklet_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, String> { }

    void runOperationOnWorklet(String name, byte[] serializedData, RunOperationOnWorklet_Response callback);


    interface RunUrlSelectionOperationOnWorklet_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<Boolean, String, org.chromium.url.mojom.Url> { }

    void runUrlSelectionOperationOnWorklet(String name, org.chromium.url.mojom.Url[] urlsWithMetadata, byte[] serializedData, RunUrlSelectionOperationOnWorklet_Response callback);


    interface SharedStorageAppend_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, String> { }

    void append(SharedStorageKeyArgument key, SharedStorageValueArgument value, SharedStorageAppend_Response callback);


    interface SharedStorageSet_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, String> { }

    void set(SharedStorageKeyArgument key, SharedStorageValueArgument value, boolean ignoreIfPresent, SharedStorageSet_Response callback);


    interface SharedStorageClear_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, String> { }

    void clear(SharedStorageClear_Response callback);


    interface SharedStorageDelete_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, String> { }

    void delete(SharedStorageKeyArgument key, SharedStorageDelete_Response callback);

    interface Proxy extends SharedStorageDocumentService, Interface.Proxy {
    }
}
