/*
 * Typed-value callback, where the combined value-and-code callback has an empty default.
 */
package app.callback2;

import call.model.CallErrorCode;

public abstract class ValueListener<T> implements RtcEventListener {
    public void onDataResult(T data , CallErrorCode code){

    }

    public abstract void onData(T msg);

}
