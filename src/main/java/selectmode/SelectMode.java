package selectmode;

/**
 * What the member picker (SelectMemberActivity, passed as its serializable "TYPE" extra) is opened
 * for: the kind of chat it creates or the change it makes to a group's members.
 */
public enum SelectMode {
    /** Picks people for a new group. */
    SELECT_MODE_NEW_GROUP,
    /** Picks people for a new group; a single pick opens a private chat instead. */
    SELECT_MODE_NEW_GROUP_PRIVATE,
    /** Picks people for a new group within the current organisation. */
    SELECT_MODE_TOB_NEW_GROUP,
    /** Picks people for a new group that a forwarded message is then sent to. */
    SELECT_MODE_NEW_GROUP_WITH_FORWARD,
    /** As SELECT_MODE_NEW_GROUP_WITH_FORWARD, within the current organisation. */
    SELECT_MODE_NEW_GROUP_WITH_FORWARD_TOB,
    /** Picks people for a new group and closes the picker once it is made. */
    SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH,
    /** Picks people to add to an existing group. */
    SELECT_MODE_GROUP_ADD_MEMBERS,
    /** Picks members to remove from an organisation. */
    SELECT_MODE_ORG_DELETE_MEMBERS,
    /** Picks the person for an encrypted chat. */
    SELECT_MODE_SECRET_CHAT
}
