/*
 * Declares four calls on a digital goods service, each answering through a callback whose first
 * argument is an Integer code. consume returns only that code, getDetails adds an ItemDetails
 * array, and the two listing calls add PurchaseReference arrays. A3 points to the manager in
 * DigitalGoods_Internal.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface DigitalGoods extends Interface {
    public static final Interface.Manager<DigitalGoods, Proxy> A3 = DigitalGoods_Internal.MANAGER;

    void consume(String purchaseToken, Consume_Response callback);

    void getDetails(String[] skus, GetDetails_Response callback);

    void listPurchaseHistory(ListPurchaseHistory_Response callback);

    void listPurchases(ListPurchases_Response callback);

    public interface Consume_Response extends Callbacks.Callback1<Integer> {
    }

    public interface GetDetails_Response extends Callbacks.Callback2<Integer, ItemDetails[]> {
    }

    public interface ListPurchaseHistory_Response extends Callbacks.Callback2<Integer, PurchaseReference[]> {
    }

    public interface ListPurchases_Response extends Callbacks.Callback2<Integer, PurchaseReference[]> {
    }

    public interface Proxy extends DigitalGoods, Interface.Proxy {
    }
}
