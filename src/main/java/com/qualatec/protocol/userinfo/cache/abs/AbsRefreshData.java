/*
 * Refreshes one object in place through refresh, then returns that same object.
 */
package com.qualatec.protocol.userinfo.cache.abs;

public abstract class AbsRefreshData<R> {
    public R getData(R data) {
        refresh(data);
        return data;
    }

    public abstract void refresh(R data);
}
