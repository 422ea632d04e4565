/*
 * Same newest-first deliveredTime order, done by comparing the negated values.
 */
package com.qualatec.im.conversation.recipient.viewmodel

class SortByTimeDescendingAlt : Comparator<DeliveredInfo> {
    override fun compare(a: DeliveredInfo, b: DeliveredInfo): Int =
        compareValues(-a.deliveredTime, -b.deliveredTime)
}
