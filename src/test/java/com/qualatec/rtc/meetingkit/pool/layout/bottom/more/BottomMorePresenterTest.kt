package com.qualatec.rtc.meetingkit.pool.layout.bottom.more

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.util5.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.qualatec.baselib.BaseLibConfigProvider
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.tencent.mmkv.MMKV
import config.BaseLibConfig
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The control panel hides while the More sheet is open; closing the sheet must show the panel
 * again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomMorePresenterTest {
    private val oldApplication = AppContext.getInstance().application

    @After
    fun restore() {
        AppContext.getInstance().setApplication(oldApplication)
    }

    @Test
    fun closingTheSheetShowsThePanelAgain() {
        // The meeting screen (with no meeting, its stub model) reads these while it builds.
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication())
        ARouter.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        BaseLibConfigProvider.getInstance().setConfig(BaseLibConfig.Builder().setAppKey("test").build())
        val meeting = Robolectric.buildActivity(QuataLiaActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        meeting.findViewById<View>(R.id.meeting_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = meeting.supportFragmentManager.findFragmentByTag("BottomMoreDialog") as DialogFragment?
        assertNotNull(sheet)
        // The panel hides on its timer while the sheet is open.
        meeting.controlRule.hidePanel()

        sheet!!.dialog!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(meeting.controlRule.isVisible())
    }
}
