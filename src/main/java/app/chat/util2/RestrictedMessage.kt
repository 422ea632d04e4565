package app.chat.util2

import com.qualatec.imkit.model.UiMessage

/**
 * A message that server-side actions (starring) cannot take yet: an outgoing message still
 * sending, cancelled or failed has not reached the server.
 */
fun UiMessage.isRestrictedMessage(): Boolean = MessageUtils.isSendFailedOrPending(this)
