package common.outcome

/**
 * 操作已完成。
 */
object Done : Outcome()
