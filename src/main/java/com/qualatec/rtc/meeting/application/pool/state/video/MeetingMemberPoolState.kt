/*
 * Groups one snapshot of the video member pool in read-only properties: the active scene, members
 * by string key, picture-in-picture page items, session info and counters. Page layout comes from
 * the supplied PagerProvider.
 */
package com.qualatec.rtc.meeting.application.pool.state.video

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import meeting.scene.MeetingScene

/**
 * pagerProvider has no default, so every construction must pass one; the default member map keeps
 * insertion order.
 */
data class MeetingMemberPoolState<V : Any>(
    val sceneType: MeetingScene.SceneType = MeetingScene.SceneType.Idle,

    val userLinkedMap: Map<String, MeetingUserController<V>> = LinkedHashMap(),

    val pagerProvider: PagerProvider<V>,

    val pipPager: MeetingUserItem<V>? = null,
    val pipPagerX: MeetingPagerItem<V>? = null,
    val pipSubSceneType: MeetingScene.SceneType = MeetingScene.SceneType.Idle,

    val meetingInfo: MeetingSessionBasicInfo = MeetingSessionBasicInfo(),

    val firstPager: MeetingUserItem<V>? = null,
    val lastOnStageUserId: String? = null,

    val userCount: Int = 0,

    val pageUserListRefreshToken: Int = 0,
    val pageUserInfoRefreshToken: Int = -1,
)
