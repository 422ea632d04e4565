/*
 * Declares the contract for keeping a pager's stream subscriptions in step with its pages, plus
 * shared helpers in the companion Helper. The helpers use bindRule to turn a meeting user item
 * into the remote stream it needs. RemoteShare picks the secondary video stream and RemoteVideo
 * picks the camera stream. The stream size follows isSmallStream. Other helpers write the pager
 * items and the stream snapshot sets to the info log and the main log under the
 * MeetingPagerStreamRule tag.
 */
package com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamSizeType
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem

interface PagerStreamManager<V : Any> {

    fun destroy()

    fun subscribeOnRefresh(meetingPagerItem: MeetingPagerItem<V>?)

    fun subscribeOnPreload(curMeetingPagerItem: MeetingPagerItem<V>?, preItems: List<MeetingPagerItem<V>>)

    companion object Helper {
        fun <V : Any> MeetingUserItem<V>.resolveStreamType(): PoolRules.ResourceType = bindRule(this, this.page)

        // The result has the form userId_ResourceTypeName_SizeClassName, built from
        // resolveStreamType and resolveStreamMode.
        fun <V : Any> MeetingUserItem<V>.describeItem(): String = "${this.userId}_${resolveStreamType().name}_${resolveStreamMode()::class.simpleName}"

        fun <V : Any> MeetingUserItem<V>.resolveStreamMode(): StreamSizeType = if (isSmallStream) StreamSizeType.Tiny else StreamSizeType.Large

        // A null item and any resource type other than RemoteShare or RemoteVideo yield null, and
        // so does a device controller with no current stream.
        fun <V : Any> MeetingUserItem<V>?.asSubStream(): Stream? {
            if (this == null) {
                return null
            }
            val resourceType = bindRule(this, this.page)
            val stream = when (resourceType) {
                PoolRules.ResourceType.RemoteShare -> {
                    remoteUser.getDeviceController().secondaryVideo.currentStream
                }

                PoolRules.ResourceType.RemoteVideo -> {
                    remoteUser.getDeviceController().camera.currentStream
                }

                else -> {
                    null
                }
            }
            // Sets the size on the stream object the device controller returned, so Tiny or Large
            // follows isSmallStream of the item that last asked for it.
            stream?.streamSizeType = if (isSmallStream) StreamSizeType.Tiny else StreamSizeType.Large
            return stream
        }

        // Only logs the items. Preload pages [P1, P2] with current page C log in the order C, P2,
        // P1, and a null current page is skipped.
        fun <V : Any> subscribePreItems(
            curMeetingPagerItem: MeetingPagerItem<V>?,
            preItems: List<MeetingPagerItem<V>>
        ) {
            (preItems + curMeetingPagerItem)
                .filterNotNull()
                .reversed()
                .forEach { logSubscribeStreams(it) }
        }

        fun logSubStreams(action: String, streams: Set<StreamSnapshot>) {
            LogHelper.writeInfo(
                "MeetingPagerStreamRule",
                "\t\tsubStream: $action = ${
                    streams.joinToString {
                        "\n\t\t "
                            .plus(it.buildKey())
                            .plus(" ")
                            .plus(it.streamInfo::class)
                    }
                }\n"
            )
            // Every action goes to the info log, but only "sub" and "cancel" also go to the main
            // log; "his" and "cur" do not.
            if (action == "sub" || action == "cancel") {
                LogHelper.logMain(
                    "MeetingPagerStreamRule",
                    "subStream" to "$action = ${
                        streams.joinToString {
                            "\n\t\t "
                                .plus(it.buildKey())
                                .plus(" ")
                                .plus(it.streamInfo::class)
                        }
                    }\n"
                )
            }
        }

        fun <V : Any> logSubscribeStreams(userItems: MeetingPagerItem<V>?) {
            if (userItems == null) {
                LogHelper.logMain(
                    "MeetingPagerStreamRule",
                    "subPagerItems" to "subscribeStreams userItems = null"
                )
                return
            }
            val builder = StringBuilder()
            // The count includes the small item, so 4 grid items plus a small item reports 5.
            builder.appendLine("subscribeStreams userItems = ${userItems.userItems.size + (userItems.smallUserItem?.let { 1 } ?: 0)} ")
                .apply {
                    userItems.smallUserItem?.run {
                        // The small item is printed first with index -1 so it is not confused with
                        // grid positions, which start at 0.
                        appendLine("[-1] ${describeItem()}  ${remoteUser.getUserName()} ")
                    }
                    userItems.userItems.forEachIndexed { index, userItem ->
                        append("[$index] ").append(userItem.describeItem()).append("  ").appendLine("${userItem.remoteUser.getUserName()} ")
                    }
                }
            val content = builder.toString()
            LogHelper.writeInfo("MeetingPagerStreamRule", content)
            LogHelper.logMain("MeetingPagerStreamRule", "subPagerItems" to content)
        }
    }
}
