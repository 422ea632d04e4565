/*
 * Routes pushed erase messages and on-demand status checks to one lazily created checker. Passing
 * null means the check is not limited to a particular device.
 */
package com.qualatec.im.erase

import com.qualatec.protocol.im.message.DeviceEraseMessage

object DeviceEraseManager {
    fun onEraseMessage(message: DeviceEraseMessage?) {
        checker.handleEraseMessage(message)
    }

    fun checkEraseStatus() {
        checker.handleEraseMessage(null)
    }

    private val checker by lazy {
        DeviceEraseChecker()
    }
}
