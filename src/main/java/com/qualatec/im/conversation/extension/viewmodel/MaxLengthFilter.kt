/*
 * Input filter that rejects all input while the shared view model's maxLength is nonzero, and
 * otherwise enforces the LengthFilter maximum, truncating oversized insertions and showing a toast
 * when text is cut or there is no room.
 */
package com.qualatec.im.conversation.extension.viewmodel

import android.text.InputFilter
import android.text.Spanned
import com.qualatec.im.conversation.restructure.R
import util.ToastUtils

class MaxLengthFilter(
    max: Int,
    private val model: TextInputPanelViewModel
) : InputFilter.LengthFilter(max) {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Any non-zero value blocks all input
        if (model.maxLength != 0) {
            return ""
        }
        // Room left once the replaced range is removed, e.g. max 10, dest length 8 and 2 chars
        // replaced gives 4.
        val max = getMax() - (dest.length - (dend - dstart))
        return if (max <= 0) {
            ToastUtils.show(R.string.kit_tips_input_exceeded)
            ""
        } else if (max >= end - start) {
            null
        } else {
            var i = start + max
            // Do not cut a surrogate pair in half
            if (Character.isHighSurrogate(source[i - 1]) && --i == start) {
                ""
            } else {
                ToastUtils.show(R.string.kit_tips_input_exceeded)
                source.subSequence(start, i)
            }
        }
    }

}
