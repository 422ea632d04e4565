package common.outcome

/**
 * 触发对话框关闭。
 */
object Dismiss : Signal()
