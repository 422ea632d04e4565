package com.qualatec.common.business.common.interf;

/**
 * BaseActivity calls these in the order they were added and stops at the first one that returns
 * true.
 */
public interface OnBackPressedInterceptor {
    /**
     * 返回 true： 表示拦截物理返回 和 上划返回；
     *            否则继续执行剩余的 OnBackPressedInterceptor
     * @return true 拦截，false 不拦截
     */
    boolean onBackPressed();
}
