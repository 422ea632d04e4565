/*
 * Callback that receives a successful result of type T and has no failure path.
 */
package app.listeners

interface ResultCallback2<T> {
    fun onSuccess(result: T)
}
