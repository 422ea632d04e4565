/*
 * Reads string and long column values and advances a result cursor.
 */
package app.db

public interface SqlCursor {

  public fun getString(index: Int): String?

  public fun getLong(index: Int): Long?

  public fun next(): QueryResult<Boolean>
}
