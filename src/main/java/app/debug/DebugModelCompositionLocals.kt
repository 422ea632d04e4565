/*
 * Provides a composition local whose default is a DebugModelComposition with every callback null.
 */
package app.debug

import androidx.compose.runtime.compositionLocalOf

object DebugModelCompositionLocals {
    @JvmStatic
    val localDebugModel = compositionLocalOf { DebugModelComposition() }
}
