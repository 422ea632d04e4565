/*
 * Reports a loaded value with its source (cache, database or network), or reports a failure.
 */
package com.qualatec.protocol.userinfo.cache.interf;

import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;

public interface IDataCallBack<R> {
    void onSuccess(R data, IUserDataCallBack.DataFrom dataFrom);

    void onError();
}
