package groupmention

import android.widget.EditText
import app.mention.UserInfoFilter
import com.qualatec.im.conversation.mention.MentionManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import java.lang.ref.WeakReference

/**
 * The group-mention inputs outside the conversation screen (the gallery preview's comment box):
 * the edit text bound per conversation type and view tag, the filters that drop users from the
 * mention candidates, and the listeners that delete a whole mention block.
 */
class GroupMentionInputManager private constructor() {
    private val inputs = HashMap<String, WeakReference<EditText>>()
    private val userInfoFilters = ArrayList<UserInfoFilter>()
    private val deleteListeners = ArrayList<MentionDeleteListener>()

    companion object {
        private val sharedInstance by lazy { GroupMentionInputManager() }

        @JvmStatic
        fun getInstance(): GroupMentionInputManager = sharedInstance
    }

    private fun keyOf(type: Conversation.ConversationType, viewTag: String) = "${type.name}|$viewTag"

    fun bindEditText(type: Conversation.ConversationType, viewTag: String, editText: EditText) {
        inputs[keyOf(type, viewTag)] = WeakReference(editText)
    }

    fun unbindEditText(type: Conversation.ConversationType, viewTag: String) {
        inputs.remove(keyOf(type, viewTag))
    }

    /** Empties the bound input (if still bound) and drops the mention ranges of its view tag. */
    fun clearInput(type: Conversation.ConversationType, viewTag: String) {
        inputs[keyOf(type, viewTag)]?.get()?.text?.clear()
        MentionManager.getRangesByViewTag()[viewTag]?.clear()
    }

    fun addUserInfoFilter(filter: UserInfoFilter) {
        if (!userInfoFilters.contains(filter)) {
            userInfoFilters.add(filter)
        }
    }

    fun addMentionDeleteListener(listener: MentionDeleteListener) {
        if (!deleteListeners.contains(listener)) {
            deleteListeners.add(listener)
        }
    }

    /** Removes the object as a user-info filter and as a delete listener, whichever it is. */
    fun removeListener(listener: Any) {
        userInfoFilters.remove(listener)
        deleteListeners.remove(listener)
    }

    /** True when any filter drops the user from the mention candidates. */
    fun isUserInfoFiltered(userInfo: UserInfo?, from: Int): Boolean =
        userInfoFilters.any { it.onUserInfoFiltered(userInfo, from) }

    fun notifyMentionDelete(start: Int, end: Int) {
        ArrayList(deleteListeners).forEach { it.onMentionDelete(start, end) }
    }

    /** Ends the current mention input: the pending mentions are dropped. */
    fun reset() {
        MentionManager.clearMentions()
    }
}
