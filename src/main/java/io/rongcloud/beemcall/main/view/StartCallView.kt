/*
 * Callbacks for the start-call presenter: start the call, or open the main screen.
 */
package io.rongcloud.beemcall.main.view

import io.rongcloud.beemcall.main.model.beans.StartCallParams

interface StartCallView {
    fun startCall(startParams: StartCallParams, autoFinish: Boolean, contactStart: Boolean)

    fun navigateToMain()
}
