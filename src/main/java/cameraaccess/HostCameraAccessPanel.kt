/*
 * Binds a tap on one view, found inside a root view passed in from outside, to the onNext
 * callback. setRootView must run before initViews, or the lookup finds nothing and no click is
 * bound.
 */
package cameraaccess

import android.view.View
import android.widget.LinearLayout
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2

/**
 *  主持人获取摄像头权限的面板
 *
 */
internal class HostCameraAccessPanel(
    override val host: QuataLiaActivity, private var onNext: (() -> Unit)?
) : BasePresenter2(host) {

    private var cameraAccessView: LinearLayout? = null

    private var rootView: View? = null

    override fun initViews() {
        rootView?.run {
            cameraAccessView = findViewById(R.id.host_camera_access)
        }
        bindClickListener()
    }

    fun bindClickListener() {
        cameraAccessView?.setOnClickListener {
            onNext?.invoke()
        }
    }

    fun setRootView(root: View) {
        rootView = root
    }

    /**
     * Once onNext is cleared, a later tap invokes nothing.
     */
    override fun onDestroy() {
        rootView = null
        onNext = null
    }
}
