/*
 * Extra keys and mode codes passed with routed navigation. Lookups match the exact string, so
 * sender and receiver must use the same constant.
 */
package com.qualatec.protocol.router;

public class RouterKey {
    public static final String CHANNEL_ID = "channelId";
    public static final String MEETING_TITLE = "meetingTitle";
    public static final String MEETING_FROM_PAGE = "from_page";
    public static final String ISQUICKSTART = "isQuickStart";
    public static final String IS_CALENDAR_START = "isCalendarStart";
    public static final String MEETING_NUM = "meeting_num";
    public static final String MEETING_ENTRY_TYPE = "initiating_entry";

    public static final String ORG_CODE = "orgCode";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String JUMP_TO_CONVERSATION = "JUMP_TO_CONVERSATION";
    public static final String MEETING_INVITE_MESSAGE_FINISH = "MEETING_INVITE_MESSAGE_FINISH";

    /**
     * Forwarding mode codes 0, 1 and 2 are distinct ints; a new mode needs an unused value such as
     * 3.
     */
    public static final int MULTI_MESSAGE_ONE_BY_ONE = 0;

    public static final int MULTI_MESSAGE_COMBINE = 1;//多条合并转发
    public static final int SINGLE_MESSAGE_ONE_BY_ONE = 2;//只有一条的单条单条发
    public static final String SHOW_TAB = "show_tab";

    /**
     * Reuses outer names with different values: GroupDetailKey.CHANNEL_ID is "CHANNEL_ID" but
     * RouterKey.CHANNEL_ID is "channelId". An extra put under one is not found under the other.
     */
    public interface GroupDetailKey {
        String CHANNEL_ID = "CHANNEL_ID";
        String GROUP_ID = "GROUP_ID";
        String INVITER_ID = "inviterId";
        String GROUPOWNER_NAME = "groupOwnerName";
        String TYPE = "type";
        String TIME = "time";
    }

    public interface ScanQrKey {
        String QR_TYPE = "QR_TYPE";
        String QR_TYPE_NON = "QR_TYPE_NON";
        String QR_TYPE_TEAM_JOIN = "QR_TYPE_TEAM_JOIN";
    }

    /**
     * Likewise, ProfileKey.ORG_CODE ("ORG_CODE") and CONVERSATION_TYPE ("CONVERSATION_TYPE")
     * differ from the outer "orgCode" and "ConversationType".
     */
    public interface ProfileKey {
        String BIZ = "BIZ";
        String TARGET_UID = "TARGET_UID";
        String TARGET_ORG_ID = "TARGET_ORG_ID";
        String CONVERSATION_TYPE = "CONVERSATION_TYPE";
        String ORG_CODE = "ORG_CODE";
        String CHANNEL_ID = "CHANNEL_ID";
        String USER_NAME = "USER_NAME";
        String USER_REGION = "USER_REGION";
        String USER_PHONE_NUMBER = "USER_PHONE_NUMBER";
        String TARGET_DATA_FROM = "TARGET_DATA_FROM";
    }
}
