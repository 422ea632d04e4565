/*
 * Holds one reply-list entry: type 0 marks a section header, and isChoose is mutable selection
 * state.
 */
package com.qualatec.im.officialaccount.bean

data class ReplyAction(
    val sectionTitle: String = "",
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val type: Int = 1,
    var isChoose: Boolean = false
)
