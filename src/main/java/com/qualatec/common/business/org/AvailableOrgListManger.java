/*
 * Broadcasts changes in the user's visible org list to registered listeners. Callers report joins,
 * quits, kicks and info changes as lists of org ids, and each report is passed unchanged to every
 * registered callback in registration order. The listener list is created only on the first
 * registration, so any report made before then reaches no one. One shared instance is reached
 * through getInstance.
 */
package com.qualatec.common.business.org;

import androidx.annotation.Keep;

import com.qualatec.common.business.org.interf.IOrgListChangedCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 可见的部门的变化通知
 */
@Keep
public class AvailableOrgListManger {
    /**
     * Copy-on-write, so a callback can unregister itself during a dispatch without disturbing the
     * loop; the contains() check in register keeps each callback in the list once.
     */
    private List<IOrgListChangedCallBack> callBackList;

    public void joinOrg(List<String> orgIdList) {
        if (callBackList != null) {
            for (IOrgListChangedCallBack callBack : callBackList) {
                callBack.onOrgJoin(orgIdList);
            }
        }
    }

    public void kickedOrg(List<String> orgIdList) {
        if (callBackList != null) {
            for (IOrgListChangedCallBack callBack : callBackList) {
                callBack.onOrgKicked(orgIdList);
            }
        }
    }

    public void orgInfoChange(List<String> orgIdList) {
        if (callBackList != null) {
            for (IOrgListChangedCallBack callBack : callBackList) {
                callBack.onOrgInfoChange(orgIdList);
            }
        }
    }

    public void quitOrg(List<String> orgIdList) {
        if (callBackList != null) {
            for (IOrgListChangedCallBack callBack : callBackList) {
                callBack.onOrgQuit(orgIdList);
            }
        }
    }
    public void registerOrgListChangedListener(IOrgListChangedCallBack callBack) {
        if (null == callBackList) {
            callBackList = new CopyOnWriteArrayList<>();
        }
        if (!callBackList.contains(callBack)) {
            callBackList.add(callBack);
        }
    }
    public void unregisterOrgListChangedListener(IOrgListChangedCallBack callBack) {
        if (null == callBackList) {
            return;
        }
        callBackList.remove(callBack);
    }

    /**
     * Holder class: the instance is built the first time getInstance reads this field.
     */
    public static class AvailableOrgListManagerHolder {
        public final static AvailableOrgListManger instance = new AvailableOrgListManger();
    }

    public static AvailableOrgListManger getInstance() {
        return AvailableOrgListManagerHolder.instance;
    }
}
