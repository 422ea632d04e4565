/*
 * Builds the tag relationship tree used to track a meeting. The root pair wraps three children in
 * order: a preview-check group, the page-entry state, and a meeting group bracketed by
 * meetingStartEvent and meetingEndEvent. The meeting group nests a pre-meeting check group and a
 * screen-share group among its own task and state nodes. Each nested block passes `this`, the
 * enclosing relation, as the parent. Every call creates fresh tag objects from
 * MeetingTrackingEvents, so two trees never share a tag.
 */
package dm

import app.rule.TagRelation
import app.rule.endOf
import app.rule.startRelationShip
import app.rule.state
import app.rule.task

class MeetingRelationFactory {

    fun createRelationship(): TagRelation {
        // The with block lets the tag functions be called without writing MeetingTrackingEvents in
        // front of each one.
        with(MeetingTrackingEvents) {

            // A start tag plus endOf(end tag) opens a group, and the lambda adds that group's
            // child nodes.
            return startRelationShip(rootStartEvent(), endOf(rootEndEvent())) {

                // The preview group holds two state nodes, each given a must-count of 1.
                startRelationShip(this, previewMeetingCheckStartEvent(), endOf(previewMeetingCheckEndEvent())) {
                    state(this, previewCheckPermissionStateEvent()).setMustCount(1)
                    state(this, previewCheckDeviceStateEvent()).setMustCount(1)
                }

                // Unlike its neighbours, this page-entry state gets no setMustCount call. The
                // abnormal-exit state near the end of the meeting group is the only other node
                // left without one.
                state(this, startMeetsEvent())

                // The listed order of children follows the meeting steps: checks, the start call,
                // the IM and RTC joins, streams, screen sharing, then exit.
                startRelationShip(this, meetingStartEvent(), endOf(meetingEndEvent())) {
                    //会议前置检查
                    startRelationShip(this, preMeetingCheckStartEvent(), endOf(preMeetingCheckEndEvent())) {
                        //会议前置权限检查
                        state(this, preMeetingCheckPermissionEvent()).setMustCount(1)
                        //会议前置网络检查
                        state(this, preMeetingCheckNetworkEvent()).setMustCount(1)
                        //后踢前检查
                        task(this, preMeetingBeforeKickoffCheckEvent()).setMustCount(1)
                    }

                    //调用开始会议接口
                    task(this, startMeetingInterfaceEvent()).setMustCount(1)

                    //加入iml聊天
                    task(this, startMeetsJoinImChatEvent()).setMustCount(1)

                    //加入rtc房间
                    task(this, startMeetsJoinRtcRoomEvent()).setMustCount(1)
                    //创建或加入会议
                    state(this, createOrJoinMeetsEvent()).setMustCount(1)

                    //订阅所有人的音频流
                    task(this, subscribeAllAudioStreamEvent()).setMustCount(1)

                    //发送音视频流
                    task(this, startMeetsPublishStreamRequestEvent()).setMustCount(1)

                    //屏幕共享开始
                    startRelationShip(this, screenShareStartEvent(), endOf(screenShareEndEvent())) {
                        //点击屏幕共享
                        state(this, screenShareButtonClickEvent()).setMustCount(1)
                        //获取屏幕共享流
                        task(this, getScreenSharedStreamEvent()).setMustCount(1)

                        //发起屏幕共享接口调用
                        task(this, screenShareCallingInterfaceRequestEvent()).setMustCount(1)

                        //发布屏幕共享流
                        task(this, publishScreenSharedStreamEvent()).setMustCount(1)

                        //结束共享屏幕触发
                        state(this, meetsEndScreenSharingEvent()).setMustCount(1)

                        //停止屏幕共享接口调用
                        task(this, stopScreenSharingInterfaceEvent()).setMustCount(1)

                        //取消发布屏幕共享流
                        task(this, cancelPublishScreenSharedStreamEvent()).setMustCount(1)
                    }

                    //用户退出
                    state(this, meetingAbnormalExitEvent())

                    //退出会议接口调用
                    task(this, endMeetingInterfaceEvent()).setMustCount(1)
                }

            }
        }
    }


}
