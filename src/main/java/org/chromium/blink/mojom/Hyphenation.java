/*
 * Declares one method, openDictionary, which takes a locale string and answers through a
 * one-argument callback carrying a ReadOnlyFile. Proxy combines the interface with
 * Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyFile;

public interface Hyphenation extends Interface {


    interface OpenDictionary_Response extends Callbacks.Callback1<ReadOnlyFile> {}


    void openDictionary(String locale, OpenDictionary_Response callback);

    interface Proxy extends Hyphenation, Interface.Proxy {}
}
