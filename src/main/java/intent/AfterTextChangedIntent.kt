/*
 * Action carrying one nullable string, with data-class equality and copy.
 */
package intent

data class AfterTextChangedIntent(val str: String?) : ExtensionAction
