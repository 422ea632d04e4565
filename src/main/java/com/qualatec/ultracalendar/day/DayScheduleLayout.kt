package com.qualatec.ultracalendar.day

/**
 * Side-by-side layout of overlapping timed events in the day and week timelines. Callers sort the
 * items of one day with [sortByStart], then [assignColumns] gives each item its column: items that
 * overlap (directly or through a chain of overlaps) form one cluster, each item takes the first
 * column whose last item has ended, and every item of the cluster gets the cluster's column count
 * as columnSize. columnEnd is the column itself (items span one column).
 */
class DayScheduleLayout private constructor() {

    companion object {

        private fun minutes(item: DayScheduleItem, start: Boolean): Int {
            val period = (if (start) item.startPeriod else item.endPeriod) ?: return 0
            return period.hours * 60 + period.minutes
        }

        /** Earlier start first; for equal starts the longer event first. */
        fun sortByStart(items: MutableList<DayScheduleItem>) {
            items.sortWith(
                compareBy<DayScheduleItem> { minutes(it, true) }
                    .thenByDescending { minutes(it, false) }
            )
        }

        /** Expects [items] sorted by [sortByStart]. */
        fun assignColumns(items: List<DayScheduleItem>) {
            val cluster = ArrayList<DayScheduleItem>()
            val columnEnds = ArrayList<Int>() // end minute of the last item of each column
            var clusterEnd = Int.MIN_VALUE
            for (item in items) {
                val start = minutes(item, true)
                val end = maxOf(minutes(item, false), start)
                if (cluster.isNotEmpty() && start >= clusterEnd) {
                    closeCluster(cluster, columnEnds.size)
                    columnEnds.clear()
                }
                var column = columnEnds.indexOfFirst { it <= start }
                if (column < 0) {
                    column = columnEnds.size
                    columnEnds.add(end)
                } else {
                    columnEnds[column] = end
                }
                item.columnStart = column
                item.columnEnd = column
                cluster.add(item)
                clusterEnd = if (cluster.size == 1) end else maxOf(clusterEnd, end)
            }
            if (cluster.isNotEmpty()) closeCluster(cluster, columnEnds.size)
        }

        private fun closeCluster(cluster: MutableList<DayScheduleItem>, columns: Int) {
            for (item in cluster) item.columnSize = maxOf(columns, 1)
            cluster.clear()
        }
    }
}
