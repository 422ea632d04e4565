package app.cash.sqldelight.driver.android

import android.database.Cursor

internal class a_2(val cursor: Cursor) : n.c {
  /**
   * NULL is checked first so a null column reads as null, not as a cursor default.
   */
  override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

  override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)

  override fun next(): n.b_2<Boolean> = a()

  // Moves to the next row and reports whether one was available
  fun a() = n.b_2.d_2(cursor.moveToNext())
}
