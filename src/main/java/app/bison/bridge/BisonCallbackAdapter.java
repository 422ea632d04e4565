/*
 * Holds a d0_2.a_2 delegate, fixed at construction, behind the v_2.a_2 callback interface.
 */
package app.bison.bridge;

import im.shimo.bison.internal.d0_2;
import im.shimo.bison.v_2;

public final class BisonCallbackAdapter implements v_2.a_2 {
    public final d0_2.a_2 delegate;

    public BisonCallbackAdapter(d0_2.a_2 delegate) {
        this.delegate = delegate;
    }
}
