/*
 * A closed set of three singleton modes: Fast, Slow and Normal.
 */
package app.choice

sealed interface Mode {
    object Fast : Mode
    object Slow : Mode
    object Normal : Mode
}
