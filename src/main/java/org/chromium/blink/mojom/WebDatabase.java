/*
 * Declares an interface of two calls that each take an origin and a String16 name, one of them
 * also a long, plus a caller-side Proxy form.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.internal.mojom.Origin;

public interface WebDatabase extends Interface {


    public interface Proxy extends WebDatabase, Interface.Proxy {}

    void L2(Origin origin, String16 databaseName, long size);


    void M2(Origin origin, String16 databaseName);

}
