/*
 * Sorts DeliveredInfo newest first: negated, 200 compares below 100 and comes earlier.
 */
package com.qualatec.im.conversation.recipient.viewmodel

class SortByTimeDescending : Comparator<DeliveredInfo> {
    override fun compare(a: DeliveredInfo, b: DeliveredInfo): Int =
        compareValues(-a.deliveredTime, -b.deliveredTime)
}
