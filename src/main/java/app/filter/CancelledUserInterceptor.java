/*
 * Rewrites a user's portrait to a fixed "cancelled account" drawable when the account status marks
 * the user as cancelled. It changes the given User in place and returns that same object.
 */
package app.filter;

import android.content.Context;
import android.net.Uri;

import com.qualatec.contact.core.R;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.utils.DensityUtils;

import app.util5.AppContext;

/**
 *  描述: 给已注销的用户的头像统一使用 [已注销] 的头像
 */
public class CancelledUserInterceptor implements Interceptor2<User> {

    @Override
    public User intercept(User user) {
        if (user.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            Context context = AppContext.getInstance().getApplication();
            Uri uri = DensityUtils.getDrawableUri(context, R.drawable.beem_contact_ic_conversation_canceled_account_avatar);
            // If the drawable cannot be resolved to a URI, the user's existing portrait stays
            // unchanged.
            if (uri != null) {
                user.portraitUrl = uri.toString();
            }
        }
        return user;
    }
}
