/*
 * Contact data callback with an empty error handler, so subclasses implement only onSuccess.
 */
package com.qualatec.protocol.userinfo.callback;

public abstract class AbstractContactDataCallBack<R> extends AbstractDataCallBack<R> {
    @Override
    public void onError() {

    }
}
