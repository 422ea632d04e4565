/*
 * Declares no members; ConversationFileTracker takes it as an ignored constructor argument.
 */
package com.qualatec.im.conversation;

public final class ConstructorAccessMarker {
}
