/*
 * Process-wide holder for one nullable string, starting as empty and replaced by setText.
 */
package app.settings

object TextHolder {

    private var text: String? = ""

    fun getText(): String? = text

    fun setText(newText: String?) {
        text = newText
    }

}
