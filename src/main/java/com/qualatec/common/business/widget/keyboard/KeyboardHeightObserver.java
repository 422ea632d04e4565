package com.qualatec.common.business.widget.keyboard;

/**
 * 键盘高度改变接口
 */
public interface KeyboardHeightObserver {

    /**
     * 键盘高度改变回调
     *
     * @param height      软键盘高度
     * @param orientation 屏幕方向
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
