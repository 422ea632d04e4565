/*
 * Implements IContactDataCallBack with an empty onError, so errors are ignored unless a subclass
 * overrides it.
 */
package com.qualatec.protocol.userinfo.callback;

import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;

public abstract class AbstractDataCallBack<R> implements IContactDataCallBack<R> {
    @Override
    public void onError() {

    }
}
