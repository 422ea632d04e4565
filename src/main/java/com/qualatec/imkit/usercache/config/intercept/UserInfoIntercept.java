/*
 * Replaces the portrait of a User whose account is in the cancellation status with the URI of a
 * bundled avatar drawable, and returns every other user as it came in.
 */
package com.qualatec.imkit.usercache.config.intercept;

import android.net.Uri;

import com.qualatec.im.common.R;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.utils.DensityUtils;

import app.util5.AppContext;

public class UserInfoIntercept implements InfoInterceptIml<User> {
    @Override
    public User intercept(User content) {
          // content must not be null. The User is changed in place and the same object is
          // returned, and the status is compared as the enum's numeric value.
          if (content.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            Uri uri = DensityUtils.getResourceUri(AppContext.getInstance().getApplication(), R.drawable.ic_conversation_canceled_account_avatar);
            // When no URI is produced, the user's existing portraitUrl is kept.
            if (uri != null) {
                content.portraitUrl = uri.toString();
            }
        }
        return content;
    }
}
