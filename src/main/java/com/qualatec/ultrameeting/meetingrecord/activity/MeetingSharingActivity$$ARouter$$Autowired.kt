/*
 * Copies the "parameter" string extra from the activity's intent into
 * MeetingSharingActivity.parameter when ARouter calls inject with that activity, looking up the
 * serialization service on each call.
 */
package com.qualatec.ultrameeting.meetingrecord.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MeetingSharingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object makes this cast throw ClassCastException.
        val target = `object` as MeetingSharingActivity
        // The current value stays when the extras are missing or carry no "parameter"
        target.intent.extras?.getString("parameter")?.let { target.parameter = it }
    }
}
