package chat.input

import android.text.TextWatcher
import com.qualatec.im.feature.mention.MentionBlock
import io.rong.imlib.IRongCoreCallback

/**
 * The text content of the input bar: what is typed (with its mention blocks), its focus, keyboard
 * and emoji edits.
 */
interface TextInputPanel {
    fun resetInput()

    fun setContent(content: String, mentionList: List<MentionBlock>?)

    fun appendContent(content: String, mentionList: List<MentionBlock>?)

    fun setContentWithMentions(content: String, mentionBlocks: List<MentionBlock>)

    fun getContent(): String

    fun clearContent()

    /** Hands the current text to callback (asynchronously). */
    fun requestText(callback: IRongCoreCallback.ResultCallback<String>?)

    fun addTextWatcher(watcher: TextWatcher)

    fun setFocused(isFocus: Boolean)

    fun hideKeyboard()

    /** Inserts the emoji at the cursor. */
    fun onEmojiClick(emoji: String?)

    /** Deletes before the cursor, as the delete key does. */
    fun onEmojiDelete()
}
