/*
 * Declares a flat set of public string constants and no behavior. Each value is a literal in a
 * static final field, so it is a compile-time constant that the compiler copies into every class
 * that reads it; changing a value therefore takes effect only after all of those classes are
 * recompiled. Java string comparison is case-sensitive and the values mix lowercase, uppercase and
 * mixed spellings, so each must be used exactly as declared. No two constants here share a value.
 */
package com.qualatec.im.livedatabus;

public class BusKey {
    /**
     * Renaming a constant changes nothing at run time; only its string value is carried into the
     * code that uses it.
     */
    public static final String UPDATE_MEMBERS = "update_members";
    public static final String LAST_SEEN = "last_seen";

    //选择图片后回调
    public static final String SELECT_PICTURE_CALL_BACK = "select_picture_call_back";

    public static final String KEY_CONVERSATION_ACTIVITY_RESULT = "key_conversation_activity_result";
    public static final String KEY_FORWARD_CLICK = "key_forward_click";
    public static final String KEY_TRANSLATION_CLICK = "key_translation_click";

    /**
     * These values match their names in uppercase, except SHARE_TO_OTHER_MEDIA_PREVIEW, whose
     * value ends in MediaPreview, so it cannot be derived by copying the name.
     */
    public static final String SHARE_TO_OTHER = "SHARE_TO_OTHER";
    public static final String SHARE_TO_OTHER_MEDIA_PREVIEW = "SHARE_TO_OTHER_MediaPreview";
    public static final String SAVE_TO_PUBLIC = "SAVE_TO_PUBLIC";
    public static final String SAVE_TO_DRIVE = "SAVE_TO_DRIVE";

    /**
     * The two animation keys hold different strings, one with an _new suffix, so they are separate
     * keys.
     */
    public static final String MATCHED_ANIMATION = "matched_animation";
    public static final String MATCHED_ANIMATION_NEW = "matched_animation_new";
    public static final String EMOJI_LOG_EVENT = "emoji_log_event";

    public static final String SELECT_LOG_EVENT = "select_log_event";
    public static final String COPY_LOG_EVENT = "copy_log_event";
    public static final String TRANSLATE_LOG_EVENT = "translate_log_event";
    public static final String DELETE_LOG_EVENT = "delete_log_event";
    public static final String CUT_VIDEO = "cut_video";
    /**
     * final static and static final are the same modifiers in either order, so the switch in style
     * from here on has no effect.
     */
    public final static String ADD_STARRED_MESSAGE = "ADD_STARRED_MESSAGE";
    public final static String REMOVE_STARRED_MESSAGE = "REMOVE_STARRED_MESSAGE";
    public final static String PIN_MESSAGE = "PIN_MESSAGE";
    public final static String UNPIN_MESSAGE = "UNPIN_MESSAGE";//取消
    public final static String FORWARD_MESSAGE = "forward_message";
    public final static String FORWARD_MESSAGE_STAR = "forward_message_star";
    /**
     * The value is REPLY_PRIVATE, without the _SEND part of the name.
     */
    public final static String REPLY_PRIVATE_SEND = "REPLY_PRIVATE";
    public final static String FORWARD_RESULT = "forward_result";
    //收藏事件回调
    public final static String STARRED_MESSAGE_SIGNAL = "starred_message_signal";


    public final static String CURRENT_INTO_CONVERSATION = "CURRENT_INTO_CONVERSATION";


    //重发失败
    public final static String RESEND_MESSAGE_EXPIRE_UPDATE_CONVERSATION = "RESEND_EXPIRE_UPDATE_CONVERSATION";
    public final static String EXTERNAL_CONTACTS_MESSAGE_SIGNAL = "external_contacts_message_signal";

    public final static String CHANGE_EXTERNAL_CONTACT = "change_external_contact";
    //解绑，更新数据
    public final static String UNBIND_EXTERNAL_CONTACT_REMOVE_CONVERSATION = "unbind_external_contact_remove_conversation";

    //通信正在打开界面
    public final static String CONVERSATION_RESUME = "conversation_resume";
    //播放音频消息屏幕常亮事件
    public final static String EVENT_PLAY_AUDIO_MESSAGE_KEEP_SCREEN_ON = "event_play_audio_message_screen_on";
    //隐藏会话界面的loading
    public final static String CONVERSATION_LOADING_HIDE = "conversation_loading_hide";
    //接收群通知消息
    public static final String RECEIVE_GROUP_NOTIFICATION_MSG = "receive_group_notification_msg";
    //更新消息免打扰
    public final static String MESSAGE_NOT_DISTURB_UPDATE = "message_not_distrub_update";
    //更新已读消息回执
    public final static String READ_RECEIPT_UPDATE = "read_receipt_update";

    /**
     * REFERENCE_MESSAGE_JUMP is uppercase while the two jump keys after it are lowercase; all
     * three hold different strings.
     */
    public final static String REFERENCE_MESSAGE_JUMP = "REFERENCE_MESSAGE_JUMP";
    public final static String JUMP_MESSAGE = "jump_message";
    public final static String JUMP_CLUSTER_DETAIL_MESSAGE = "jump_cluster_detail_message";

    public final static String CLEAR_CHAT_HISTORY = "clear_chat_history";
    //刷新未读消息
    public final static String KEY_REFRESH_UNREAD_NUM = "refresh_unread_num";
    //按orgcode刷新未读消息
    public final static String KEY_REFRESH_UNREAD_NUM_BY_ORGCODE = "refresh_unread_num_by_orgcode";
    //刷新群会话@数量
    public final static String KEY_REFRESH_GROUP_CONVERSATION_MENTIONED_COUNT = "refresh_group_conversation_mentioned_count";
    //群@
    public final static String KEY_GROUP_MENTION = "key_group_mention";
    /**
     * The value ADD_ORTHER_STICKER differs by one letter from the value of ADD_OTHER_STICKER
     * further down, so the two are separate keys, and the name LOCATION_MODEL_SELECT gives no hint
     * of either value.
     */
    public static final String LOCATION_MODEL_SELECT = "ADD_ORTHER_STICKER";
    //表情
    public static final String KEY_ADD_STICKER = "key_add_sticker";
    //gif表情
    public static final String KEY_GIF_STICKER_SEARCH = "key_gif_sticker_search";
    public static final String UN_SEND_MESSAGE_WARNING_CLICK = "un_send_message_warning_click";
    public static final String OPEN_DOCS_LOCAL_FILE = "OPEN_DOCS_LOCAL_FILE";
    //删除消息
    public static final String DELETE_MESSAGE = "delete_message";
    //删除和撤回消息
    public static final String DELETE_OR_RECALL_EVENT = "delete_or_recall_event";
    //开启端到端加密成功
    public static final String START_SECRET_SUCCESS = "START_SECRET_SUCCESS";
    public static final String DELETE_ENCRPY = "DELETE_ENCRPY";
    /**
     * KEY_UPDATE_READ_RECEIPT, READ_RECEIPT_UPDATE and PRIVACY_READ_RECEIPT_UPDATE hold three
     * different strings despite their similar names.
     */
    public static final String KEY_UPDATE_READ_RECEIPT = "key_update_read_receipt";
    /**
     * This value differs from refresh_unread_num and refresh_unread_num_by_orgcode above, so it is
     * a separate key.
     */
    public static final String KEY_UPDATE_UNREAD_COUNT = "key_update_unread_count";
    public static final String MEDIA_PREVIEW_DELETE_MESSAGE_NOTIFY_REFRESH = "MEDIA_PREVIEW_DELETE_NOTIFY_REFRESH";
    //会话列表悬浮窗关闭事件
    public static final String KEY_CLOSE_REFERENCE_VIEW = "key_close_reference_view";

    //会话通话点击事件
    public static final String KEY_CLICK_QUICK_MEETING_EVENT = "click_video_call_event";
    /**
     * The values follow call type rather than the names: the quick-meeting key above holds
     * click_video_call_event and this group-call key holds click_voice_call_event.
     */
    public static final String KEY_CLICK_NEW_GROUP_CALL_EVENT = "click_voice_call_event";

    public final static String FRONT_BACK = "FRONT_BACK";
    /**
     * 解散群聊倒计时的key
     */
    public static final String DISBAND_TEAM_COUNT_DOWN_TIME = "disband_team_count_down_time";


    //选中
    public final static String KEY_EDIT_SELECT_ITEM = "key_edit_select_item";
    /**
     * These two values start with main_ rather than the key_ prefix in their names, and
     * KEY_CHECK_SKIP_TO_CONTACT below also drops the prefix, so the value must be read from the
     * declaration, not inferred from the name.
     */
    public static final String KEY_CONVERSATION_LIST_HIDE_LOADING = "main_conversation_hide_loading";
    public static final String KEY_MAIN_CONVERSATION_TAB_DATA_CHANGE = "main_conversation_tab_data_change";


    public static final String KEY_CONVERSATION_LIST_SHOW_KEYBOARD = "key_conversation_list_show_keyboard";
    public static final String KEY_CHECK_SKIP_TO_CONTACT = "check_skip_to_contact";

    public static final String EVENT_USER_ORG_COUNT_LIMIT = "event_user_org_count_limit";

    //终端加密点击开启事件
    public static final String KEY_CLICK_ENCRYPT_CHAT_EVENT = "click_encrypt_chat_event";

    /**
     * The value matches the name in lowercase, as most keys in this part of the class do.
     */
    public static final String SOFT_INPUT_SHOW = "soft_input_show";
    //发送位置成功
    public static final String KEY_SEND_LOCATION_MESSAGE_SUCCESS = "key_send_location_message_success";

    public static final String KEY_CONVERSATION_LIST_SCROLL_TOP = "key_conversation_list_scroll_top";

    public static final String SET_CONVERSATION_LIST_FRAGMENT_SHOW = "set_conversation_list_fragment_show";
    public static final String KEY_CONVERSATION_PERMISSION_RESULT = "key_conversation_permission_result";
    //刷新secure
    public static final String ENCRYP_ESTABLISH="ENCRYP_ESTABLISH";
    public final static String KEY_HID_GROUP_CALL_GUIDE = "key_hid_group_call_guide";
    public final static String KEY_BROADCAST_PERMISSION_EVENT = "key_broadcast_permission_event";
    /**
     * Both KET_ constants hold values that start with key_, so the add, add-fail and delete
     * broadcast keys share one value prefix even though their names differ.
     */
    public final static String KET_ADD_BROADCAST_EVENT = "key_add_broadcast_event";
    public final static String KEY_DELETE_BROADCAST_EVENT = "key_delete_broadcast_event";
    public static final String KET_ADD_BROADCAST_FAIL_EVENT = "key_add_broadcast_fail_event";
    /**
     * Unlike LOCATION_MODEL_SELECT, this value matches its own name exactly.
     */
    public static final String ADD_OTHER_STICKER = "ADD_OTHER_STICKER";
    public final static String SET_GROUP_ADMIN = "set_group_admin";
    public final static String CANCEL_GROUP_ADMIN = "cancel_group_admin";
    public static final String REMOVE_GROUP_MEMBER = "remove_group_member";
    public static final String IS_GROUP_MANAGER = "is_group_manager";
    /**
     * The completion key and the progress update key for audio playback hold different strings.
     */
    public static final String KEY_PLAY_AUDIO_COMPLETE = "key_play_audio_complete";
    public static final String KEY_PLAY_AUDIO_UPDATE = "key_play_audio_update";
    public static final String KEY_BRUSH_PAINT_DONE = "key_brush_paint_done";
    public static final String KEY_SHARE_NEED_SHOW_PREVIEW = "key_share_need_show_preview";
    public static final String KEY_CLUSTER_CANCEL_REPLY = "key_cluster_cancel_reply";
    public static final String KEY_REFERENCE_MESSAGE = "key_reference_message";
    public static final String KEY_PINNED_LIST_MESSAGE_LONG_CLICK = "key_pinned_list_message_long_click";
    public static final String KEY_GALLERY_PREVIEW_EDIT_MENU_CLICK = "key_gallery_preview_edit_menu_click";
    public static final String KEY_GALLERY_PREVIEW_USER_INPUT_ENABLE = "key_gallery_preview_user_input_enable";

    //关闭群公告发布的悬浮窗
    public static final String DISMISS_GROUP_ANNOUNCEMENT_ATTACH = "dismiss_group_announcement_attach";
    //发布群公告
    public static final String PUBLISH_SHOW_GROUP_ANNOUNCEMENT = "publish_show_group_announcement";
    public static final String PRIVACY_READ_RECEIPT_UPDATE = "PRIVACY_READ_RECEIPT_UPDATE";
    /**
     * RECORD_VOICE_LEVEL is lowercase while the keys around it are uppercase.
     */
    public static final String RECORD_VOICE_LEVEL = "record_voice_level";
    public static final String MESSAGE_CALL_CLICK = "MESSAGE_CALL_CLICK";
    public static final String KEY_GROUP_OPERATION_KICKED = "key_group_operation_kicked";

    // 更新新联系人及群组通知列表
    public static final String NEW_CONTACT_NOTIFICATION_STATUS = "new_contact_notification_status";
    //隐私控制隐私留痕事件
    public static final String PRIVACY_SETTING_UPDATE = "PRIVACY_SETTING_UPDATE";
    /**
     * The value is the name itself.
     */
    public static final String BLOCK_STATUS = "BLOCK_STATUS";

    /**
     * The two file sync keys differ only in their middle word.
     */
    public static final String FILE_AUTH_SYNC = "file_auth_sync";
    public static final String FILE_MESSAGE_SYNC = "file_message_sync";
    // APP更新红点事件
    public static final String UPDATE_VERSION_RED_POINT_EVENT = "update_version_red_point_event";

    //语音/视频会议踢出会议事件
    public static final String KICK_FROM_MEETING = "KICK_FROM_MEETING";
    /**
     * The value drops the key_ prefix in the name. Adding a key only means declaring another
     * literal with a value not yet used in this class.
     */
    public static final String KEY_GLOBAL_CONFIG_CHANGED = "global_config_changed";
}
