package com.qualatec.kit.model;

/**
 * The notice strip above the conversation list (connection lost, connecting ...): whether it
 * shows, its text and its icon (0 keeps the icon already shown).
 */
public class NoticeContent {

    private boolean showNotice;
    private String content;
    private int iconResId;

    public NoticeContent() {
    }

    public NoticeContent(boolean showNotice, String content, int iconResId) {
        this.showNotice = showNotice;
        this.content = content;
        this.iconResId = iconResId;
    }

    public boolean isShowNotice() {
        return showNotice;
    }

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
