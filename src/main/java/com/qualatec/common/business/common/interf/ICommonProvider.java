/*
 * Contract for the router-provided service that CommonProvider wraps. It covers app-wide feature
 * flags, names, keys, server address, chat mode, workbench settings and logout.
 */
package com.qualatec.common.business.common.interf;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.common.business.common.model.UserChatMode;

public interface ICommonProvider extends IProvider{
    boolean enableCloudLog();
    boolean isSupportChinese();
    boolean enableWebMeeting();
    String getDefaultOrgCode();
    String getDisplayAppName();
    UserChatMode getUserChatMode();
    String getBeemAppKey();
    IWorkbench getWorkbench();
    boolean isMessageAttachedUserInfo();
    boolean getIsLogout();
    boolean isMinIO();
    boolean isOss();
    int getMeetingRecordRetryContinuesTimeout();
    void logout();
    String getBeemServer();
}
