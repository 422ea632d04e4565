/*
 * A routed screen that reads a "parameter" link and checks that its scheme is bumeeting. It takes
 * meetingId, oid and a record-version flag from the link's query and shows MeetingSharingDialog
 * with them. The activity finishes when the dialog's callback runs, when the link is empty, or
 * when the scheme differs.
 */
package com.qualatec.ultrameeting.meetingrecord.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.ultrameeting.databinding.BmClmtAcitivytMeetingSharingBinding
import com.qualatec.ultrameeting.meetingrecord.dialog.MeetingSharingDialog

@Route(path = "/cal_meeting/share_dialog_activity")
class MeetingSharingActivity : AppCompatActivity() {
    lateinit var binding: BmClmtAcitivytMeetingSharingBinding

    @Autowired(name = "parameter")
    lateinit var parameter: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BmClmtAcitivytMeetingSharingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reading the extra here gives the lateinit field a value even without ARouter injection;
        // a missing extra becomes empty and is rejected below.
        intent?.let { this.parameter = it.getStringExtra("parameter") ?: "" }

        if (TextUtils.isEmpty(this.parameter)) {
            finish()
            return
        } else {
            val uri = Uri.parse(this.parameter)
            val scheme = uri.scheme
            if (scheme != "bumeeting") { finish(); return }
            // Missing query values become empty strings and are passed on as they are.
            val meetingId = uri.getQueryParameter("meetingId") ?: ""
            val oid = uri.getQueryParameter("oid") ?: ""
            // Only the exact value "2" sets the flag; a missing or other value gives false.
            val recordVer = uri.getQueryParameter("recordVer") == "2"

            MeetingSharingDialog(meetingId, oid, recordVer) {
                finish()
            }.show(supportFragmentManager, "")
        }

    }

    companion object
}
