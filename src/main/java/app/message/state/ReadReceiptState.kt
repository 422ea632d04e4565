package app.message.state

/**
 * A read receipt that arrived for a private or a group conversation;
 * ReadReceiptReceivedState holds either kind.
 */
interface ReadReceiptState
