package com.qualatec.im.model;

/**
 * app splash 要跳转的类型
 */
@Deprecated
public enum SplashToType {
    /**
     * 欢迎页
     */
    WELCOME,

    /**
     * 其他
     */
    OTHER
}
