package contactselect;

/**
 * Argument keys and values of the contact picker (SelectContactsLauncher) and of the group/broadcast
 * creation screens that open it.
 */
public final class ArgKeys {

    /** The picker's SelectContactsParams (Parcelable). */
    public static final String KEY_PARAMS = "params";

    /** Conversation type value (int) of the conversation the picker was opened from. */
    public static final String KEY_CONVERSATION_TYPE = "conversation_type";

    /** Extra of NewGroupActivity: which kind of group it creates (GROUP_TYPE_*). */
    public static final String EXTRA_GROUP_TYPE = "group_type";

    /** Extra of NewGroupActivity: the user's role (int). */
    public static final String ROLE_TYPE = "role_type";

    public static final String GROUP_TYPE_NORMAL = "normal";

    public static final String GROUP_TYPE_BROADCAST = "broadcast";

    /** createType values of CreateGroupHelper: NewGroupActivity passes its group type as the createType. */
    public static final String CREATE_TYPE_GROUP = GROUP_TYPE_NORMAL;

    public static final String CREATE_TYPE_BROADCAST = GROUP_TYPE_BROADCAST;

    /** The picker page's scene (int) in its fragment arguments. */
    public static final String KEY_SCENE_TYPE = "scene_type";

    /** SelectContactsParams.selectType of the picker that creates a broadcast list. */
    public static final String NEW_BROADCAST = GROUP_TYPE_BROADCAST;

    /** SelectContactsParams.selectType of the picker that chooses a pinned message's recipients. */
    public static final String TYPE_PINNED_RECIPIENT = "pinned_recipient";

    /** A callback key whose result is handed over as a large selection (dispatched without the 300 limit check). */
    public static final String LARGE_SELECTION_KEY = "large_selection";

    /** SelectContactsParams.subTitle of a picker whose team page shows the member tip row when it lists no one else. */
    public static final String MEMBER_TIPS_SUB_TITLE = "member_tips";

    private ArgKeys() {
    }
}
