/*
 * Adds onReset to ClickListener's single and double click callbacks.
 */
package app.view.click

import android.view.View

interface DoubleClickListener : ClickListener {
    /**
     * 重置双击
     */
    fun onReset()

    override fun onClick(v: View)

    override fun onDoubleClick(v: View)

}
