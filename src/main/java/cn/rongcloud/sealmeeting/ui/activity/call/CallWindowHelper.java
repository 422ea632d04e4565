/*
 * Final class whose single static method returns at once without doing anything.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

public final class CallWindowHelper {
    public static void noop() {
    }
}
