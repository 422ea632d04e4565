package com.qualatec.protocol.common;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.common.interf.ICommonProvider;
import com.qualatec.protocol.common.interf.IWorkbench;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.config.RtcSysConfigEntity;

import io.rong.imlib.model.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Singleton front for the routed ICommonProvider. When no provider is injected, every method
 * returns a fixed default, so callers never touch a null provider. Results such as
 * getDefaultOrgCode, getUserChatMode, getWorkbench, getRtcSysConfig and getBeemServer can still be
 * null.
 */
public class CommonProvider {
    @Autowired(name = "/common/common_provider")
    public ICommonProvider mProvider;

    /**
     * Injection runs once, when Holder is first loaded. If it leaves mProvider null, every call
     * returns its default for the rest of the process.
     */
    private CommonProvider() {
        ARouter.getInstance().inject(this);
    }

    public static class Holder {
        private static final CommonProvider INSTANCE = new CommonProvider();
    }

    public static CommonProvider getInstance() {
        return Holder.INSTANCE;
    }

    public boolean enableCloudLog() {
        if (mProvider == null) return false;
        return mProvider.enableCloudLog();
    }

    public boolean isSupportChinese() {
        if (mProvider == null) return false;
        return mProvider.isSupportChinese();
    }

    public boolean enableWebMeeting() {
        if (mProvider == null) return false;
        return mProvider.enableWebMeeting();
    }

    public String getDefaultOrgCode() {
        if (mProvider == null) return null;
        return mProvider.getDefaultOrgCode();
    }

    public String getDisplayAppName() {
        if (mProvider == null) return "Beem";
        return mProvider.getDisplayAppName();
    }

    public UserChatMode getUserChatMode() {
        if (mProvider == null) return null;
        return mProvider.getUserChatMode();
    }

    public String getBeemAppKey() {
        if (mProvider == null) return "";
        return mProvider.getBeemAppKey();
    }

    public IWorkbench getWorkbench() {
        if (mProvider == null) return null;
        return mProvider.getWorkbench();
    }

    public RtcSysConfigEntity getRtcSysConfig() {
        if (mProvider == null) return null;
        return mProvider.getRtcSysConfig();
    }

    public boolean isMessageAttachedUserInfo() {
        if (mProvider == null) return true;
        return mProvider.isMessageAttachedUserInfo();
    }

    public boolean getIsLogout() {
        if (mProvider == null) return false;
        return mProvider.getIsLogout();
    }

    public boolean isMinIO() {
        if (mProvider == null) return false;
        return mProvider.isMinIO();
    }

    public boolean isOss() {
        if (mProvider == null) return false;
        return mProvider.isOss();
    }

    public int getMeetingRecordRetryContinuesTimeout() {
        if (mProvider == null) return -1;
        return mProvider.getMeetingRecordRetryContinuesTimeout();
    }

    public void logout() {
        if (mProvider == null) return;
        mProvider.logout();
    }

    public String getBeemServer() {
        if (mProvider == null) return null;
        return mProvider.getBeemServer();
    }

    /**
     * Without a provider the callback is never called.
     */
    public void getKickOutMessageDelay(String conversationId, String selfUserId, String documentChannelId,
                                       Conversation.ConversationType conversationType,
                                       Function1<Integer, Unit> callback) {
        if (mProvider == null) return;
        mProvider.getKickOutMessageDelay(conversationId, selfUserId, documentChannelId, conversationType, callback);
    }
}
