package common.outcome

/**
 * 用于表达一次性事件或错误。
 */
sealed class Signal {
}
