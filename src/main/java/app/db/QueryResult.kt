package app.db

/**
 * Represents a value of a the type [T].
 *
 * Based on whether the database / driver is synchronous or asynchronous this
 * value will either be returned as a value from already executed synchronous
 * database calls or be the result of asynchronous operations.
 */
sealed interface QueryResult<out T> {

  /**
   * Only Value overrides this, so reading it on an AsyncValue always throws; asynchronous results
   * must be read through await.
   */
  public val value: T
    get() = error(
      """
      |The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for
      |asynchronous usage:
      |
      |sqldelight {
      |  databases {
      |    MyDatabase {
      |      generateAsync = true
      |    }
      |  }
      |}
        """.trimMargin()
    )

  public suspend fun await(): T

  @JvmInline
  value class Value<out T>(public override val value: T) : QueryResult<T> {
    public override suspend fun await(): T = value
  }

  @JvmInline
  value class AsyncValue<out T>(public val getter: suspend () -> T) : QueryResult<T> {
    /**
     * Each await runs the getter again; nothing is cached.
     */
    public override suspend fun await(): T = getter()
  }

  companion object {
    /**
     * Shared result for synchronous calls that produce no value.
     */
    public val completed: Value<Unit> = Value(Unit)
  }
}
