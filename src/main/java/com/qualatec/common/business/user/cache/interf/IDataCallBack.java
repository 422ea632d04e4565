/*
 * Result callback that reports a value together with its DataFrom source, or a failure with no
 * details.
 */
package com.qualatec.common.business.user.cache.interf;

import com.qualatec.common.business.user.interf.IUserDataCallBack;

/**
 * 数据读取返回接口
 */

public interface IDataCallBack<R> {
    void onSuccess(R data, IUserDataCallBack.DataFrom dataFrom);

    void onError();
}
