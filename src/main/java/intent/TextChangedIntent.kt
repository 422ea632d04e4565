/*
 * Action carrying a nullable character sequence with start, before and count integers.
 */
package intent

 data class TextChangedIntent(val str: CharSequence?, val start: Int, val before: Int, val count: Int) :
    ExtensionAction
