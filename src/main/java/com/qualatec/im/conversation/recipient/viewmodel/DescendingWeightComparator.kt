/*
 * Sorts ReadedInfo items by readTime descending by negating both values, so 9 precedes 5.
 */
package com.qualatec.im.conversation.recipient.viewmodel

class DescendingWeightComparator<T> : Comparator<T> {

    /**
     * 执行对readtime的降序
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(-(o1 as ReadedInfo).readTime, -(o2 as ReadedInfo).readTime)
    }
}
