/*
 * Runs speech-to-text conversion as a message action for one high-quality voice message and
 * reports the outcome as a flow of message states. execute checks the selection, then either
 * converts at once when the audio already has a local path or downloads the media first and chains
 * into the conversion flow. The conversion flow strips a file scheme, rejects anything but .ogg,
 * and hands the path to SpeechToTextManager. Its callbacks set the UiMessage's speech-to-text
 * fields, call DeleteTracker, and then emit a state. On success the transcript is also written
 * into the message's serialized extra and stored through RongCoreClient.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext

import android.net.Uri
import app.util5.NetworkUtils
import util.ResourceUtils
import app.chat.util2.MessageUtils
import cluster.MessageCluster
import com.qualatec.im.common.R as CommonR
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.util.SpeechToTextUtils
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.message.HQVoiceMessage
import io.rong.message.MediaMessageContent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import speech.RecognitionCallback
import speech.SpeechToTextManager
import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage
import tracking.DeleteTracker
import app.util.UriUtils

class SpeechToTextHandler : MessageWidget {
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        // Offered only for an HQVoiceMessage that is not a verification-code message, not a
        // MessageCluster, not in an encrypted conversation, and not failed or pending. It must
        // also not already hold a successful, non-empty transcript; a success flag with empty
        // content still shows the action.
        return !(VerCodeChecker.isVerCodeMessage(uiMessage)
                || uiMessage is MessageCluster
                || uiMessage.message.conversationType == Conversation.ConversationType.ENCRYPTED
                || MessageUtils.isSendFailedOrPending(uiMessage))
                && !(SpeechToTextUtils.isSpeechToTextSuccess(uiMessage) && !SpeechToTextUtils.getSpeechToTextContent(uiMessage).isNullOrEmpty())
                && (uiMessage.message.content is HQVoiceMessage)
    }

    override fun getIconRes(): Int = R.drawable.beem_conversation_speech_to_text

    override fun getTitleRes(): Int = R.string.rc_dialog_item_message_speech_to_text

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // Exactly one message must be selected; an empty list or a multi-selection emits a single
        // ErrorMessage(-1) and completes.
        if (selectedMessages.size != 1) return flowOf(ErrorMessage(-1))
        if (selectedMessages[0].message.content !is HQVoiceMessage) return flowOf(ErrorMessage(-1))
        val content: MediaMessageContent = selectedMessages[0].message.content as HQVoiceMessage
        // A null or empty local path means the audio is not on the device yet, so it is downloaded
        // before it is converted.
        return if (content.localPath != null && content.localPath.toString().isNotEmpty()) {
            createConvertFlow(selectedMessages[0])
        } else {
            createDownloadFlow(selectedMessages[0])
        }
    }

    private fun createDownloadFlow(uiMessage: UiMessage): Flow<MessageState> {
        // callbackFlow turns the download callbacks into flow emissions; the flow stays open until
        // the collector cancels it.
        return callbackFlow {
            IMCenter.getInstance().downloadMediaMessage(uiMessage.message, object : IRongCallback.IDownloadMediaMessageCallback {
                override fun onProgress(message: Message, progress: Int) {}
                override fun onCanceled(message: Message) {
                    // A cancelled download emits an error but leaves the loading flag and the text
                    // fields of the UiMessage unchanged.
                    trySend(ErrorMessage(-1))
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    uiMessage.isSpeechToTextLoading = false
                    uiMessage.isSpeechToTextIsSuccess = false
                    // The failure text goes into speechToTextContent, so it is stored where a
                    // transcript would otherwise be.
                    uiMessage.speechToTextContent = ResourceUtils.getStringRes(R.string.beem_conversation_convert_to_text_voice_to_text_failed)
                    trySend(ErrorMessage(true, -1))
                }

                override fun onSuccess(message: Message) {
                    // Once downloaded, run the conversion and forward its results to this flow
                    createConvertFlow(uiMessage).onEach { send(it) }.launchIn(this@callbackFlow)
                }

            })
            // awaitClose keeps the producer alive for the asynchronous callbacks. When the
            // collector stops, the scope is cancelled, and so is the conversion collection
            // launched in it.
            awaitClose { cancel() }
        }
    }

    private fun createConvertFlow(uiMessage: UiMessage): Flow<MessageState> {
        return callbackFlow {
            // The cast holds because execute only reaches either flow for HQVoiceMessage content.
            val localPath: Uri = (uiMessage.message.content as HQVoiceMessage).localPath
            var path = localPath.toString()
            // The recognizer expects a plain file path rather than a file:// URI
            if (UriUtils.isFileUri(localPath)) {
                path = path.substring("file://".length)
            }
            // Only .ogg paths reach the recognizer. Anything else fails at once, and the message
            // shown depends on whether the network is available at that moment.
            if (!path.endsWith(".ogg")) {
                uiMessage.speechToTextContent = if (NetworkUtils.isNetworkAvailable())
                    ResourceUtils.getStringRes(CommonR.string.beem_common_speech_to_text_service_error_tip)
                else
                    ResourceUtils.getStringRes(R.string.beem_conversation_convert_to_text_format_not_support)
                uiMessage.isSpeechToTextLoading = false
                uiMessage.isSpeechToTextIsSuccess = false
                // The tracking call receives the same failure text that was stored on the
                // UiMessage.
                DeleteTracker.track(
                    false,
                    uiMessage,
                    "convert to text",
                    "conversation_details",
                    true,
                    false,
                    uiMessage.speechToTextContent
                )
                trySend(ErrorMessage(true, -1))
            } else {
                // The message id goes in with the path, and the result comes back through the
                // callback below.
                SpeechToTextManager.getInstance().recognizeSpeech(
                    uiMessage.message.messageId,
                    path,
                    object : RecognitionCallback {
                        override fun onResult(result: String) {
                            uiMessage.isSpeechToTextLoading = false
                            uiMessage.isMsgOperationSuccess = true
                            uiMessage.speechToTextContent = result
                            uiMessage.isSpeechToTextIsSuccess = true
                            // The transcript is saved before the success state is emitted, so
                            // collectors already see it stored in the message extra.
                            saveResult(uiMessage, result)
                            DeleteTracker.track(
                                true,
                                uiMessage,
                                "convert to text",
                                "conversation_details",
                                true,
                                false,
                                ""
                            )
                            trySend(SuccessMessage(true, -1))
                        }

                        override fun onError(error: String?) {
                            uiMessage.isSpeechToTextLoading = false
                            // The recognizer's error string, which may be null, replaces the
                            // transcript text.
                            uiMessage.speechToTextContent = error
                            uiMessage.isSpeechToTextIsSuccess = false
                            DeleteTracker.track(
                                false,
                                uiMessage,
                                "convert to text",
                                "conversation_details",
                                true,
                                false,
                                error
                            )
                            trySend(ErrorMessage(true, -1))
                        }

                    })
            }
            awaitClose { cancel() }
        }
    }

    override fun priority(): Int = 2

    /**
     * Round-trips the message extra. It deserializes the extra, sets the show flag, the text and
     * the success flag, and serializes it again. The result is stored both on the in-memory
     * message and through setMessageExtra with no callback.
     */
    private fun saveResult(uiMessage: UiMessage, result: String) {
        val extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.message.extra)
        extraModel.isShowSpeechToText = true
        extraModel.speechToTextContent = result
        extraModel.setSpeechToTextIsSuccess(true)
        val extra = MessageExtraUtils.serializeExtraModel(extraModel)
        uiMessage.message.extra = extra
        RongCoreClient.getInstance().setMessageExtra(uiMessage.id, extra, null)
    }
}
