/*
 * Maps each resource type to a concrete loader, building every one with the same four arguments
 * and taking the user id from the item's remote user. Types not matched by a branch fall through
 * to BlankVideoLoader, so createLoader always returns a loader rather than failing.
 * resolveResourceType does no mapping of its own; it hands the item and page to the item's
 * bindRule and returns that result. A caller can therefore resolve a type for a page first and
 * pass it to createLoader, as the two functions share the resource type enum.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader

import android.content.Context
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.ActivityVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.BlankVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.CoverVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.DocShareVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.LocalDocShareLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.LocalVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.PlaceholderVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.RemoteVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.ScreenShareVideoLoader
import kotlinx.coroutines.CoroutineScope

/**
 * VideoLoaderFactory
 *
 * 负责根据资源类型（ResourceType）创建对应的视频加载器实例。
 *
 * 功能：
 * 1. 根据不同的 ResourceType 返回对应的 VideoLoader；
 */
object VideoLoaderFactory {

    /**
     * 创建视频加载器
     *
     * @param context 上下文
     * @param item 用户条目，用于取得用户 ID
     * @param resourceType 用户资源类型
     * @param scope 协程作用域
     * @return 返回对应资源类型的 VideoLoader 实例
     */
    fun createLoader(
        context: Context,
        item: MeetingUserItem<RCRTCVideoView>,
        resourceType: PoolRules.ResourceType,
        scope: CoroutineScope
    ): VideoLoader {
        val userId = item.remoteUser.getUserId()
        // Branches are chosen by the type alone, not by the class names: RemoteVideo builds an
        // ActivityVideoLoader while RemoteShare builds a RemoteVideoLoader, so changing a branch
        // means checking which loader that type really needs.
        val loader = when (resourceType) {
            // 本地屏幕共享
            PoolRules.ResourceType.LocalShare -> ScreenShareVideoLoader(
                context,
                userId,
                resourceType,
                scope
            )

            // 本地摄像头视频
            PoolRules.ResourceType.LocalVideo -> LocalVideoLoader(
                context,
                userId,
                resourceType,
                scope
            )

            // 远端用户视频
            PoolRules.ResourceType.RemoteVideo -> ActivityVideoLoader(
                context,
                userId,
                resourceType,
                scope
            )

            // A paused remote share gets a placeholder loader rather than the one used for an
            // active remote share, so resuming a share needs a new loader for the new type.
            PoolRules.ResourceType.RemoteSharePause -> PlaceholderVideoLoader(
                context,
                userId,
                resourceType,
                scope
            )

            // 远端屏幕共享
            PoolRules.ResourceType.RemoteShare -> RemoteVideoLoader(
                context,
                userId,
                resourceType,
                scope
            )

            // 文档共享
            PoolRules.ResourceType.RemoteDocumentShare -> DocShareVideoLoader(
                context,
                userId,
                resourceType,
                scope
            )

            // 文档共享
            PoolRules.ResourceType.LocalDocumentShare -> LocalDocShareLoader(
                context,
                userId,
                resourceType,
                scope
            )

            // 图片加载器
            PoolRules.ResourceType.SimpleIcon -> CoverVideoLoader(
                context,
                userId,
                resourceType,
                scope
            )

            // 其他类型
            else -> BlankVideoLoader(context, userId, resourceType, scope)
        }
        // The result is typed as the base VideoLoader, so callers reach type-specific behaviour
        // only through its overridden methods.
        return loader
    }

    /**
     * 根据页码解析条目的资源类型
     */
    fun resolveResourceType(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) = item.bindRule(item, page)


}
