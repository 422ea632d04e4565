package delivery

/**
 * A delivery receipt that arrived for a private or a group conversation;
 * MessageDeliveredState holds either kind.
 */
interface DeliveredState
