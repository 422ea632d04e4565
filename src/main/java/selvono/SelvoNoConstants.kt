package selvono

/**
 * 接听来电的 Action 标识
 */
object SelvoNoConstants {
    /**
     * Action string for accepting an incoming call; every use must match it exactly.
     */
    val INCOMING_ACCEPT_ACTION = "cn.rongcloud.rtc.ACTION_INCOMING_ACCEPT"
}
