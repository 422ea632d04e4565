/*
 * Offers a static hook that takes a nickname tip listener and returns without doing anything.
 */
package com.qualatec.im.widget;

public final class NicknameTipViewHelper {
    public static void initTipView(NicknameTipView.OnNicknameTipListener listener) {
    }
}
