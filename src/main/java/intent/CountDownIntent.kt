/*
 * Action carrying one integer countDown value, with data-class equality.
 */
package intent

data class CountDownIntent(val countDown: Int) : ExtensionAction
