/*
 * Contract for taking a value and returning it refreshed; AbsRefreshData returns the same
 * instance.
 */
package com.qualatec.common.business.user.cache.interf;

/**
 * 获取数据刷新接口
 */

public interface IRefreshData<R> {
    R getData(R data);
}
