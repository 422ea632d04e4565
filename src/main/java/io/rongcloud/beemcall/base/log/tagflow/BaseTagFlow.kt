/*
 * Defines the call-tracking tag flow as a tree of tag relations. A subclass supplies a root
 * through createRoot() and answers whether the call is a video call and whether media is reversed.
 * apply() turns those two answers into required counts and registers states, tasks, switches and
 * nested start/end sub-flows on a parent relation. The call-duration section holds the
 * remote-join, remote-video and local-video sub-flows, followed by a run of unordered tags.
 */
package io.rongcloud.beemcall.base.log.tagflow

import app.rule.ErrorLevel
import app.rule.ErrorRule2
import app.rule.FlowRelation
import app.rule.StringType
import app.rule.TagRelation
import app.rule.ValueLimit
import app.rule.endOf
import app.rule.propertyBuilder
import app.rule.propertyString
import app.rule.startIn
import app.rule.state
import app.rule.switchState
import app.rule.task
import tracking2.TagTarget

/**
 * 通话埋点流程保存器
 */
abstract class BaseTagFlow : TagTarget {

    /**
     * 是否视频通话
     */
    abstract fun isVideoCall(): Boolean


    /**
     * 是否反向媒体
     */
    abstract fun isReverseMedia(): Boolean

    /**
     * Set from createRoot() when the object is built, and getFlow() returns whatever this field
     * holds at the time, so assigning a new value changes the flow that is reported.
     */
    @JvmField
    var root: TagRelation = createRoot()

    abstract fun createRoot(): TagRelation

    /**
     * Returns the stored root and does not call createRoot() again, so every call yields the same
     * instance until root is reassigned.
     */
    override fun getFlow(): TagRelation {
        return root
    }

    /**
     * The parent is cast to FlowRelation, so a TagRelation of any other type throws
     * ClassCastException. For a video call without reversed media the three counts are 1, 1 and 0.
     * For a voice call with reversed media they are 0, 0 and 1.
     */
    fun apply(parent: TagRelation) {
        //视频通话必须计数一次
        val callTypeMustCount = if (isVideoCall()) 1 else 0
        //非反向媒体必须计数一次
        val mediaTypeMustCount = if (isReverseMedia()) 0 else 1
        //反向媒体必须计数一次
        val mediaTypeMustReverseCount = if (isReverseMedia()) 1 else 0
        (parent as FlowRelation).apply {
            // Marked not orderly, so this state is registered outside the ordered sequence.
            state(CallTraceTags.myStateChange()).apply { isOrderly = false }

            // The count is 1 only for a video call and 0 otherwise.
            state(CallTraceTags.onCanApplyForVideo()).setMustCount(callTypeMustCount)

            state(CallTraceTags.getJoinedListSuccess())

            val callStartTag = CallTraceTags.onCallDurationStart()
            val callEndTag = CallTraceTags.onCallDurationEnd()

            // Everything registered in this block is nested between the call-duration start tag
            // and its end tag.
            startIn(callStartTag, endOf(callEndTag)) {
                // The connected state is always given a count of 1, and it carries userId and
                // callingUserId as string properties.
                state(CallTraceTags.onCallConnectedState()).setMustCount(1).apply {
                    addProps(
                        propertyBuilder("userId", StringType()),
                        propertyBuilder("callingUserId", StringType())
                    )
                }

                // These two counts are complements, so exactly one of setFilterVideoPublisher and
                // applyForCallVideo gets a count of 1, chosen by isReverseMedia().
                task(CallTraceTags.setFilterVideoPublisher()).setMustCount(mediaTypeMustReverseCount)
                task(CallTraceTags.applyForCallVideo()).setMustCount(mediaTypeMustCount)
                task(CallTraceTags.publishVideo())

                // These two tags are registered here a second time, inside the call-duration
                // sub-flow, in addition to the registrations above.
                state(CallTraceTags.getJoinedListSuccess())
                state(CallTraceTags.onCanApplyForVideo())

                val remoteJoinStartTag = CallTraceTags.RemoteJoinFlowName()
                val remoteJoinEndTag = CallTraceTags.onRemoteUserJoinFlowEnd()
                startIn(
                    remoteJoinStartTag, endOf(remoteJoinEndTag)
                ) {
                    // Attaches a 5L limit with a WARN rule to the remote-join sub-flow.
                    setTimeout(
                        ValueLimit(
                            5L, ErrorRule2(
                                ErrorLevel.WARN, "流程结束超时5s错误"
                            )
                        )
                    )
                    // For a voice call without reversed media, onRemoteUserJoined, the audio
                    // subscribe task and the first audio frame get 0, while remoteUserPublishAudio
                    // gets 1.
                    state(CallTraceTags.onRemoteUserJoined()).setMustCount(callTypeMustCount)
                    state(CallTraceTags.remoteUserPublishAudio()).setMustCount(mediaTypeMustCount)
                    task(CallTraceTags.remoteUserSubscribeAudio()).setMustCount(callTypeMustCount)
                    // The ERROR lost rule is attached together with a count that is 1 only for a
                    // video call.
                    state(CallTraceTags.isReceiveFirstAudioFrame()).setMustCount(callTypeMustCount).apply {
                        setLostRule(ErrorRule2(ErrorLevel.ERROR, "缺少音频第一帧错误"))
                    }
                    state(CallTraceTags.onGroupPresenterUserJoined())
                    state(CallTraceTags.onGroupPresenterJoinedListError())
                    state(CallTraceTags.onGroupVideoViewpagerAnyChange())
                    // Each remote-join sub-flow must carry a userId property.
                    addProps(
                        propertyString("userId").required(true)
                    )
                }

                // Only the stop-call state is marked unordered here, and onCallRemoteLeave keeps
                // the default.
                state(CallTraceTags.onClientStopCallReceived()).apply { isOrderly = false }
                state(CallTraceTags.onCallRemoteLeave())

                val showRemoteVideoStartTag = CallTraceTags.showRemoteVideoStart()
                val showRemoteVideoEndTag = CallTraceTags.showRemoteVideoEnd()
                startIn(
                    showRemoteVideoStartTag,
                    endOf(
                        showRemoteVideoEndTag
                    )
                ) {
                    setTimeout(
                        ValueLimit(
                            5L, ErrorRule2(
                                ErrorLevel.WARN, "流程结束超时5s错误"
                            )
                        )
                    )
                    // getRemoteVideoStream is given a count of 1, while the empty-stream state
                    // gets no count.
                    state(CallTraceTags.getRemoteVideoStream()).setMustCount(1)
                    state(CallTraceTags.getRemoteVideoStreamEmpty())

                    val cacheOrSubscribeTag = CallTraceTags.getStreamWithCacheOrSubscribe()
                    // Groups the cache hit and the subscribe task as the two branches of one
                    // switch.
                    switchState(cacheOrSubscribeTag) {
                        state(CallTraceTags.getVideoStreamWithCache())
                        task(CallTraceTags.remoteUserSubscribeVideo())
                    }

                    //切换页面或者移动到其他页面一种即可
                    val moveToOtherPageTag = CallTraceTags.onCallSetVideoViewOrMoveToOther()
                    // Per the comment above, one branch is enough: either the nested render
                    // sub-flow, which must reach both the view setup and the first remote frame,
                    // or a move to another page.
                    switchState(moveToOtherPageTag) {
                        startIn(
                            CallTraceTags.onCallStartRenderVideoFlow(),
                            endOf(CallTraceTags.onCallStartRenderVideoEnd())
                        ) {
                            state(CallTraceTags.videoStreamSetVideoView()).setMustCount(1)
                            state(CallTraceTags.isReceiveRemoteFirstFrameVideo()).setMustCount(1).apply {
                                setLostRule(ErrorRule2(ErrorLevel.ERROR, "缺少对方视频第一帧错误"))
                            }
                        }
                        state(CallTraceTags.viewPageMoveToOtherPage())
                    }

                    addProps(
                        propertyString("userId").required(true)
                    )

                    // This count applies to the remote-video sub-flow itself, not to one of its
                    // child tags.
                    setMustCount(1)
                }


                val localFrameStartTag = CallTraceTags.showLocalVideoStart()
                val localFrameEndTag = CallTraceTags.showLocalVideoEnd()
                startIn(
                    localFrameStartTag,
                    endOf(
                        localFrameEndTag
                    )
                ) {
                    // Mirrors the remote-video block but has no switch and no timeout.
                    state(CallTraceTags.getLocalVideoStream()).setMustCount(1)

                    state(CallTraceTags.getLocalVideoStreamEmpty())

                    state(CallTraceTags.isReceiveLocalFirstFrameVideo()).setMustCount(1).apply {
                        setLostRule(ErrorRule2(ErrorLevel.ERROR, "缺少本地视频第一帧错误"))
                    }

                    addProps(
                        propertyString("userId").required(true)
                    )

                    // The local-video sub-flow is also given a count of 1.
                    setMustCount(1)
                }

                // From here to the end of the block, every tag is marked not orderly.
                state(CallTraceTags.onCallMuteMic()).apply { isOrderly = false }

                state(CallTraceTags.onCallMuteSpeaker()).apply { isOrderly = false }

                state(CallTraceTags.onCallMuteCamera()).apply { isOrderly = false }

                task(CallTraceTags.onCallHangup()).apply { isOrderly = false }

                task(CallTraceTags.onCallRemoteUserPublishVideo()).apply { isOrderly = false }

                task(CallTraceTags.onCallPublishVideo()).apply { isOrderly = false }

                task(CallTraceTags.onOtherSideTelephonyCall()).apply { isOrderly = false }

                task(CallTraceTags.onOwnSideTelephonyCall()).apply { isOrderly = false }

                task(CallTraceTags.onCallRemoteJoin()).apply { isOrderly = false }

                // Uses the shared error-report tag, so active error reports are placed in the same
                // unordered set.
                state(TagFlowAlerts.errorReportTag()).apply { isOrderly = false }
                state(CallTraceTags.onGroupCallShowInMessageTab()).apply { isOrderly = false }
                state(CallTraceTags.onCallActivityDestroy()).apply { isOrderly = false }
                state(CallTraceTags.onCallActivityCreate()).apply { isOrderly = false }

                state(CallTraceTags.onCallCameraStatusAtypism()).apply { isOrderly = false }
                state(CallTraceTags.onCallConnected()).apply { isOrderly = false }
                state(CallTraceTags.onCallDisturbCheck()).apply { isOrderly = false }

            }

        }

    }

}
