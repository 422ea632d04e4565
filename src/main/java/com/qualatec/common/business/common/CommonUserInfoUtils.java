/*
 * Static helpers for user display. They check whether an avatar URL is usable for a conversation
 * type, choose the name to show for a user, and fetch a cached generated avatar bitmap.
 */
package com.qualatec.common.business.common;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.qualatec.common.business.user.UserInfoProvider;
import com.qualatec.im.db.interf.CommonUser;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.utils.AvatarUtils;

import io.rong.imlib.model.Conversation;


public class CommonUserInfoUtils {
    public static final String NET_SCHEME = "http";

    //判断头像 url 的有效性
    public static boolean isPortraitAvailable(String url, Conversation.ConversationType conversationType) {
        // Group conversations accept any non-empty URL. All other types also need the "http"
        // prefix, which matches "https" as well.
        if (conversationType == Conversation.ConversationType.GROUP) {
            return !TextUtils.isEmpty(url);
        } else {
            return !TextUtils.isEmpty(url) && url.startsWith(NET_SCHEME);
        }
    }

    /**
     * The current user always gets userNameV0. Anyone else gets userNameV1 when it is non-empty,
     * otherwise userNameV0. Example: userId "a" with current user "b" and userNameV1 "" returns
     * userNameV0.
     */
    public static String userDisplayName(String userId, String userNameV0, String userNameV1) {
        String currentUserId = UserInfoProvider.getInstance().getCurrentUserId();
        if (TextUtils.equals(userId, currentUserId)) {
            return userNameV0;
        }

        if (!TextUtils.isEmpty(userNameV1)) {
            return userNameV1;
        }
        return userNameV0;
    }

    public static String userDisplayName(User user) {
        // The user argument must be non-null. getName is passed as V0 and getLocalName as V1.
        return userDisplayName(user.getUserId(), user.getName(), user.getLocalName());
    }

    public static String userDisplayName(CommonUser user) {
        return userDisplayName(user.getCommonUserId(), user.getCommonUserName(), user.getCommonUserLocalName());
    }

    public static Bitmap userCommonPortraitBitmap(String userId, String userName) {
        return AvatarUtils.getCachedAvatar(userId, userName);
    }
}
