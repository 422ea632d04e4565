/*
 * Puts a new sh0.a_2 on the builder passed to a, and offers a static factory typed as qh0.a_2.
 */
package app.rong.plugin;

import xh0.d_2;

public class PluginProvider implements d_2.c, qh0.a_2 {
    @Override
    public void a(d_2.b_2 builder) {
        builder.h(new sh0.a_2());
    }

    public static qh0.a_2 create() {
        return new PluginProvider();
    }
}
