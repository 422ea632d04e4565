/*
 * Holds the fixed list of startup modules, filled once when the class is loaded. ModuleInitializer
 * comes first and RtcInitializer last, in insertion order.
 */
package app.zallato;

import cn.rongcloud.sealmeeting.MeetingAppCompat;

import java.util.ArrayList;
import java.util.List;

import app.provider.AppInitializer;

import app.account2.UltraAppComponent;

import com.qualatec.im.conversation.ConversationInitializer;

import calendar.data.CalendarModule;

import startup.Module;

import io.rongcloud.beemcall.api.RtcInitializer;

/**
 * 注册所有的Module
 */
public class ModuleRegistry {

    /**
     * Public and mutable, so any caller can add or remove modules after static initialization.
     */
    public static final List<Module> MODULES = new ArrayList<>();

    static {
        MODULES.add(new ModuleInitializer());
        MODULES.add(new AppInitializer());
        MODULES.add(new ConversationInitializer());
        MODULES.add(new MeetingAppCompat());
        MODULES.add(new UltraAppComponent());
        MODULES.add(new CalendarModule());
        MODULES.add(new ChatModuleInitializer());
        MODULES.add(new RtcInitializer());
    }

    /**
     * Returns the shared list itself, not a copy, so changes made by a caller are seen by every
     * other caller.
     */
    public static List<Module> getModules() {
        return MODULES;
    }
}
