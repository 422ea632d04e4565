/*
 * Builds notifications for information notices. When the notice's extra JSON holds a
 * "replaceContent" object, the content is rewritten into a formatted join message that names a
 * user. The name comes from the local name in the user info manager first. If that is missing, it
 * comes from the local name of a contact matched by phone and region in the user table, and
 * failing both from the userName inside the JSON. Other notices keep the base summary, and all of
 * them go through the same intent and builder steps as the other handlers.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import clientholder.ServiceRegistry;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.User;

import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import service.AppServiceHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.db.converter.WorkDatabaseManager;

import app.db.dao.UserInfoDao;

import util.ResourceUtils;

public class InformationNotificationMessageHandler extends BaseMessageHandler {

    public InformationNotificationMessageHandler(Context mContext) {
        super(mContext);
    }

    @Override
    public NotificationInfo handle(Message message) {
        NotificationInfo notificationInfo = super.handle(message);

        // Precondition: the message content must be an InformationNotificationMessage, or this
        // cast throws.
        String extra = ((InformationNotificationMessage) message.getContent()).getExtra();
        if (!TextUtils.isEmpty(extra)) {
            try {
                // Malformed extra JSON is caught below and the base content is kept.
                JSONObject jsonObject = new JSONObject(extra);
                if (jsonObject.has("replaceContent")) {
                    JSONObject replaceContent = jsonObject.optJSONObject("replaceContent");
                    // optString returns an empty string when a key is missing instead of throwing,
                    // so absent fields become empty strings.
                    String userName = replaceContent.optString("userName");
                    String userId = replaceContent.optString("userId");
                    String region = replaceContent.optString("region");
                    String userPhone = replaceContent.optString("userPhone");

                    User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
                    // The first source for the name is a non-empty local name from the user info
                    // manager.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getLocalName())) {
                        userName = userInfo.getLocalName();
                        Logger.get().d("NewContactGuide", "NewUserInfoManager localName = " + userName);
                    } else {
                        UserInfoDao userDao = WorkDatabaseManager.getInstance().getUserDao();
                        Logger.get().d("NewContactGuide", "userDao = " + userDao);
                        if (userDao != null) {
                            // The second source is a contact matched by phone and region. Its
                            // local name replaces userName whenever a row is found.
                            ContactUserInfoEntity contactUserInfoEntity = userDao.getContactByPhone(userPhone, region);
                            Logger.get().d("NewContactGuide", "contactUserInfoEntity = " + contactUserInfoEntity);
                            if (contactUserInfoEntity != null) {
                                userName = contactUserInfoEntity.getLocalName();
                                Logger.get().d("NewContactGuide", "contactUserInfoEntity userName = " + userName);
                            }
                        }

                        Logger.get().d("NewContactGuide", "localName = 为空 ");
                    }
                    // The user name and the fixed app name "ExampleChat" fill the format arguments
                    // of the string resource.
                    content = ResourceUtils.getFormattedString(R.string.beem_conversation_new_contact_join_app_message, userName, "ExampleChat");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The intent from AppServiceHolder wins; otherwise a conversation intent is built from the
        // type, target, channel and title.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().
                    createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, title, message.getMessageId(), 0);
        }

        notificationInfo = PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo,
                notificationShowObjName, getRealContent(message,content), message.getConversationType().getValue(), senderName,
                message.getSenderUserId(), groupName, senderAvatar, groupAvatar, imgUrl,
                groupId, pendingIntent, message.getUId(), channelId, orgName);
        return notificationInfo;
    }
}
