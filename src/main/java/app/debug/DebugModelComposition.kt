/*
 * Holds optional debug-screen callbacks, each null by default, so callers supply only the actions
 * they handle.
 */
package app.debug

data class DebugModelComposition(
    val finishActivity:(() -> Unit)? = null,
    val setRtcServerAddress:((String) -> Unit)? = null,
    val setRtcDetectServerAddress:((String) -> Unit)? = null,
    val confirmConfig:((String) -> Unit)? = null,
    val clearConfig:((String) -> Unit)? = null
)
