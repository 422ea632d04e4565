/*
 * Looks up coordinate info for a message by integer id; the result may be null.
 */
package chat2

import app.location.ItemCoordinateInfo

interface MessageProvider {
    fun findMessage(messageId: Int): ItemCoordinateInfo?
}
