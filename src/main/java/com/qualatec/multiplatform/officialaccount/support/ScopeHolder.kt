/*
 * Provides one shared serial scope, created when this object is first accessed.
 */
package com.qualatec.multiplatform.officialaccount.support

import kotlinx.coroutines.CoroutineScope

internal object ScopeHolder {
    val scope: CoroutineScope = createScope()
}
