/*
 * Four mutable message-list display flags, each true by default.
 */
package ui.display

/**
 * 消息列表展示偏好。
 */
class DisplayOptions {
    var showAvatar: Boolean = true
    var showTitle: Boolean = true
    var showTime: Boolean = true
    var showBadge: Boolean = true
}
