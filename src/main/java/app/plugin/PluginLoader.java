package app.plugin;

import android.content.Context;

import java.util.List;

/**
 * 插件加载接口
 */
public interface PluginLoader {

    /**
     * 加载插件
     *
     * @param context 上下文
     * @return 插件
     */
    List<PluginInfo> loadPlugins(Context context);

    /**
     * 关闭插件
     *
     * @param context 上下文
     */
    void unloadPlugins(Context context);
}
