/*
 * Carries a Context, a UI message, and voice-message and continuous-play flags.
 */
package app.message.event

import android.content.Context
import com.qualatec.imkit.model.UiMessage

class VoiceMessageEvent(
    val context: Context,
    val uiMessage: UiMessage,
    val isVoiceMessage: Boolean,
    val continuousPlay: Boolean
) : MessageEvent
