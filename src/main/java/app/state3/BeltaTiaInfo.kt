/*
 * Immutable emojiList and highLightIndex pair with data-class equality and copy.
 */
package app.state3

data class BeltaTiaInfo(val emojiList: List<String>, val highLightIndex: Int)
