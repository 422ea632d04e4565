/*
 * Holds one shared instance of each repository for the whole process.
 */
package app.di

import app.pinned.PinnedMessageRepository
import chat.group.pin.GroupPinRepository

object ServiceLocator {
    val store : PinnedMessageRepository = PinnedMessageRepository()
    val settings : GroupPinRepository = GroupPinRepository()
}
