package common.outcome

/**
 * 触发刷新。
 */
object Refresh : Outcome()
