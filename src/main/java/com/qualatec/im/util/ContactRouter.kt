/*
 * Opens contact screens for a private conversation. openProfileCard checks for one fixed channel
 * id. For that channel it launches a settings activity directly, choosing robot settings or
 * private-chat settings by whether the target is a known robot id. For every other channel it
 * fills a Bundle with channel, org codes, target ids, data source, conversation type and caller
 * code, then routes by path to the profile card. openNewContactSettings builds the same Bundle,
 * adds name, region and phone, and routes to the new-contact settings path.
 */
package com.qualatec.im.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.robot.RobotInfoCache
import com.qualatec.im.conversation.ui.BeemRobotSettingActivity
import com.qualatec.im.conversation.ui.PrivateChatSettingActivity
import com.qualatec.protocol.contacts.BusinessDataFromGroup
import com.qualatec.protocol.router.RouterUtils
import io.rong.imlib.model.Conversation

object ContactRouter {

    fun openProfileCard(
        context: Context,
        channelId: String?,
        selfOrgCode: String?,
        targetId: String?,
        targetOrgCode: String?,
        dataFrom: BusinessDataFromGroup?,
        from: Int
    ) {
        // TextUtils.equals treats a null channelId as unequal, so a null channel falls through to
        // the routed profile card.
        if (TextUtils.equals(channelId, "RAUC9MVR")) {
            // Robot ids get the robot settings screen; this launch does not receive the from
            // value.
            if (RobotInfoCache.getInstance().isRobotId(targetId)) {
                BeemRobotSettingActivity.launchSettings(
                    context,
                    targetId,
                    channelId,
                    Conversation.ConversationType.PRIVATE
                )
            } else {
                // The non-robot launch is wrapped in a Runnable and handed to RunnableDispatch
                // rather than run inline; it is the only branch here that passes from to an
                // activity.
                RunnableDispatch.dispatchRunnable(Runnable {
                    PrivateChatSettingActivity.launchPrivateChatSetting(
                        context,
                        targetId,
                        channelId,
                        Conversation.ConversationType.PRIVATE,
                        from
                    )
                })
            }
        } else {
            val bundle = Bundle()
            bundle.putString(
                "CHANNEL_ID",
                channelId
            )
            bundle.putString(
                "ORG_CODE",
                selfOrgCode
            )
            bundle.putString(
                "TARGET_UID",
                targetId
            )
            bundle.putString(
                "TARGET_ORG_ID",
                targetOrgCode
            )
            // A null dataFrom is stored as a null Parcelable under the key, so the key is present
            // either way.
            bundle.putParcelable("TARGET_DATA_FROM", dataFrom)
            // The conversation type is always PRIVATE, stored as its int value rather than the
            // enum.
            bundle.putInt(
                "CONVERSATION_TYPE",
                Conversation.ConversationType.PRIVATE.value
            )
            bundle.putInt("from_value", from)
            RouterUtils.routerActivity(
                "/profile_pub/ProfileCardActivity",
                bundle
            )
        }
    }

    fun openNewContactSettings(
        context: Context, channelId: String?,
        selfOrgCode: String?,
        targetId: String?,
        targetOrgCode: String?,
        dataFrom: BusinessDataFromGroup?,
        from: Int, name: String, region: String, phoneNumber: String
    ) {

        val bundle = Bundle()
        bundle.putString(
            "CHANNEL_ID",
            channelId
        )
        bundle.putString(
            "ORG_CODE",
            selfOrgCode
        )
        bundle.putString(
            "TARGET_UID",
            targetId
        )
        bundle.putString(
            "TARGET_ORG_ID",
            targetOrgCode
        )
        bundle.putParcelable("TARGET_DATA_FROM", dataFrom)
        bundle.putInt(
            "CONVERSATION_TYPE",
            Conversation.ConversationType.PRIVATE.value
        )
        bundle.putInt("from_value", from)

        // These three parameters are non-null Strings, so these keys always carry a value,
        // possibly an empty one.
        bundle.putString("USER_NAME", name)
        bundle.putString("USER_REGION", region)
        bundle.putString("USER_PHONE_NUMBER", phoneNumber)

        RouterUtils.routerActivity(
            "/beem_conversation/private_new_contacts_setting",
            bundle
        )
    }
}
