package meeting.start

/**
 * 创建会议流程
 *
 */
sealed class StartProcess {

    /**
     * 空闲状态
     *
     */
    object Idle : StartProcess()


    /**
     * 加入会议状态
     *
     * @property meetingId 会议号
     */
    class Join(val meetingId: String) : StartProcess()

    /**
     * 创建会议状态
     *
     * @property meetingId 会议号
     */
    class Start(val meetingId: String) : StartProcess()

    /**
     * 结束状态
     *
     */
    object Finished : StartProcess()
}
