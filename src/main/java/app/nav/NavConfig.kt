/*
 * Holds one subscribeServer string; as a data class it gets value equality and copy.
 */
package app.nav

data class NavConfig(
    val subscribeServer: String = ""
)
