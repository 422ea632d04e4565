package com.qualatec.multiplatform.broadcast

import model.BroadcastSession

/**
 * Suspend block that always yields null, for callers that need an empty result.
 */
fun NullBroadcastCoroutine(): suspend () -> BroadcastSession? = {
    null
}
