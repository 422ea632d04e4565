package cn.rongcloud.sealmeetinglib.lib;

/**
 * 开放式构造本类定义，仅用于单例辨识
 */
public final class ConstructorMarker {
}
