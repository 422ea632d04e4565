/*
 * Collects analytics event names and the parameter keys and values that go with them, grouped in
 * nested interfaces by feature. InviteContactsTrackApi reads FROM_PAGE and the InviteContacts
 * group from here to report a button click.
 */
package com.qualatec.protocol.contacts.analysis;

public class DataAnalysisEvent {

    public static final String NEW_GROUP_CLICK_EVENT = "NewGroup";

    public static final String OPERATION_CONVERSATION_LIST = "operationConversationList";


    /**
     * 进行分享beem链接的相关事件参数
     */
    public static final String SHARE_BEEM = "ShareBeemFromInviteFriends";

    /**
     * Unlike its neighbours this field is not final. InviteContactsTrackApi reads it on each call,
     * so any reassignment changes the key used there.
     */
    public static String FROM_PAGE = "from_page";
    public static final String INVITE_NEW_CONTACTS = "InviteNewContacts";

    public static final String PHONE_AUTH_EVENT = "phone_auth";

    /**
     * Keys for the counts reported with the invite event.
     */
    public interface InviteNewContactsCount {
        String INVITE_COUNT = "invite_count";
        String ADDRESS_BOOK_CNT = "address_book_cnt";
    }

    public interface SelectContact {
        String EVENT_SEARCH_CHOICE_BAR_CLICK = "searchChoiceBarClick";
        String FROM_NEW_MESSAGE_SUPERNATANT = "new_message_supernatant";
    }

    public interface InviteContacts {
        String EVENT_INVITE_CONTACTS_BUTTON_CLICK = "inviteContactsButtonClick";
        String PARAM_OBJ_NAME = "obj_name";

        /**
         * The OBJ_NAME_ values identify which control was clicked, and the FROM_ values name the
         * list the click came from.
         */
        public interface Values {
            String OBJ_NAME_FLOATING_WINDOW_CLICK = "floating_window_click";
            String OBJ_NAME_PLUS_BUTTON_CLICK = "plus_button_click";
            String OBJ_NAME_INVITE_CONTACTS_BUTTON = "invite_contacts_button";
            String OBJ_NAME_PAGE_CENTER_BUTTON = "page_center_button";

            String FROM_CONVERSATION_LIST = "conversation_list";
            String FROM_CONTACTS_LIST = "contacts_list";
        }
    }

}
