/*
 * Declares the callback that receives a payment handler's results through three methods:
 * onResponse with a PaymentHandlerResponse, onCanMakePayment and onResult. None of the three takes
 * a reply callback. MANAGER is the one defined in PaymentHandlerResponseCallback_Internal.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PaymentHandlerResponseCallback extends Interface {



    public static final Interface.Manager<PaymentHandlerResponseCallback, PaymentHandlerResponseCallback.Proxy> MANAGER = PaymentHandlerResponseCallback_Internal.MANAGER;



    void onResponse(PaymentHandlerResponse response);

    void onCanMakePayment(CanMakePaymentResponse response);

    void onResult(boolean result);


    /**
     * Lets one proxy object be used both as this callback and as a bindings Interface.Proxy.
     */
    interface Proxy extends PaymentHandlerResponseCallback, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
