package com.qualatec.widget.emoji;

import app.emoji.EmojiTab;

/**
 * 类描述: 表情选中的回调
 */
public interface EmojiSelectListener {
    /**
     * category is the tab the emoji was picked from, and it decides how history is updated.
     */
    void onEmojiSelected(EmojiTab category, String emoji);
}
