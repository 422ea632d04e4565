/*
 * Listener for changes to which orgs the user can see, each event carrying the affected org ids;
 * AvailableOrgListManger dispatches to it.
 */
package com.qualatec.common.business.org.interf;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface IOrgListChangedCallBack {
    //用户加入了部门
    public void onOrgJoin(List<String> newAvailableOrgList);
    //用户离开了部门
    public void onOrgQuit(List<String> newUnAvailableOrgList);
    //用户被踢出了部门
    public void onOrgKicked(List<String> newUnAvailableOrgList);
    //org的信息有变更
    public void onOrgInfoChange(List<String> changeOrgList);

}
