/*
 * Shows a message in the meeting_opt_text TextView for interval milliseconds (default 2000) and
 * then hides it. Only one coroutine in host.lifecycleScope runs at a time. findViews must run
 * before show; otherwise textView is null and show displays nothing.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.operation

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MeetingToastView(
    private val host: QuataLiaActivity,
    private val interval: Long = 2 * 1000
) {
    private var textView: TextView? = null;
    private var job: Job? = null;

    fun findViews(){
        textView = host.findViewById(R.id.meeting_opt_text);
    }

    fun cancel(){
        job?.cancel();
    }

    fun show(msg : String){
        // Cancelling the previous job means its pending GONE never runs. For example, a second
        // show 1.5 s into a 2 s toast keeps the view visible until 2 s after the second call.
        if(job?.isActive == true){
            job!!.cancel();
        }
        job = host.lifecycleScope.launch {
            textView?.let {
                it.visibility = View.VISIBLE;
                it.text = msg;
                delay(interval);
                it.visibility = View.GONE;
            }
        }
    }

}
