package chat.state2

/**
 * 浮动时间的状态
 */
data class FloatDateState(
    val show: Boolean = false,
    val date: String = "",
    /**
     * 版本号, 使日期相同的状态也能互相区分
     */
    val version: Long = 0,
)
