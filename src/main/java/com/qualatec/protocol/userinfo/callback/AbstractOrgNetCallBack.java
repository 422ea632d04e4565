/*
 * Base for network callbacks that keeps the organization code passed to its constructor in a
 * protected field for subclasses to use when handling results.
 */
package com.qualatec.protocol.userinfo.callback;

import com.qualatec.protocol.userinfo.interf.INetCallBack;

public abstract class AbstractOrgNetCallBack<T> implements INetCallBack<T> {
    protected String orgCode;

    public AbstractOrgNetCallBack(String orgCode) {
        this.orgCode = orgCode;
    }
}
