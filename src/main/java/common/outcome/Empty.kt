package common.outcome

/**
 * 无数据的空状态提示。
 */
object Empty : Signal()
