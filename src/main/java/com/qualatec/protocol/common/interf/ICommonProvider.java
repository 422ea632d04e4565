/*
 * An ARouter IProvider contract through which shared code reads app-wide settings from whichever
 * module implements it. It covers language support, the storage backend flags, RTC, Beem and
 * workbench settings, the chat mode, the default org code, logout state and meeting and log
 * options.
 */
package com.qualatec.protocol.common.interf;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.config.RtcSysConfigEntity;

import io.rong.imlib.model.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ICommonProvider extends IProvider {

    public boolean isSupportChinese();

    public IWorkbench getWorkbench();

    public boolean isOss();

    public boolean isMinIO();

    public RtcSysConfigEntity getRtcSysConfig();

    public void logout();
    public boolean getIsLogout();

    public String getDisplayAppName();

    public boolean enableWebMeeting();

    public boolean enableCloudLog();

    public boolean isMessageAttachedUserInfo();

    String getBeemServer();

    String getBeemAppKey();

    String getDefaultOrgCode();

    UserChatMode getUserChatMode();

    public int getMeetingRecordRetryContinuesTimeout();

    /**
     * The delay is not returned. It is delivered by invoking callback with an Integer, and the
     * Unit type is just Kotlin's no-value return for that function.
     */
    void getKickOutMessageDelay(String conversationId, String selfUserId, String document_channel_id,
                                Conversation.ConversationType conversationType,
                                Function1<Integer, Unit> callback);
}
