package reaction;

/**
 * How the reaction-detail sheet lists its rows: the reactions of one message, or of several
 * messages (a cluster), where each row also shows a thumbnail of the message it was put on.
 */
public enum QuickActionMode {
    SingleMessage,
    MultiMessage
}
