package action;

/**
 * The actions of the conversation list's edit mode, shown as icons in its title bar.
 */
public enum ConversationEditAction {
    NONE,
    DELETE_CONVERSATION
}
