/*
 * Groups analytics event name strings by business area; the nested interface holds the
 * account-deletion event names.
 */
package com.qualatec.common.business.utils.common;

/**
 * @ClassName: CommonBussinessDataAnalysisEvent
 */
public class CommonBussinessDataAnalysisEvent {

    //删除账号业务相关的事件
    public interface DeleteAccount {
        String SETTING_DELETE_ACCOUNT_COMPLETE = "settingDeleteAccountComplete";
    }
}
