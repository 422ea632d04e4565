/*
 * Fans organization membership events out to registered IOrgListChangedCallBack listeners.
 * joinOrg, kickedOrg, orgInfoChange and quitOrg each call the matching callback on every listener,
 * synchronously on the caller's thread and in registration order. Before the first registration
 * the list is null and these calls do nothing. getInstance returns one shared instance, but the
 * public constructor also allows separate instances with their own lists.
 */
package com.qualatec.protocol.org;

import androidx.annotation.Keep;

import com.qualatec.protocol.org.interf.IOrgListChangedCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class AvailableOrgListManger {

    public AvailableOrgListManger() {
    }

    public static AvailableOrgListManger getInstance() {
        return AvailableOrgListManger.InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final AvailableOrgListManger INSTANCE = new AvailableOrgListManger();
    }

    /**
     * Created on first registration; being copy-on-write, dispatch loops iterate a snapshot, so a
     * listener may unregister itself during a callback without a ConcurrentModificationException.
     */
    private List<IOrgListChangedCallBack> callBackList;


    /**
     * 加入组织
     */
    public void joinOrg(List<String> orgIds) {
        if (null == callBackList) {
            return;
        }
        for (IOrgListChangedCallBack item : callBackList) {
            item.onOrgJoin(orgIds);
        }
    }

    /**
     * 被踢出组织
     */
    public void kickedOrg(List<String> orgIds) {
        if (null == callBackList) {
            return;
        }
        for (IOrgListChangedCallBack item : callBackList) {
            item.onOrgKicked(orgIds);
        }
    }

    /**
     * 组织信息变更
     */
    public void orgInfoChange(List<String> orgIds) {
        if (null == callBackList) {
            return;
        }
        for (IOrgListChangedCallBack item : callBackList) {
            item.onOrgInfoChange(orgIds);
        }
    }

    /**
     * 退出组织
     */
    public void quitOrg(List<String> orgIds) {
        if (null == callBackList) {
            return;
        }
        for (IOrgListChangedCallBack item : callBackList) {
            item.onOrgQuit(orgIds);
        }
    }

    /**
     * 注册组织信息对象
     */
    public void registerOrgListChangedListener(IOrgListChangedCallBack orgListChangedCallBack) {
        if (null == callBackList) {
            callBackList = new CopyOnWriteArrayList<>();
        }
        // A listener that is already present (by equals) is not added twice, so it gets each event
        // once.
        if (!callBackList.contains(orgListChangedCallBack)) {
            callBackList.add(orgListChangedCallBack);
        }

    }

    /**
     * 解注册组织信息对象
     */
    public void unregisterOrgListChangedListener(IOrgListChangedCallBack orgListChangedCallBack) {
        if (null == callBackList) {
            return;
        }
        callBackList.remove(orgListChangedCallBack);
    }
}
