/*
 * Calls refresh on the given object, then returns that same object.
 */
package com.qualatec.protocol.userinfo.callback;

public abstract class AbstractRefreshData<R> {
    public R getData(R data) {
        refresh(data);
        return data;
    }

    public abstract void refresh(R data);
}
