/*
 * Serves the common-provider interface to other modules and is registered under a route path so
 * they can look it up by that path. Most methods forward to a process-wide singleton or return a
 * constant: the workbench and feature switches come from GlobalConfigCache, language support from
 * SwitchManager, plus chat mode, app key, server address and kick-out delays. Logout state and
 * logout go through RtcServiceLocator to whichever AppService it holds, rather than calling
 * LogoutManager here.
 */
package app.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository;
import com.qualatec.protocol.common.interf.ICommonProvider;
import com.qualatec.protocol.common.interf.IWorkbench;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.config.RtcSysConfigEntity;
import com.qualatec.protocol.config.VersionConfigInfo;

import service.AppServiceHolder;
import config.ConfigKeys;
import locator.RtcServiceLocator;

import io.rong.imlib.model.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/common/common_provider")
public class CommonProviderImpl implements ICommonProvider {

    /**
     * No setup is needed, and the context is ignored.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public IWorkbench getWorkbench() {
        // The global config cache object itself serves as the workbench.
        return GlobalConfigCache.getInstance();
    }

    @Override
    public String getDefaultOrgCode() {
        // A fixed constant from Consts, not read from any config.
        return Consts.DefaultOrgCode;
    }

    @Override
    public boolean isMessageAttachedUserInfo() {
        return AppServiceHolder.getInstance().isMessageAttachedUserInfo();
    }

    @Override
    public String getBeemAppKey() {
        return ConfigKeys.APP_KEY;
    }

    @Override
    public String getDisplayAppName() {
        return "Kestrel";
    }

    @Override
    public boolean enableCloudLog() {
        // Each switch is read from the cache on every call; nothing is stored in this class.
        return GlobalConfigCache.getInstance().enableCloudLog();
    }

    @Override
    public boolean enableWebMeeting() {
        return GlobalConfigCache.getInstance().enableWebMeeting();
    }

    @Override
    public int getMeetingRecordRetryContinuesTimeout() {
        return GlobalConfigCache.getInstance().getMeetingRecordRetryContinuesTimeout();
    }

    @Override
    public boolean isMinIO() {
        return GlobalConfigCache.getInstance().isMINIO();
    }

    @Override
    public boolean isOss() {
        return GlobalConfigCache.getInstance().isOSS();
    }

    @Override
    public boolean isSupportChinese() {
        // Read from SwitchManager's current app config on each call.
        return SwitchManager.getInstance().getAppConfig().isSupportChinese();
    }

    @Override
    public boolean getIsLogout() {
        return RtcServiceLocator.getInstance().getAppService().getIsLogout();
    }

    @Override
    public void logout() {
        RtcServiceLocator.getInstance().getAppService().logout();
    }

    @Override
    public String getBeemServer() {
        // As HttpClientManager: the beem.server.url setting, else the built-in address.
        return System.getProperty("beem.server.url", ConfigKeys.APP_SERVER_URL);
    }

    @Override
    public RtcSysConfigEntity getRtcSysConfig() {
        VersionConfigInfo versionConfigInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();
        // When no global config is cached this returns null, so callers must allow for a missing
        // RTC config.
        if (versionConfigInfo != null) {
            return versionConfigInfo.getRtcSysConfig();
        } else {
            return null;
        }
    }

    @Override
    public UserChatMode getUserChatMode() {
        return UserChatModeManager.getInstance().getUserChatMode();
    }

    @Override
    public void getKickOutMessageDelay(String chatId, String targetId, String userId, Conversation.ConversationType conversationType, Function1<Integer, Unit> cb) {
        // The delay is delivered through cb rather than returned; when cb runs is up to
        // DisappearMsgRepository.
        DisappearMsgRepository.INSTANCE.getKickOutDelay(chatId, targetId, userId, conversationType, cb);
    }
}
