package io.rongcloud.beemcall.api

import android.content.Context
import app.callwindow.CallAlertWindowManager
import app.encryption.EncryptionManager
import locator.RtcService

/**
 * The call side's [RtcService], registered by [RtcInitializer]: the forward and secret-chat
 * screens put the call's floating window away through it and bring it back afterwards, and the
 * encrypted-call provider asks it for the peer of an encrypted session.
 */
object CallRtcService : RtcService {

    override fun hideFloatingView() {
        CallAlertWindowManager.destroyWindow()
    }

    /** Shows the window again only while a call is established (CallAlertWindowManager decides). */
    override fun refresh() {
        CallAlertWindowManager.showIfBackgrounded()
    }

    /**
     * Encrypted sessions are stored under "<our enc id>;;;<peer id>" with the peer as their
     * target id; that peer is the one to call. A key without a stored session still names its
     * peer after ";;;".
     */
    override fun getEncryptionCallTargetId(context: Context, voipKey: String): String? {
        val session = EncryptionManager.getInstance().getEncryptedSession(voipKey)
        return session?.targetId ?: voipKey.substringAfter(";;;", "").ifEmpty { null }
    }
}
