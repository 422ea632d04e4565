package imageedit.listener

import androidx.annotation.ColorInt

interface TextListener {
    /**
     * Dismissal passes no text back, unlike onTextAdded.
     */
    fun onTextDismiss()

    /**
     * @param text          文字
     * @param color         文字颜色
     * @param isReEditText  是否重新编辑的文本
     */
    fun onTextAdded(text: String, @ColorInt color: Int, isReEditText:Boolean)
}
