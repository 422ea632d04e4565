/*
 * Holds one shared coroutine scope, created by createScope when the object is first initialized.
 */
package com.qualatec.multiplatform.blocklist.support

internal object BlockListScope {

    val scope = createScope()
}
