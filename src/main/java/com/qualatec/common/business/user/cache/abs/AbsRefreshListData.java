/*
 * Applies the subclass's refresh to each list element in order, mutating the elements in place,
 * and returns the same list instance it was given.
 */
package com.qualatec.common.business.user.cache.abs;

import com.qualatec.common.business.user.cache.interf.IRefreshListData;

import java.util.List;

/**
 * 抽象获取组数据刷新类
 */

public abstract class AbsRefreshListData<R extends Object> implements IRefreshListData<R> {

    @Override
    public List<R> getData(List<R> list) {
        // An empty list comes back unchanged, and a null list throws NullPointerException.
        for (R data : list) {
            refresh(data);
        }
        return list;
    }

    public abstract void refresh(R data);
}
