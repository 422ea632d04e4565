/*
 * Template for refreshing one value in place: getData hands the object to the subclass's refresh
 * and returns that same instance.
 */
package com.qualatec.common.business.user.cache.abs;

import com.qualatec.common.business.user.cache.interf.IRefreshData;

/**
 * 抽象获取数据刷新类
 */

public abstract class AbsRefreshData<R extends Object> implements IRefreshData<R> {

    @Override
    public R getData(R data) {
        refresh(data);
        return data;
    }

    public abstract void refresh(R data);
}
