/*
 * After the base handling, a "replaceContent" object in pushData switches the text to a localized
 * "new contact joined" message built around the best name found for that user. The name is chosen
 * in this order: the user manager's non-empty local name for the userId, then the local name of a
 * stored contact matched by phone and region, then the userName from the JSON. Without that key,
 * or when pushData is not valid JSON, the base content stays. The intent and the
 * fillNotificationBuilder call follow the same pattern as the other handlers.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;
import android.text.TextUtils;

import clientholder.ServiceRegistry;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.User;

import io.rong.push.notification.PushNotificationMessage;

import service.AppServiceHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.db.converter.WorkDatabaseManager;

import app.db.dao.UserInfoDao;

import util.ResourceUtils;

public class FcmInformationNotificationMessageHandler extends FcmBaseMessageHandler {
    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        String pushData = pushNotificationMessage.getPushData();
        // Empty pushData skips parsing, so the content set by the base class stays.
        if (!TextUtils.isEmpty(pushData)) {
            try {
                JSONObject extra = new JSONObject(pushData);
                if (extra.has("replaceContent")) {
                    JSONObject additionalRemarks = extra.optJSONObject("replaceContent");
                    String userName = additionalRemarks.optString("userName");
                    String userId = additionalRemarks.optString("userId");
                    String region = additionalRemarks.optString("region");
                    String userPhone = additionalRemarks.optString("userPhone");
                    // First choice: the user manager's record for userId, used only when its local
                    // name is non-empty.
                    User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getLocalName())){
                        userName = userInfo.getLocalName();
                        Logger.get().d("NewContactGuide", "NewUserInfoManager localName = " + userName);
                    } else {
                        // 数据库中的localName
                        UserInfoDao userDao = WorkDatabaseManager.getInstance().getUserDao();
                        Logger.get().d("NewContactGuide", "userDao = " + userDao);
                        if (userDao != null) {
                            // Second choice: a stored contact matched by both phone and region.
                            ContactUserInfoEntity contactUserInfoEntity = userDao.getContactByPhone(userPhone, region);
                            Logger.get().d("NewContactGuide", "contactUserInfoEntity = " + contactUserInfoEntity);
                            if (contactUserInfoEntity != null) {
                                // When a contact is found, its local name replaces the JSON
                                // userName even if that local name is empty.
                                userName = contactUserInfoEntity.getLocalName();
                                Logger.get().d("NewContactGuide", "contactUserInfoEntity userName = " + userName);
                            }
                        }
                        Logger.get().d("NewContactGuide", "localName = " + "为空 ");
                    }
                    // Content changes only when "replaceContent" exists; the resolved name is the
                    // first format argument and a fixed app name string is the second.
                    this.content = ResourceUtils.getFormattedString(R.string.beem_conversation_new_contact_join_app_message, userName, "Zephyr");
                }

            } catch (JSONException e) {
                // A JSON error leaves the base content and still builds the notification.
                e.printStackTrace();
            }
        }
        // The app-supplied intent takes precedence; otherwise a conversation intent is built from
        // type, target, channel, title and the push id's hashCode.
        PendingIntent pendingIntent = AppServiceHolder.getInstance().getPendingIntent();
        if (pendingIntent == null) {
            pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(this.type.getName().toLowerCase()
                    , this.targetId, this.channelId, this.title, pushNotificationMessage.getPushId().hashCode(), 0);
        }
        // The formatted text also passes through getContentWithoutName, which removes a leading
        // "sender:" prefix only for groups.
        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName
                , getContentWithoutName(content), pushNotificationMessage.getConversationType().getValue(),
                senderName,
                pushNotificationMessage.getSenderId(),
                this.groupName,
                this.senderAvatar,
                this.groupAvatar,
                this.imgUrl,
                this.groupId,
                pendingIntent, pushNotificationMessage.getPushId(), this.channelId, this.orgName);
    }

}
