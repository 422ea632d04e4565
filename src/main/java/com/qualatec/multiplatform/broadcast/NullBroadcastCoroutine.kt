/*
 * Builds a suspend block that always yields null, typed as an optional BroadcastSession.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.BroadcastSession

fun NullBroadcastCoroutine(): suspend () -> BroadcastSession? = {
    null
}
