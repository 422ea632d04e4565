/*
 * Holds an optional MessageProvider and forwards lookups by message id to it; findMessage returns
 * null until updateQuery sets a provider, and again after clearQuery.
 */
package chat.state

import app.location.ItemCoordinateInfo
import chat2.MessageProvider

class MessageQueryHolder {
    private var query: MessageProvider? = null

    fun findMessage(messageId: Int): ItemCoordinateInfo? {
        return query?.findMessage(messageId)
    }
    fun clearQuery() {
        query = null
    }
    fun updateQuery(query: MessageProvider?) {
        this.query = query
    }
}
