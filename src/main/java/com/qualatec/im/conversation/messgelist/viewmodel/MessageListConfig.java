package com.qualatec.im.conversation.messgelist.viewmodel;

import navigation.ChatNavigator;

/**
 * Sound and vibration both follow isRemindEnabled, read once per instance; later setting changes
 * are not seen.
 */
public class MessageListConfig {
    public boolean enableMessageSound = ChatNavigator.getInstance().isRemindEnabled();
    public boolean enableVibrate = ChatNavigator.getInstance().isRemindEnabled();
    public boolean enableRealtimeTyping = ChatNavigator.getInstance().isTypingEnabled();
    public boolean hasPendingRefresh = false;
    public boolean showTimestamp = true;
    public boolean showAvatar = true;
    public boolean showNickname = true;
    /** Whether the list shows the "new messages" divider above the first unread message. */
    public boolean showUnreadDivider = true;
}
