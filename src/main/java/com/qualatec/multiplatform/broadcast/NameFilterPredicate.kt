/*
 * Matches sessions whose info name contains the given text, with case-sensitive matching; a null
 * name never matches.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.BroadcastSession

class NameFilterPredicate(private val name: String) : (BroadcastSession) -> Boolean {
    override fun invoke(it: BroadcastSession): Boolean {
        return it.getInfo().name?.contains(name) == true
    }
}
