/*
 * Holds the process-wide initialized flag and the current auth info that SdkFacade updates on
 * login and logout. Other code calls checkInitialized to reject work before initialization.
 */
package app.sdk

import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.ultralib.model.AuthInfo
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.IBMCallback
import java.util.concurrent.atomic.AtomicBoolean

object SdkState {
    private val initialized = AtomicBoolean(false)
    private var authInfo: AuthInfo? = null

    /**
     * Returns the shared AtomicBoolean itself, so whoever calls it can both read and set the flag.
     */
    fun getInitialized(): AtomicBoolean = initialized

    /**
     * The result is inverted: true means not initialized, after which the callback, if there is
     * one, gets NOT_INIT_ERROR and a warning is logged. Callers go ahead only when it returns
     * false.
     */
    fun checkInitialized(tag: String, callback: IBMCallback.ResultCallback<*>?): Boolean {
        if (!initialized.get()) {
            callback?.onFail(BMCalendarConst.BMCalendarErrorCode.NOT_INIT_ERROR)
            UmbrellaLog.w(2, tag,
                "errorCode", BMCalendarConst.BMCalendarErrorCode.NOT_INIT_ERROR.getCode())
            return true
        }
        return false
    }


    fun setAuthInfo(authInfo: AuthInfo) {
        this.authInfo = authInfo
    }

    /** The session's auth info set by setAuthInfo; null until then. */
    fun getAuthInfo(): AuthInfo? = authInfo
}
