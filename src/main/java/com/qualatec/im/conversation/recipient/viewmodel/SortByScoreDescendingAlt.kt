/*
 * Same descending playedTime order: negation makes 5 sort before 3.
 */
package com.qualatec.im.conversation.recipient.viewmodel

class SortByScoreDescendingAlt : Comparator<PlayedInfo> {
    override fun compare(a: PlayedInfo, b: PlayedInfo): Int =
        compareValues(-a.playedTime, -b.playedTime)
}
