package app.db

/**
 * A migration callback paired with the schema version it belongs to.
 */
class MigrationStep {
    /**
     * Both fields start unset: version 0 and no callback.
     */
    var version: Long = 0L
    var callback: ((SqlDriver) -> Unit)? = null
}
