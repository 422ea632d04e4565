package com.qualatec.ultratodo.ui

/**
 * Every callback defaults to null, so callers must null-check before invoking any action.
 */
data class TodoDetailComposition(
    val finishActivity: (() -> Unit)? = null,
    val openAttachment: ((String, String) -> Unit)? = null,
    val showEditDialog: (() -> Unit)? = null,
    val startAssigneeActivity: (() -> Unit)? = null,
    val changeAssigneeStatus: ((String, String) -> Unit)? = null,
    val completeWithCreator: (() -> Unit)? = null,
    val completeWithBoth: (() -> Unit)? = null
)
