package com.qualatec.rtc.meetingkit.member.adapter.dialog

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The member sheet open when the screen rotates is rebuilt by the fragment manager and closed,
 * not a crash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeetingMemberClickDialogTest {

    @Test
    fun rebuiltSheetClosesInsteadOfCrashing() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // What the fragment manager does with a showing sheet when the activity is recreated.
        val rebuilt = fm.fragmentFactory.instantiate(
            MeetingMemberClickDialog::class.java.classLoader!!, MeetingMemberClickDialog::class.java.name
        ) as DialogFragment
        rebuilt.show(fm, "member")
        fm.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        assertNull(fm.findFragmentByTag("member"))
    }
}
