/*
 * Flattens the sections of a ReplyListInteractiveAction into the single list the adapter shows. A
 * section with a non-empty title adds a header entry of type 0, followed by one type 1 entry per
 * row, each carrying that section title.
 */
@file:JvmName("ReplyActionKt")

package com.qualatec.im.officialaccount.bean

import io.rong.imlib.model.ReplyListInteractiveAction

fun ReplyListInteractiveAction.toReplyActionList(): List<ReplyAction> {
    val actions = mutableListOf<ReplyAction>()
    // A null sections or rows list adds nothing. For example, a section titled "A" with two rows
    // gives three entries, while an untitled section gives only its two rows, with an empty
    // sectionTitle.
    this.sections?.forEach { section ->
        var sectionTitle = ""
        if (section.title.isNotEmpty()) {
            sectionTitle = section.title
            actions.add(
                ReplyAction(
                    sectionTitle = "",
                    id = "",
                    title = section.title,
                    description = "",
                    type = 0
                )
            )
        }
        section.rows?.forEach {
            actions.add(
                ReplyAction(
                    sectionTitle = sectionTitle,
                    id = it.id,
                    title = it.title,
                    description = it.description,
                    type = 1,
                    isChoose = false
                )
            )
        }
    }
    return actions
}
