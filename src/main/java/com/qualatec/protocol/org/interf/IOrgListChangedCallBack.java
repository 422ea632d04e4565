/*
 * Listener for org list changes; each event carries a list, so one call can cover several org
 * codes.
 */
package com.qualatec.protocol.org.interf;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface IOrgListChangedCallBack {
    void onOrgInfoChange(List<String> orgCodeList);

    void onOrgQuit(List<String> orgCodeList);

    void onOrgJoin(List<String> orgCodeList);

    void onOrgKicked(List<String> orgCodeList);
}
