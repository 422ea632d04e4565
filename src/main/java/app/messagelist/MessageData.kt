/*
 * Pairs a UiMessage with its list index and cluster index.
 */
package app.messagelist

import com.qualatec.imkit.model.UiMessage

data class MessageData(
    val uiMessage: UiMessage,
    val positionInList: Int = 0,
    val clusterPosition: Int = -1
)
