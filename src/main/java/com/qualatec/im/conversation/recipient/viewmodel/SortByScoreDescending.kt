/*
 * Sorts PlayedInfo by playedTime from largest to smallest, by negating both values.
 */
package com.qualatec.im.conversation.recipient.viewmodel

class SortByScoreDescending : Comparator<PlayedInfo> {
    override fun compare(a: PlayedInfo, b: PlayedInfo): Int =
        compareValues(-a.playedTime, -b.playedTime)
}
