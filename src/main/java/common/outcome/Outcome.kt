package common.outcome

/**
 * 统一的操作结果语义。
 */
sealed class Outcome {


}
