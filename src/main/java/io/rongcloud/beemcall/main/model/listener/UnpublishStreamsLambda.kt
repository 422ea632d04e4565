/*
 * Reacts to a remote user's unpublished streams by marking that user's camera or microphone as
 * muted in the current call's member list, and notifies every registered listener. Video streams
 * set cameraMute and fire onUserMuteVideo. Audio streams set micMute and fire onUserMuteChanged.
 * Streams of any other media type are ignored.
 */
package io.rongcloud.beemcall.main.model.listener

import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.api.stream.RCRTCInputStream

class UnpublishStreamsLambda(
    private val streams: List<RCRTCInputStream>,
    private val listener: CallListener,
    private val userId: String,
) {
    suspend operator fun invoke() {
        streams.forEach { stream ->
            when (stream.mediaType) {
                RCRTCMediaType.VIDEO -> {
                    // Looks the user up in the current call only. If no member matches, the device
                    // flow is left alone but listeners are still told.
                    listener.callBusinessModel.getCurrentCallInfo2().memberList.value.firstOrNull { it.userId == userId }
                        ?.deviceInfoFlow?.apply {
                            // retry until the state flow accepts the update
                            while (true) {
                                val oldValue = value
                                // compareAndSet fails if another writer changed the value after it
                                // was read, so the copy is rebuilt from the fresh value.
                                if (compareAndSet(oldValue, oldValue.copy(cameraMute = true))) {
                                    break
                                }
                            }
                        }
                    listener.callBusinessModel.getListeners().forEach { listener ->
                        listener.onUserMuteVideo(userId, true)
                    }
                }

                RCRTCMediaType.AUDIO -> {
                    listener.callBusinessModel.getCurrentCallInfo2().memberList.value.firstOrNull { it.userId == userId }
                        ?.deviceInfoFlow?.apply {
                            // retry until the state flow accepts the update
                            while (true) {
                                val oldValue = value
                                if (compareAndSet(oldValue, oldValue.copy(micMute = true))) {
                                    break
                                }
                            }
                        }
                    listener.callBusinessModel.getListeners().forEach { listener ->
                        listener.onUserMuteChanged(userId, true)
                    }
                }

                else -> {}
            }
        }
    }
}
