/*
 * List counterpart of IRefreshData; AbsRefreshListData refreshes the elements in place and returns
 * the input list.
 */
package com.qualatec.common.business.user.cache.interf;

import java.util.List;

/**
 * 获取组数据刷新接口
 */

public interface IRefreshListData<R> {
    List<R> getData(List<R> list);
}
