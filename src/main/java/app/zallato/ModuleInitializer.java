/*
 * Module that runs the base app setup at startup. It registers AppLifecycleObserver with the
 * activity lifecycle dispatcher and adds a send-message filter that starts the foreground service
 * for file and short-video messages. It then registers a fixed set of business error codes and
 * initializes the contact-name utility. ModuleRegistry lists this module first.
 */
package app.zallato;

import android.app.Application;

import androidx.annotation.NonNull;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.protocol.consts.ErrorCodeImpl;
import com.qualatec.protocol.contacts.utils.ContactNameUtils;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.interf.SendMessageFilter;

import startup.Module;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;
import io.rong.message.FileMessage;
import io.rong.message.SightMessage;

import app.foreground.ForegroundServiceManager;

public class ModuleInitializer implements Module {
    @Override
    public void init(Application application) {
        // 监听App进入前后台事件
        ActivityLifecycleDispatcher.getInstance().addCallback(new AppLifecycleObserver());
        // 发送文件或小视频消息时注册前台服务

        BaseIM.getInstance().addSendMessageFilter(new SendMessageFilter() {
            @Override
            public void onFilterMessage(Message message, @NonNull SendMessageOption option) {
                // Only FileMessage and SightMessage content triggers the service; other message
                // types pass through with no action, and option is not read.
                if (message.getContent() instanceof FileMessage || message.getContent() instanceof SightMessage) {
                    ForegroundServiceManager.getInstance().register();
                }
            }
        });
        // 注册 errorCode
        registerErrorCodes();
        // 初始化联系人名称工具类
        ContactNameUtils.getInstance().init();
    }

    /**
     * Registers seven error codes with the base library one by one. These cover purchase and
     * package limits, repeated robot operations, and a team disbanded here or on another client.
     */
    public final void registerErrorCodes() {
        BaseLibConfigProvider.getInstance().registerErrorCode(ErrorCodeImpl.NO_PACKAGE_WAS_PURCHASED);
        BaseLibConfigProvider.getInstance().registerErrorCode(ErrorCodeImpl.NO_FUNCTION_NEED_UPGRADE_PACKAGE);
        BaseLibConfigProvider.getInstance().registerErrorCode(ErrorCodeImpl.PACKAGE_INSUFFICIENT);
        BaseLibConfigProvider.getInstance().registerErrorCode(ErrorCodeImpl.PACKAGE_HAS_BEEN_USED_UP);
        BaseLibConfigProvider.getInstance().registerErrorCode(ErrorCodeImpl.ROBOT_REPEAT_OPERATION);
        BaseLibConfigProvider.getInstance().registerErrorCode(ErrorCodeImpl.TEAM_HAS_DISBAND_ON_OTHER_CLIENT);
        BaseLibConfigProvider.getInstance().registerErrorCode(ErrorCodeImpl.TEAM_HAS_DISBAND);
    }
}
