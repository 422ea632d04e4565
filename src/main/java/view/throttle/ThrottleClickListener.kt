/*
 * Wraps a click listener and drops clicks that arrive within 500 ms of the last accepted one.
 */
package view.throttle

import android.view.View
import com.qualatec.baselib.common.log.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** 防抖代理器 */
class ThrottleClickListener(val delegate: View.OnClickListener) : View.OnClickListener {
    /** 两次点击事件 防抖阈值 */
    private val throttleLimit = 500L

    /** 上一次点击事件的时间节点 */
    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        //  验证阈值
        val currentClickTime = System.currentTimeMillis()
        // Measured from the last accepted click: clicks at 1000, 1300 and 1600 ms pass, are
        // dropped, then pass, since 1600 − 1000 = 600. The first click always passes because
        // lastClickTime starts at 0.
        if (currentClickTime - lastClickTime >= throttleLimit) {
            lastClickTime = currentClickTime
            delegate.onClick(v)
        } else {
            Logger.get().d("ViewThrottleBindingAdapter", "[ThrottleListener onClick] 视图点击多次 启动防抖策略")
        }
        // Analytics tracking runs for dropped clicks as well as delivered ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
