/*
 * Wraps a private or group receipt with flags telling which one it holds.
 */
package app.message.state

data class ReadReceiptReceivedState(
    val isPrivateReadReceiptReceived: Boolean = false,
    val isGroupReadReceiptReceived: Boolean = false,
    val readReceiptReceivedState: ReadReceiptState,
)
