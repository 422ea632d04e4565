package cluster

import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.model.event.SendMediaEvent

/**
 * Drives the sends and downloads of the media gathered in one MessageCluster. The cluster's
 * states are the row's load states: 1 failed, 2 in progress, 3 cancelled, 5 started, 6 done.
 */
object MediaMessageOperator {

    /** Sends again the cluster's media whose upload did not finish. */
    fun resend(uiMessage: UiMessage) {
        if (uiMessage is MessageCluster) {
            uiMessage.resumeUpload()
        }
    }

    /** Applies a send event of one of the cluster's messages to the cluster. */
    fun handleMediaEvent(cluster: MessageCluster, event: SendMediaEvent) {
        val state = when (event.event) {
            SendMediaEvent.ATTACH -> 5
            SendMediaEvent.SUCCESS -> 6
            SendMediaEvent.PROGRESS -> 2
            SendMediaEvent.ERROR -> 1
            SendMediaEvent.CANCEL -> 3
            else -> return
        }
        cluster.onSendEvent(state, event.message, if (state == 5) 0 else event.progress)
    }

    /** The row's pause and resume buttons. */
    object MediaOperationHandler {
        @JvmStatic
        fun pauseUpload(cluster: MessageCluster) {
            cluster.cancelUpload()
        }

        @JvmStatic
        fun resumeUpload(cluster: MessageCluster) {
            cluster.resumeUpload()
        }

        @JvmStatic
        fun startDownload(cluster: MessageCluster) {
            cluster.resumeDownload()
        }

        @JvmStatic
        fun pauseDownload(cluster: MessageCluster) {
            cluster.cancelDownload()
        }
    }
}
