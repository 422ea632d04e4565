/*
 * Orders broadcast sessions by their info createTime in ascending order, and compareValues puts
 * null times first.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.BroadcastSession

class CreateTimeComparator : Comparator<BroadcastSession> {
    override fun compare(o: BroadcastSession, o2: BroadcastSession): Int {
        return compareValues(o.getInfo().createTime, o2.getInfo().createTime)
    }
}
