/*
 * Writes a read failure for a Cronet response to the project log under a fixed tag.
 */
package com.qualatec.baselib.net.cronet.patch;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

public class CronetExceptionUtil {
    /**
     * e must be non-null, since its message is read directly. A null message is passed on as is.
     */
    public static void reportResponseReadError(Throwable e){
        UmbrellaLog.e(
                1,
                LogTag.CRONET_RESPONSE_READ_E,
                "Class|reason",
                CronetExceptionUtil.class.getSimpleName(),
                e.getMessage());
    }
}
