/*
 * Four singleton options; a when over Option needs no else.
 */
package app.state3

sealed class Option {
    object Primary : Option()
    object Secondary : Option()
    object Tertiary : Option()
    object Ghost : Option()
}
