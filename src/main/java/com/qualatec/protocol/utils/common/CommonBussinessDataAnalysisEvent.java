/*
 * Groups event name strings by feature; one names completed account deletion.
 */
package com.qualatec.protocol.utils.common;

public class CommonBussinessDataAnalysisEvent {

    public interface DeleteAccount {
        // 删除账号
        String SETTING_DELETE_ACCOUNT_COMPLETE = "settingDeleteAccountComplete";
    }

}
