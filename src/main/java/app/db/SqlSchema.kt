package app.db

/**
 * T is bounded by QueryResult<Unit>, so create and migrate can complete synchronously or
 * asynchronously.
 */
interface SqlSchema<out T : QueryResult<Unit>> {
  /**
   * The version of the scheme.
   */
  val version: Long

  /**
   * Creates the schema on [driver].
   */
  fun create(driver: SqlDriver): T

  /**
   * Migrates the schema on [driver] from [oldVersion] to [newVersion].
   */
  fun migrate(
    driver: SqlDriver,
    oldVersion: Long,
    newVersion: Long,
    vararg callbacks: MigrationStep,
  ): T
}
