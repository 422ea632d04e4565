package common.outcome

/**
 * 初始/空闲状态。
 */
object Idle : Signal()
