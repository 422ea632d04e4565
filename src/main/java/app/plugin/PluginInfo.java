/*
 * Plain holder of a plugin's enabled and autoStart flags and two Class references; the fields are
 * public and set from outside, so unset getters return null or false.
 */
package app.plugin;

public class PluginInfo {
    public boolean enabled;
    public Class<?> primaryClass;
    public Class<?> secondaryClass;
    public boolean autoStart;

    /**
     * 获取主类
     *
     * @return 主类
     */
    public Class<?> getPrimaryClass() {
        return primaryClass;
    }

    /**
     * 获取辅助类
     *
     * @return 辅助类
     */
    public Class<?> getSecondaryClass() {
        return secondaryClass;
    }

    /**
     * 判断插件是否可用<br>
     *
     * @return 插件可用返回{@code true}
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAutoStart() {
        return autoStart;
    }
}
