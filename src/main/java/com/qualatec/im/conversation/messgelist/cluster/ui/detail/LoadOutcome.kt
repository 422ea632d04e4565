/*
 * Two result markers, Success and Failure, carrying no data.
 */
package com.qualatec.im.conversation.messgelist.cluster.ui.detail

sealed class LoadOutcome {
    object Success : LoadOutcome()
    object Failure : LoadOutcome()
}
