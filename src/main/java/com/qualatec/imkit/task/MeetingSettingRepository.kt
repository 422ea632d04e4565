/*
 * Turns the meeting password and waiting room settings on or off for the signed-in user, through a
 * service created from the shared HTTP client.
 */
package com.qualatec.imkit.task

import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.api.MeetingSettingService
import io.rong.imlib.RongCoreClient

class MeetingSettingRepository {
    var meetingSettingService =
        HttpClientManager.getInstance().getClient().createService(MeetingSettingService::class.java)

    /** 会议密码开关*/
    suspend fun setMeetPasswordSetting(enable: Int): Result<Void?>? {
        // Returns null without a request when the service is null; the second argument is fixed at
        // 1 in this call and in the waiting room call.
        return meetingSettingService?.setMeetPasswordSetting(
            RongCoreClient.getInstance().getCurrentUserId(),
            1,
            enable
        )
    }

    /** 会议等候室开关 */
    suspend fun setMeetWaitRoomSetting(enable: Int): Result<Void?>? {
        return meetingSettingService?.setMeetWaitRoomSetting(
            RongCoreClient.getInstance().getCurrentUserId(),
            1,
            enable
        )
    }
}
