/*
 * Picks the name to show for a user: the signed-in user's own entry shows its name, and others
 * show the local name when it is non-empty, otherwise the name.
 */
package util2;

import android.text.TextUtils;

import app.db.converter.AppInfoHolder;

import com.qualatec.im.db.interf.CommonUser;

public class DisplayNameUtils {

    public static String getDisplayName(CommonUser user) {
        String name = user.getCommonUserName();
        String localName = user.getCommonUserLocalName();
        return chooseDisplayName(user.getCommonUserId(), name, localName);
    }

    public static String chooseDisplayName(String uid, String name, String localName) {

        // TextUtils.equals accepts nulls; with name "real" and localName "alias", the signed-in
        // user gets "real" and anyone else gets "alias".
        if (TextUtils.equals(uid, AppInfoHolder.getInstance().getAppInfo().getUserId())) {
            return name;
        }
        if (TextUtils.isEmpty(localName)) {
            return name;
        }
        return localName;
    }
}
