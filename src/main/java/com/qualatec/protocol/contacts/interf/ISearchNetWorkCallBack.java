/*
 * Generic callback for a network search. Success delivers the result with a uid, and failure
 * delivers an int code.
 */
package com.qualatec.protocol.contacts.interf;

public interface ISearchNetWorkCallBack<R> {
    void onSuccess(R result,String uid);

    void onError(int code);
}
