/*
 * Shared string keys and int codes used alongside routes, grouped by feature in nested interfaces
 * whose fields are implicitly public, static and final.
 */
package com.qualatec.common.business.router;

public class RouterKey {
    public static final String TARGET_ID = "targetId";
    public static final String MEETING_TITLE = "meetingTitle";
    public static final String MEETING_ENTRY_TYPE = "initiating_entry";//开启会议类型
    public static final String MEETING_FROM_PAGE = "from_page";//开启会议来源
    public static final String MEETING_INVITE_MESSAGE_FINISH = "MEETING_INVITE_MESSAGE_FINISH";//关闭会议邀请消息页面
    public static final String MEETING_NUM = "meeting_num";
    public static final String ORG_CODE = "orgCode";
    public static final String SHOW_TAB = "show_tab";
    public static final String CHANNEL_ID = "channelId";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String JUMP_TO_CONVERSATION = "JUMP_TO_CONVERSATION";
    public static final String ISQUICKSTART = "isQuickStart";
    public static final String IS_CALENDAR_START = "isCalendarStart";


    /**
     * Three distinct int codes, 0, 1 and 2; a new code must not reuse one of these values.
     */
    public static final int MULTI_MESSAGE_ONE_BY_ONE = 0;
    public static final int MULTI_MESSAGE_COMBINE = 1;
    public static final int SINGLE_MESSAGE_ONE_BY_ONE = 2;

    public interface ScanQrKey {
        String QR_TYPE = "QR_TYPE";
        String QR_TYPE_NON = "QR_TYPE_NON";
        String QR_TYPE_TEAM_JOIN = "QR_TYPE_TEAM_JOIN";
    }

    public interface GroupDetailKey {
        String GROUP_ID = "GROUP_ID";
        /**
         * This key is "CHANNEL_ID" while RouterKey.CHANNEL_ID is "channelId"; keys are
         * case-sensitive strings, so a value stored under one is not found under the other.
         */
        String CHANNEL_ID = "CHANNEL_ID";
        String INVITER_ID = "inviterId";
        String GROUPOWNER_NAME = "groupOwnerName";
        String TIME = "time";
    }

}
