/*
 * Throttles clicks with one timestamp shared by all callers. isNormalClick returns true and
 * records the time only when at least 500 ms have passed since the last accepted click.
 */
package cn.rongcloud.sealmeeting.util;

/**
 * 功能:防止按钮重复点击
 */
public class ButtonDelayUtil {


    private static final int MIN_CLICK_DELAY_TIME = 500;//防止重复点击的间隔（毫秒）
    private static long lastClickTime = 0;

    public static boolean isNormalClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            flag = true;
        }
        return flag;
    }
}
