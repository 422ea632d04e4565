package batch

import app.chat.util2.MessageUtils
import cluster.MessageCluster
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.SightMessage

/**
 * Groups a batch of loaded messages into list rows: a run of image/video messages sent one after
 * another by the same sender becomes one MessageCluster row once it holds MIN_CLUSTER_SIZE
 * messages; every other message (and a shorter run) becomes its own row. Rows keep the order of
 * the input.
 */
object MessageBatchSelector {

    /** A cluster needs at least four messages (MessageCluster's own lower bound). */
    private const val MIN_CLUSTER_SIZE = 4

    private fun isMedia(message: Message): Boolean {
        val content = message.content
        return content is ImageMessage || content is SightMessage
    }

    /** A picture or clip sent with a caption: a cluster doesn't show captions, so it keeps its own row. */
    private fun hasCaption(message: Message): Boolean =
        MessageUtils.getMediaCommentText(message.content, null, false).isNotEmpty()

    /**
     * Whether [message] continues the run [messages]: it is an image/video message and, when the
     * run is not empty, it has the run's sender and direction.
     */
    @JvmStatic
    fun isContinuous(message: Message, messages: List<Message>): Boolean {
        if (!isMedia(message)) {
            return false
        }
        val last = messages.lastOrNull() ?: return true
        return message.senderUserId == last.senderUserId && message.messageDirection == last.messageDirection
    }

    /**
     * The rows of [messages]. [lastImageVideoMessages] is a run held back from the previous batch:
     * it goes in front of the batch and may join the batch's first run. [lastClusterMessage] is an
     * open cluster already shown: a run at the start of the batch that continues it is merged into
     * it instead of becoming rows.
     */
    @JvmStatic
    fun selectMessages(
        lastImageVideoMessages: List<UiMessage>,
        lastClusterMessage: MessageCluster?,
        messages: List<Message>
    ): List<UiMessage> {
        val pending = ArrayList<Message>(lastImageVideoMessages.size + messages.size)
        lastImageVideoMessages.forEach { pending.add(it.message) }
        pending.addAll(messages)

        var index = 0
        val rows = ArrayList<UiMessage>()
        if (lastClusterMessage != null && lastImageVideoMessages.isEmpty()) {
            val run = ArrayList<Message>()
            val clusterTail = listOf(lastClusterMessage.latestMessage ?: lastClusterMessage.message)
            while (index < pending.size && isContinuous(pending[index], if (run.isEmpty()) clusterTail else run)) {
                run.add(pending[index])
                index++
            }
            val (captioned, plain) = run.partition { hasCaption(it) }
            if (plain.isNotEmpty()) {
                // merge() expects the newest message first.
                lastClusterMessage.merge(plain.sortedByDescending { it.sentTime })
            }
            captioned.forEach { rows.add(UiMessageUtil.wrapForTalkList(it)) }
        }

        val run = ArrayList<Message>()
        while (index < pending.size) {
            val message = pending[index]
            if (isContinuous(message, run)) {
                run.add(message)
            } else {
                flushRun(run, rows)
                if (isContinuous(message, run)) {
                    run.add(message)
                } else {
                    rows.add(UiMessageUtil.wrapForTalkList(message))
                }
            }
            index++
        }
        flushRun(run, rows)
        return rows
    }

    /** Same as [selectMessages]: the rows (clusters included) of a list of messages. */
    @JvmStatic
    fun buildClusterMessages(
        lastImageVideoMessages: List<UiMessage>,
        lastClusterMessage: MessageCluster?,
        messages: List<Message>
    ): List<UiMessage> = selectMessages(lastImageVideoMessages, lastClusterMessage, messages)

    private fun flushRun(run: MutableList<Message>, rows: MutableList<UiMessage>) {
        val (captioned, plain) = run.partition { hasCaption(it) }
        if (plain.size >= MIN_CLUSTER_SIZE) {
            // The cluster takes its newest message first; the row sits where the run was, its captioned ones after it.
            rows.add(MessageCluster(plain.sortedByDescending { it.sentTime }))
            captioned.forEach { rows.add(UiMessageUtil.wrapForTalkList(it)) }
        } else {
            run.forEach { rows.add(UiMessageUtil.wrapForTalkList(it)) }
        }
        run.clear()
    }
}
