/*
 * Binds nullable string or long values to statement parameters by index.
 */
package app.db

public interface SqlPreparedStatement {

  public fun bindString(index: Int, value: String?)

  public fun bindLong(index: Int, value: Long?)
}
