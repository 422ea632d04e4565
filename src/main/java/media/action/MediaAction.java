package media.action;

/**
 * The actions of the media list's edit mode (bottom bar of selected media items).
 */
public enum MediaAction {
    STAR_ACTION,
    UN_STAR_ACTION,
    DELETE_ACTION,
    FORWARD_ACTION,
    SHARE_ACTION
}
