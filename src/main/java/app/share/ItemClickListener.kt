/*
 * Single-method callback, usable as a lambda, that receives the clicked item's data.
 */
package app.share

fun interface ItemClickListener<T> {
    fun onItemClick(data: T)
}
