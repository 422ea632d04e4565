/*
 * Statement contract adding row mapping via a, execution and closing.
 */
package app.cash.sqldelight.driver.android

import app.db.e_2

interface d_2 : e_2 {
  fun <R> a(mapper: (n.c) -> n.b_2<R>): R
  fun close()
  fun execute(): Long
}
