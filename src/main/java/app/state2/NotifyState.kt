package app.state2

/**
 * notify state
 *
 * @property canNotify can notify
 * @property countDown count down
 */
data class NotifyState(
    val canNotify: Boolean = true,
    val countDown: Int = 60,
)
