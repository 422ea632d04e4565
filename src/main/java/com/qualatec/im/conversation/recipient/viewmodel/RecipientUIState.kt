/*
 * Receipt screen state: multi and single views, an isMulti switch and a loading flag.
 */
package com.qualatec.im.conversation.recipient.viewmodel

data class RecipientUIState(
    val isMulti: Boolean = false,
    val multiUIState: MultiUIState = MultiUIState(),
    val singleUIState: SingleUIState = SingleUIState(),
    val isLoading: Boolean = false
)
