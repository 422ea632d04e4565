/*
 * Holds the string and int constants used as parameter keys and values for analytics about
 * contacts, conversations, teams and invites. Nothing here runs.
 */
package com.qualatec.protocol.contacts.analysis;

public class DataAnalysisAttribute {
    public static final String CONTACT_COUNT_ATTRIBUTE = "contact_count";

    public static final String PLATFORM_TYPE_ATTRIBUTE = "platform_type";
    public static final String IS_BOT = "is_bot";

    public static final String SYSTEM_LANGUAGE = "system_language";
    public static final String CONVERSATION_CONTACT_ID = "contact_id";
    public static final String CONVERSATION_TYPE = "conversationType";
    /**
     * These five strings are the possible values for a conversation operation, one for each of
     * pin, unpin, mute, unmute and clear history.
     */
    public static final String OPERATION_CONVERSATION_VALUE_PIN_TO_TOP = "pin_to_top";
    public static final String OPERATION_CONVERSATION_VALUE_UNPIN = "unpin";
    public static final String OPERATION_CONVERSATION_VALUE_MUTE = "mute";
    public static final String OPERATION_CONVERSATION_VALUE_UNMUTE = "unmute";
    public static final String OPERATION_CONVERSATION_VALUE_CLEAR_HISTORY = "clear_history";
    /**
     * An int rather than a string, so it is compared by value, not text.
     */
    public static final int CONVERSATION_TYPE_PRIVATE = 1;
    /**
     * Same text as DataAnalysisEvent.INVITE_NEW_CONTACTS, so the two constants can be used
     * interchangeably.
     */
    public static final String INVITE_NEW_CONTACTS = "InviteNewContacts";
    public static final String ABOUT_TEAM_KEY_TEAM_ID = "team_id";
    public static final String ABOUT_TEAM_KEY_FROM_PAGE_KEY = "from_page";
    /**
     * The key text differs from the constant's name, so search by the string when matching
     * reported data.
     */
    public static final String ABOUT_TEAM_KEY_IS_2B = "is_BU";
    public static final String ABOUT_TEAM_KEY_FROM_PAGE_VALUE_PRIVATE_CHAT_SETTING_PAGE = "contact_details";
    public static final String ABOUT_TEAM_METHOD_KEY_OBJNAME = "obj_name";

    /**
     * Parameter keys for the InviteNewContacts event. The from_page, invite_count and
     * address_book_cnt texts equal DataAnalysisEvent.FROM_PAGE and the keys in
     * DataAnalysisEvent.InviteNewContactsCount.
     */
    public interface InviteNewContactsKey {
        String FROM_PAGE = "from_page";
        String INVITE_COUNT = "invite_count";
        String ADDRESS_BOOK_CNT = "address_book_cnt";

        String INVITE_MOBILE = "mobile";

        String INVITE_ID = "invite_id";
    }

    /**
     * Values that name the screen or action where an invite started, such as the multi-select
     * list, a new call or a new message, each with or without contacts.
     */
    public interface InviteFromSource {
        String INVITE_CONTACTS_MULTI = "inviteContactsMulti";
        String INVITE_CONTACTS_SHARE_INVITE_LINK = "inviteContacts_shareInviteLink";
        String NEW_CALL = "newCallInvite";
        String NEW_CALL_EMPTY_CONTACT = "newCall_emptyContact";
        String NEW_MESSAGE_CONTACT = "newMessageContact";
        String NEW_MESSAGE_EMPTY_CONTACT = "newMessage_emptyContact";
        String NEW_MESSAGE_SHARE_INVITE_LINK = "newMessage_shareInviteLink";

        String PLUS_SHARE_INVITE_LINK = "plus_shareInviteLInk";
    }
}
