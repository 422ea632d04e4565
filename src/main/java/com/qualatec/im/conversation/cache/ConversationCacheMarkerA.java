/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.qualatec.im.conversation.cache;

public final class ConversationCacheMarkerA {
}
