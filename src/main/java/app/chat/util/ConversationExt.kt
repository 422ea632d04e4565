/*
 * Extension functions that give a chat conversation its display title and load its avatar into an
 * ImageView. Both functions test the conversation type in the same order: group, then the private,
 * encrypted and end-to-end types, then robot. A robot conversation whose type is one of the
 * earlier ones therefore never reaches its robot branch. Avatars end in one of three ways: the
 * shared image loader for a URL, a generated letter bitmap, or a drawable placeholder.
 */
package app.chat.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import ext.orZeroInt
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import app.robot.RobotInfoCache
import service.AppServiceHolder
import util.ResourceUtils
import com.qualatec.baselib.common.Consts
import com.qualatec.im.common.R
import com.qualatec.im.db.model.type.UserAccountStatusType
import com.qualatec.imkit.manager.ImUserInfoManager
import com.qualatec.protocol.common.CommonUserInfoUtils
import com.qualatec.protocol.im.message.group.BeemGroupAnnouncementNotificationMessage
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessageData
import com.qualatec.protocol.utils.AvatarUtils
import com.bumptech.glide.Glide
import clientholder.ServiceRegistry
import io.rong.imlib.model.Conversation

/**
 * A conversation counts as a robot one if the robot cache recognises either its objectName or its
 * targetId.
 */
fun Conversation.isRobotConversation(): Boolean {
    val robotInfoCache = RobotInfoCache.getInstance()
    return robotInfoCache.isRobotMsgObjName(objectName) || robotInfoCache.isRobotId(targetId)
}

/**
 * Lookups run only while conversationTitle is null or empty, and the result is written back, so
 * once a title is set later calls return it directly. Types matching no branch return the title
 * unchanged, and a private conversation with no cached user info gets null.
 */
fun Conversation.resolveConversationTitle(): String? {
    if (conversationTitle.isNullOrEmpty()) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            val groupInfo = ServiceRegistry.userInfoManager?.getGroupInfoFromCache(targetId)
            if (!groupInfo?.name.isNullOrEmpty()) {
                conversationTitle = groupInfo?.name
            } else {
                // With no cached group name, the name is read from the JSON data of a group
                // notification or group announcement message when that is the latest message; any
                // other latest message yields null.
                val groupName: String? = when (val message = latestMessage) {
                    is BeemGroupNotificationMessage -> BeemGroupNotificationMessageData.jsonToBean(message.data).targetGroupName
                    is BeemGroupAnnouncementNotificationMessage -> BeemGroupNotificationMessageData.jsonToBean(message.data).targetGroupName
                    else -> null
                }

                // An empty name from the notification still falls back to the generic title
                // derived from the latest message and conversation type.
                conversationTitle =
                    if (groupName.isNullOrEmpty())
                        ImUserInfoManager.getInstance().getMessageTitle(latestMessage, conversationType)
                    else
                        groupName
            }
        } else if (
            conversationType == Conversation.ConversationType.PRIVATE
            || conversationType == Conversation.ConversationType.ENCRYPTED
            || conversationType == Conversation.ConversationType.E2EE
        ) {
            val android = ServiceRegistry.userInfoManager?.getUserInfoFromCache(targetId)
            conversationTitle = android?.let { CommonUserInfoUtils.userDisplayName(it) }
        } else if (isRobotConversation()) {
            val target = RobotInfoCache.getInstance().findRobotInfo(targetId)
            // A robot missing from the cache and one with an empty curLanguageName both get the
            // same formatted default title.
            conversationTitle = if (target == null) {
                ResourceUtils.getFormattedString(R.string.beem_robot_conversation_title, "Beem")
            } else if (!target.curLanguageName.isNullOrEmpty()) {
                target.curLanguageName
            } else {
                ResourceUtils.getFormattedString(R.string.beem_robot_conversation_title, "Beem")
            }
        }
    }
    return conversationTitle
}

/***
 * 加载会话头像
 */
fun Conversation.loadConversationAvatar(imageView: ImageView) {
    if (conversationType == Conversation.ConversationType.BROADCAST_LIST) {
        setPlaceholderAvatar(
            imageView,
            R.drawable.beem_broadcast_conversation_portrait
        )
    } else if (conversationType == Conversation.ConversationType.GROUP) {
        // The conversation's own portraitUrl wins, and cached group info is checked only when it
        // is empty; no value from either source ends in the group placeholder.
        var groupPortraitUrl = if (portraitUrl.isNullOrEmpty()) {
            ServiceRegistry.userInfoManager?.getGroupInfoFromCache(targetId)?.portraitUrl
        } else {
            portraitUrl
        }
        if (groupPortraitUrl.isNullOrEmpty()) {
            setPlaceholderAvatar(
                imageView,
                R.mipmap.ic_detault_group_header_place_holder
            )
        } else {
            loadAvatarImage(groupPortraitUrl, conversationType, imageView)
        }
    } else if (
        conversationType == Conversation.ConversationType.PRIVATE
        || conversationType == Conversation.ConversationType.ENCRYPTED
        || conversationType == Conversation.ConversationType.E2EE
    ) {
        // 先获取当前对象的info
        val mTargetInfo = ServiceRegistry.userInfoManager?.getUserInfoFromCache(targetId)

        // A target whose cached account status equals the cancellation value gets the
        // cancelled-account drawable and the function returns, so neither its portrait nor a
        // letter avatar is shown.
        if (mTargetInfo?.userStatus.orZeroInt() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.value) {
            // 显示已注销样式
            AppServiceHolder.getInstance().getImageLoader().loadDrawable(
                imageView.context,
                R.drawable.ic_conversation_canceled_account_avatar,
                imageView
            )
            return
        }

        var targetHeadUri = if (portraitUrl.isNullOrEmpty()) {
            mTargetInfo?.portraitUrl
        } else {
            portraitUrl
        }
        // 如果直接就是http协议，那可以用来显示
        if (!targetHeadUri.isNullOrEmpty() && targetHeadUri!!.startsWith("http")) {
            loadAvatarImage(targetHeadUri, conversationType, imageView)
        } else {
            // The letter avatar's name prefers the conversation title and falls back to the
            // display name from cached user info.
            val targetName = conversationTitle?.takeIf { it.isNotEmpty() }
                ?: mTargetInfo?.let { CommonUserInfoUtils.userDisplayName(it) }

            // 没有可用的头像地址时，根据名称生成头像
            if (targetName.isNullOrEmpty()) {
                setPlaceholderAvatar(imageView, R.drawable.ic_detault_header_place_holder)
            } else {
                var userId = targetId
                if (conversationType == Conversation.ConversationType.ENCRYPTED) {
                    // For encrypted conversations only the part of targetId before the delimiter
                    // is passed to drawLetterAvatar.
                    userId = userId.split(Consts.EncryptTargetDelimiter)[0]
                }
                // For example, a dimension of 48.0 gives round(48.5) = 49, plus 10 = 59, used as
                // both width and height of the bitmap.
                val mSize = (Math.round(imageView.context.resources.getDimension(R.dimen.rc_conversation_portrait_size) + 0.5) + 10).toInt()
                val bitmap = AvatarUtils.drawLetterAvatar(userId, targetName, mSize, mSize)
                AppServiceHolder.getInstance().getImageLoader().loadBitmap(
                    imageView.context, bitmap, imageView
                )
            }
        }
    } else if (isRobotConversation()) {
        val info = RobotInfoCache.getInstance().findRobotInfo(targetId)
        val logo = info?.logo
        if (logo.isNullOrEmpty()) {
            setPlaceholderAvatar(imageView, R.mipmap.ic_robot_photo)
        } else {
            // Robot logos bypass the shared image loader and go straight through Glide with a
            // circle crop.
            Glide.with(imageView.context).load(info?.logo).apply(RequestOptions.bitmapTransform(CircleCrop())).into(imageView)
        }
    } else {
        val avatarUrl = if (portraitUrl.isNullOrEmpty()) {
            null
        } else {
            portraitUrl
        }

        if (avatarUrl.isNullOrEmpty()) {
            setPlaceholderAvatar(imageView, R.drawable.ic_detault_header_place_holder)
        } else {
            loadAvatarImage(avatarUrl, conversationType, imageView)
        }
    }
}

fun loadAvatarImage(
    avatarUrl: String,
    conversationType: Conversation.ConversationType,
    imageView: ImageView
) {
    AppServiceHolder.getInstance().getImageLoader().loadConversationAvatar(
        imageView.context,
        conversationType,
        avatarUrl,
        imageView
    )
}

/**
 * Placeholders come from a local resource and are stretched with FIT_XY to fill the view.
 */
fun setPlaceholderAvatar(imageView: ImageView, @DrawableRes avatarRes: Int) {
    imageView.scaleType = ImageView.ScaleType.FIT_XY
    imageView.setImageResource(avatarRes)
}
