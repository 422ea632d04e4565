/*
 * Matches chat messages against animation keywords and hands at most one match per pass to a
 * caller-supplied player. processVisibleMessages walks the visible list from its last element
 * toward the first and skips anything sent no later than lastMatchedSentTime. For each remaining
 * message it asks matchMessage, which pulls text from the message by content type and passes it to
 * matchKeyword. matchKeyword looks the text up in the SVGA repository, checks the keyword's
 * validity window and records analytics for sent messages. lastMatchedSentTime is the only state
 * kept across calls, and while it stays -1 no matching happens.
 */
package animation

import app.analytics.AnalyticsTracker
import android.text.TextUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserChatModeManager
import com.qualatec.im.conversation.svga.repository.bean.SVGAData
import com.qualatec.im.conversation.svga.service.SvgaRepositoryProvider
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.message.MessageType
import io.rong.imlib.model.Message
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import java.util.HashMap
import java.util.HashSet
import app.chat.util2.MessageUtils

/**
 * 将 message 中的消息与 SVGA 动画关键词进行匹配、进而播放动画
 */
class AnimationMatcher {

    /**
     * Sent time of the last message that played an animation. While it is -1,
     * processVisibleMessages returns at once, and this class only writes it after a match, so a
     * caller must set it before anything can match.
     */
    var lastMatchedSentTime: Long = -1

    companion object {
        /**
         * Shared by all instances. matchMessage rejects any message whose objectName is absent
         * here before it reads the content.
         */
        private val matchableObjectNames = HashSet<String>()

        /**
         * 本地SVGA匹配动画支持的 message 有：图片、文本、图文混排、短视频和引用消息
         */
        init {
            matchableObjectNames.add(MessageType.IMAGE.value())
            matchableObjectNames.add(MessageType.TEXT.value())
            matchableObjectNames.add(MessageType.IMAGE_TEXT.value())
            matchableObjectNames.add(MessageType.SIGHT.value())
            matchableObjectNames.add(MessageType.REFERENCE.value())
        }

    }

    /**
     * Returns the repository bean only when the keyword is inside its validity window. For an
     * outgoing message in the window, the analytics event is sent on each call, before the return.
     */
    fun matchKeyword(message: Message, content: String): SVGAData? {
        val keywordBean = SvgaRepositoryProvider.getRepository().findAnimation(content)
        if (keywordBean == null) {
            Logger.get().d("processAnimation does not match keyword ")
            return null
        }
        // A zero start or end disables the window, so the keyword matches at any time. The range
        // is inclusive. For example, with start 1000 and end 2000, a current time of exactly 2000
        // still matches.
        val startTime = keywordBean.startTime
        val endTime = keywordBean.endTime
        val inValidPeriod = startTime == 0L || endTime == 0L || System.currentTimeMillis() in startTime..endTime
        // Only messages this user sent are tracked, and only when the keyword is within its
        // validity window.
        if (message.messageDirection == Message.MessageDirection.SEND && inValidPeriod) {
            val attributes = HashMap<String, Any>(8)
            attributes["conversationType"] = message.conversationType.value
            attributes["is_BU"] = UserChatModeManager.getInstance().isUserWorkMode
            attributes["team_id"] = message.channelId
            attributes["key_word"] = keywordBean.message
            AnalyticsTracker.getInstance().tracker.track("conversationSenderAnimationShow", attributes)
        }

        // 匹配到但是不在有效时间，不播放
        if(inValidPeriod) {
            return keywordBean
        }
        Logger.get().d("processAnimation matchAnimationKeyword ${keywordBean.message} but is not in the valid period")
        return null
    }

    /**
     * Picks the text to match by content type: the TextMessage text, the ReferenceMessage
     * editSendText, or otherwise the media comment text. Null or empty text returns null without a
     * repository lookup.
     */
    fun matchMessage(message: Message): SVGAData? {
        val objectName = message.objectName
        if (!matchableObjectNames.contains(objectName)) {
            return null
        }
        val content = message.content

        var textContent: String? = null
        if(content is TextMessage) {
            textContent = content.content
        } else if(content is ReferenceMessage) {
            textContent = content.editSendText
        } else {
            val thumbText = MessageUtils.getMediaCommentText(message.content, null, true)
            if (TextUtils.isEmpty(thumbText)) {
                return null
            }
            textContent = thumbText
        }
        if (!textContent.isNullOrEmpty()) {
            return matchKeyword(message, textContent)
        }
        return null
    }

    /**
     * @param visibleMsgList 可见 messages
     * @param matchHandle 播放器
     */
    fun processVisibleMessages(
        visibleMsgList: List<UiMessage>,
        matchHandle: (Message, SVGAData) -> Unit
    ) {
        if (lastMatchedSentTime == -1L) {
            Logger.get()
                .d("processAnimation no unread message, don't not match message to play animation ")
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        Logger.get().d("processAnimation messages  $visibleMsgList")
        var matchedMessage: Message? = null
        var index = visibleMsgList.size - 1
        // Example: lastMatchedSentTime is 100 and the sent times are 90, 120 and 150 at indexes 0
        // to 2. 150 is tried first, and if it matches the loop stops, so 120 is never tried and
        // later calls skip it as no newer than 150.
        while (index >= 0) {
            val uiMessage = visibleMsgList[index]
            index--
            val message = uiMessage.message
            if (message.sentTime <= lastMatchedSentTime) {
                Logger.get()
                    .d(
                        "${message.sentTime} less than or equal lastMatchAnimationMessageId[$lastMatchedSentTime]" +
                                " don't not match message to play animation processAnimation"
                    )
                continue
            }
            val matchedBean = matchMessage(message)
            if (matchedBean == null) {
                continue
            }
            // Recorded before the handler runs, so from now on this message and everything sent no
            // later than it are skipped.
            lastMatchedSentTime = message.sentTime
            Logger.get().d(
                "processAnimationByMessages ${matchedBean.message}"
                        + " local file ${matchedBean.local}"
            )
            matchedMessage = message
            matchHandle.invoke(matchedMessage, matchedBean)
            break

        }
        if (matchedMessage == null) {
            Logger.get().d("processAnimation did not match message to play animation")
            return
        }
        Logger.get().d("processAnimation spend ${System.currentTimeMillis() - currentTimeMillis}")
    }
}
