/*
 * Groups ongoing and upcoming scheduled meetings; both read-only lists start empty rather than
 * null.
 */
package com.qualatec.ultralib.net.model.meeting

class ActiveMeetingListBean {

    /**
     * 正在进行中的会议列表
     */
   val onGoingMeetingList: List<ScheduleMeetingBean> = ArrayList()

    /**
     * 即将开始的会议列表
     */
    val upComingMeetingList: List<ScheduleMeetingBean> = ArrayList()

}
