package common.outcome

/**
 * 触发重试。
 */
object Retry : Signal()
