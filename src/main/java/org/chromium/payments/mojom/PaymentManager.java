/*
 * Declares the payment-instrument manager interface as Mojo sees it. Each call that produces a
 * result takes a nested *_Response callback, and the callback's type fixes what it receives: an
 * Integer, preceded by a PaymentInstrument for the get call and by a String array for the keys
 * call. registerOrigin and removeInstrument take no callback. Proxy joins this interface with
 * Interface.Proxy, so a remote end is called through the same methods.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public  interface PaymentManager extends Interface  {



    public interface SetPaymentInstrument_Response extends Callbacks.Callback1<Integer> {

    }


    public interface GetPaymentInstrument_Response extends Callbacks.Callback2<PaymentInstrument, Integer> {

    }


    public interface DeletePaymentInstrument_Response extends Callbacks.Callback1<Integer> {

    }


    public interface KeysOfPaymentInstruments_Response extends Callbacks.Callback2<String[], Integer> {

    }


    public interface HasPaymentInstrument_Response extends Callbacks.Callback1<Integer> {

    }


    public interface ClearPaymentInstruments_Response extends Callbacks.Callback1<Integer> {

    }


    public interface EnableDelegations_Response extends Callbacks.Callback1<Integer> {

    }



    /**
     * Like removeInstrument, this call has no callback parameter, so nothing comes back through
     * this method.
     */
    void registerOrigin(
            Url gtkUrl, 
            String antiPharmingString
            );


    void clearPaymentInstruments(



        ClearPaymentInstruments_Response  callback
    );



    void setPaymentInstrument(
            String instrumentKey, 

            PaymentInstrument details, 



        SetPaymentInstrument_Response  callback
    );


    void getPaymentInstrument(
            String instrumentKey, 



        GetPaymentInstrument_Response  callback
    );


    void getKeysOfPaymentInstruments(



        KeysOfPaymentInstruments_Response  callback
    );


    void deletePaymentInstrument(
            String instrumentKey, 



        DeletePaymentInstrument_Response  callback
    );


    void removeInstrument(
            String instrumentKey
            );


    void hasPaymentInstrument(
            String instrumentKey, 



        HasPaymentInstrument_Response  callback
    );


    void enableDelegations(
            int[] delegationsToAdd, 



        EnableDelegations_Response  callback
    );





    interface Proxy extends PaymentManager, Interface.Proxy {


    }


}
