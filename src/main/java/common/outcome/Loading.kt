package common.outcome

/**
 * 正在加载中。
 */
object Loading : Outcome()
