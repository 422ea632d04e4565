/*
 * Sealed input event type whose only member is the data-less Empty object.
 */
package app.chat.event2

sealed interface InputEvent {
    object Empty : InputEvent
}
