package com.qualatec.rtc.meetingkit.pool.layout.top.quit.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util5.AppContext
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The host picks a new host, that member leaves and no one is left: confirm must leave with no new
 * host, not hand the meeting to the member who left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberSelectionDialogTest {
    private val oldApplication = AppContext.getInstance().application

    @After
    fun restore() {
        AppContext.getInstance().setApplication(oldApplication)
    }

    @Test
    fun confirmAfterTheListEmptiesPassesNoMember() {
        // The rows' default avatars read the app's resources through it.
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(QuataLiaActivity::class.java).get()
        val members = MutableStateFlow(listOf(MeetingUserInfo(userId = "u1", userName = "Ann")))
        var picked: String? = "nothing yet"
        val dialog = MemberSelectionDialog(host, members, { picked = it })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_member_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(0).findViewById<View>(R.id.ll_co_host_layout).performClick()

        members.value = emptyList()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        assertNull(picked)
    }
}
