/*
 * Calls refresh on each element of the list in order, changing the elements in place, and returns
 * the same list instance. An empty list is returned untouched.
 */
package com.qualatec.protocol.userinfo.cache.abs;

import com.qualatec.protocol.userinfo.cache.interf.IRefreshListData;

import java.util.List;

public abstract class AbsRefreshListData<R> implements IRefreshListData<R> {
    @Override
    public List<R> getData(List<R> rs) {
        for (R data : rs) {
            refresh(data);
        }
        return rs;
    }

    public abstract void refresh(R data);
}
