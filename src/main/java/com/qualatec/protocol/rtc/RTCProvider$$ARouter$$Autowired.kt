/*
 * Fills the four provider fields of RTCProvider by looking each one up through the route
 * navigator, using the same path named in that field's Autowired annotation. inject first fetches
 * a serialization service, then casts the target and assigns the lookups one at a time. A null
 * lookup result leaves its field null.
 */
package com.qualatec.protocol.rtc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.qualatec.common.business.rtc.interf.ICallProvider
import com.qualatec.protocol.rtc.interf.IMeeting2Provider
import com.qualatec.protocol.rtc.interf.IOldMeetingProvider
import com.qualatec.protocol.ultra.drive.IShareFileWebViewProvider

import router.RouteNavigator

class `RTCProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouteNavigator.getInstance()
            .navigation(SerializationService::class.java)
        // The target must be RTCProvider; any other object makes this cast throw
        // ClassCastException before any field is set.
        val provider = target as RTCProvider
        provider.callProvider =
            RouteNavigator.getInstance().build("/call/call_provider").navigation() as ICallProvider?
        provider.meetingProvider =
            RouteNavigator.getInstance().build("/meeting/meeting_provider")
                .navigation() as IOldMeetingProvider?
        provider.meeting2Provider =
            RouteNavigator.getInstance().build("/meeting2/meeting_provider")
                .navigation() as IMeeting2Provider?
        provider.meetingShareFileWebViewProvider =
            RouteNavigator.getInstance().build("/cal_shimo/cal_shimo_meeting_share_webview/")
                .navigation() as IShareFileWebViewProvider?
    }
}
