/*
 * Process-wide singleton that runs the meeting library's startup. initModuleApplication keeps the
 * application context in a static field and prepares encrypted storage in every process, importing
 * old preferences when needed. It then stops unless the process name equals the package name. Only
 * the main process goes on to register IM listeners, run ContextInitializer and save the language.
 * getMeetingLIbContext reads the stored context.
 */
package cn.rongcloud;

import android.content.Context;

import cn.rongcloud.sealmeetinglib.client.MeetingImClient;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.encryptedsp.EncryptedLocalDataInstance;

import app.util5.LanguageUtils;
import app.util5.ProcessNameUtils;

import startup.ContextInitializer;

/**
 * 设计 单例模式 静态内部类 懒加载
 */
public class SealMeetingApp {
    private SealMeetingApp() {
    }

    /**
     * 静态内部类持有单例
     */
    public static class InstanceHolder {
        // 空间换时间  InstanceHolder 装载到内存中时就已经初始化了 instance对象
        public static final SealMeetingApp instance = new SealMeetingApp();

        public static SealMeetingApp getInstance2() {
            return InstanceHolder.instance;
        }
    }

    /**
     * 获取单例
     */
    public static SealMeetingApp getInstance() {
        return SealMeetingApp.InstanceHolder.getInstance2();
    }

    /**
     * 防止内存泄露 声明成静态使用全局的  Application
     */
    private static Context mMeetingLibContext;

    public void initModuleApplication(Context context) {
        Logger.get().i("启动  initModuleApplication()  开始  ---  ");
        //初始化时  防止内存泄露 声明成静态使用全局的  Application
        mMeetingLibContext = context.getApplicationContext();
        //安全存储SP初始化
        EncryptedLocalDataInstance.getInstance().init(context);
        //需要时把旧的 SharePreferences 内容导入到新的存储中
        if (EncryptedLocalDataInstance.getInstance().needImportSharePreferences()) {
            Logger.get().i("importSharePreferences()  开始  ---  ");
            EncryptedLocalDataInstance.getInstance().importSharePreferences();
            Logger.get().i("importSharePreferences()  结束  ---  ");
        }

        //判断是否在主进程
        //主进程 业务初始化执行  子进程不会执行业务初始化执行
        if (!context.getApplicationInfo().packageName.equals(ProcessNameUtils.getProcessName(context))) {
            return;
        }
        // Uses the context stored above, so that assignment must stay before this call.
        MeetingImClient.getInstance().registerImListeners(mMeetingLibContext);

        ContextInitializer.init(context);

        //保存国际化对应的语言
        LanguageUtils.saveLanguage(LanguageUtils.getLanguageCode());
    }


    /**
     * Returns null until initModuleApplication has run.
     */
    public static Context getMeetingLIbContext() {
        return mMeetingLibContext;
    }
}
