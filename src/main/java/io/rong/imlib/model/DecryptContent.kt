package io.rong.imlib.model

/**
 * The decrypted content of an end-to-end encrypted message: which conversation
 * ([conversationType] as ConversationType.getValue(), [targetId], [channelId]) and which message
 * ([messageUid]) it belongs to, the plain [messageContent] and its object name [objName].
 */
data class DecryptContent(
    val conversationType: Int,
    val targetId: String,
    val channelId: String,
    val messageUid: String,
    val messageContent: MessageContent,
    val objName: String
)
