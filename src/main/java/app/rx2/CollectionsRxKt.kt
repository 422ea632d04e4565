/*
 * Gives every Iterable a toObservable extension returning whatever f_2.w returns for it.
 */
package app.rx2

import pd0.f_2

fun <T> Iterable<T>.toObservable() = f_2.w(this)
