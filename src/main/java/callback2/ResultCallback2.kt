/*
 * Callback that receives either an integer error code or a typed success value.
 */
package callback2

interface ResultCallback2<T> {
    fun onError(errorCode: Int)
    fun onSuccess(t: T)
}
