/*
 * Declares the contact selection call: select takes six inclusion flags and a Select_Response
 * callback that receives the chosen contacts as a ContactInfo array.
 */
package org.chromium.blink.mojom;

public interface ContactsManager
        extends org.chromium.mojo.bindings.Interface {

    void select(boolean includeNames, boolean includeEmails, boolean includeTelephones, boolean includeAddresses, boolean includeIcons, boolean includeMultiple, Select_Response callback);

    public interface Proxy extends ContactsManager, org.chromium.mojo.bindings.Interface.Proxy {}

    interface Select_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<ContactInfo[]> {}

}
