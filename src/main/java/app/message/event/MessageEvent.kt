package app.message.event

/**
 * An event raised from a message item of the message list (click, operation, voice, target
 * conversation ...), handed to the list's ViewEventListener.
 */
interface MessageEvent
