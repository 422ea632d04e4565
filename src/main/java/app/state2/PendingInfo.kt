package app.state2

/**
 * pending info
 *
 * @property isPending is pending
 * @property showLeaveCountDown show leave count down
 * @property countDown count down
 */
data class PendingInfo(
    val isPending: Boolean = false,
    val showLeaveCountDown: Boolean = false,
    val countDown: Int = 5 * 60,
)
