/*
 * The two modes that decide which EmojiBoard listener receives picks, each carrying an int through
 * getValue; getAll builds a new array of both in declaration order on each call.
 */
package com.qualatec.widget.emoji;

/**
 * 类描述: 输入模式
 */
public enum EmojiInputMode {
    /**
     * 输入框输入模式
     */
    EMOJI_INPUT_MODE_EDIT_TEXT(1),

    /**
     * 快捷回复模式
     */
    EMOJI_INPUT_MODE_QUICK_EMOJI(2);

    int value;

    private EmojiInputMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EmojiInputMode[] getAll() {
        return new EmojiInputMode[]{
                EMOJI_INPUT_MODE_EDIT_TEXT,
                EMOJI_INPUT_MODE_QUICK_EMOJI
        };
    }
}
