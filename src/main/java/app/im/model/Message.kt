/*
 * Plain data record of one message: sender, text, time, and whether it is mine.
 */
package app.im.model

data class Message(
    val id: String,
    val userId: String,
    val name: String,
    val content: String,
    val time: Long,
    val isFromMe: Boolean
)
