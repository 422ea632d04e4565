/*
 * Callback that receives the tapped tab's position from EmojiTabAdapter; EmojiBoard moves the
 * pager to that same index.
 */
package com.qualatec.widget.emoji;

/**
 * 类描述: 表情栏目选中监听
 */
public interface OnTabSelectListener {
    void onTabSelected(int position);
}
