/*
 * Declares one call that takes a string and answers through a callback with an Integer code and a
 * DigitalGoods instance.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface DigitalGoodsFactory extends Interface {
    void createDigitalGoods(String str, CreateDigitalGoods_Response createDigitalGoods_Response);

    public interface CreateDigitalGoods_Response extends Callbacks.Callback2<Integer, DigitalGoods> {
    }

    public interface Proxy extends DigitalGoodsFactory, Interface.Proxy {
    }
}
