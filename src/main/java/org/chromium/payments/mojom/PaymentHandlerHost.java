package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface payments.mojom.PaymentHandlerHost. This file was missing from the tree: it is written from PaymentHandlerHost_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface PaymentHandlerHost extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<PaymentHandlerHost, Proxy> MANAGER = PaymentHandlerHost_Internal.MANAGER;

    interface Proxy extends PaymentHandlerHost, org.chromium.mojo.bindings.Interface.Proxy {}

    void changePaymentMethod(PaymentHandlerMethodData methodData, PaymentHandlerHost.ChangePaymentMethod_Response callback_);
    void changeShippingOption(String shippingOptionId, PaymentHandlerHost.ChangeShippingOption_Response callback_);
    void changeShippingAddress(PaymentAddress address, PaymentHandlerHost.ChangeShippingAddress_Response callback_);

    interface ChangePaymentMethod_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface ChangeShippingAddress_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface ChangeShippingOption_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
