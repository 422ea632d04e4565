/*
 * Five singleton actions; a when over them needs no else.
 */
package app.state3

sealed class Action {
    object Open : Action()
    object Close : Action()
    object Save : Action()
    object Delete2 : Action()
    object Share : Action()
}
