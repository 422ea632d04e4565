/*
 * Share destinations: a conversation, the preview page, or All.
 */
package app.message.callback;

public enum ShareTarget {
    ToConversation,
    ToPreviewPage,
    All;
}
