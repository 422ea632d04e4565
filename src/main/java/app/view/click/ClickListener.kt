/*
 * Callbacks for single and double clicks on a View.
 */
package app.view.click

import android.view.View

interface ClickListener {

    fun onClick(v: View)

    fun onDoubleClick(v: View)


}
