package chat

import listener.BlockListService

/**
 * The chat-side manager that ImManagerProvider hands out: the signed-in user's block list
 * (get, add, remove a blocked user, and listen to changes).
 */
interface ChatManager : BlockListService
