/*
 * Picks the handler that turns an incoming push message into NotificationInfo, keyed by the
 * message's object name. A static table built once at class load maps each known object-name
 * string to a handler instance. createNotificationDataHandler looks up message.getObjectName() in
 * that table and falls back to a new FcmCommonMessageHandler when nothing matches. Table handlers
 * are shared: every message with the same object name gets the same instance, and attachContext is
 * called on it again at each lookup, so it holds whichever Context was passed most recently. Only
 * the fallback handler is created per call.
 */
package com.qualatec.imkit.notification.message.fcm.factory;

import android.content.Context;

import com.qualatec.imkit.notification.message.fcm.FcmCalendarMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmCommonMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmContactMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmEncryptedMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmGifMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmImageMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmInformationNotificationMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmQuickActionEmojiPushMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmRecallNotificationMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmReferenceMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmRobotGlobalMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmSightMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmStickerMessageHandler;
import com.qualatec.imkit.notification.message.fcm.FcmTextMessageHandler;
import com.qualatec.imkit.notification.message.fcm.IFcmNotificationDataHandler;

import io.rong.push.notification.PushNotificationMessage;

import java.util.HashMap;
import java.util.Map;

public final class FcmHandlerFactory {

    private static final String MSG_TYPE_TEXT = "RC:TxtMsg";
    private static final String MSG_TYPE_IMG = "RC:ImgMsg";
    private static final String MSG_TYPE_GIF = "RC:GIFMsg";
    private static final String MSG_TYPE_SIGHT = "RC:SightMsg";
    private static final String MSG_TYPE_REFERENCE = "RC:ReferenceMsg";
    private static final String MSG_TYPE_GLOBAL_ROBOT = "BW:GlobalRobotMsg";
    private static final String MSG_TYPE_GLOBAL_ROBOT_MSG_V2 = "BW:GlobalRobotMsgV2";
    private static final String MSG_TYPE_CARD = "RC:CardMsg";
    private static final String MSG_TYPE_NEW_CARD = "BW:CardMsg";
    private static final String MSG_TYPE_THUMUP_NOTI = "BC:ThumUpNoti";
    private static final String MSG_TYPE_THUMUP_NOTICancel = "BC:ThumUpNotiCancel";

    private static final String MSG_TYPE_CLD_EVT = "BW:CldEvt";
    private static final String MSG_TYPE_RCN_TF = "RC:RcCmd";
    private static final String MSG_TYPE_INFO_NTF = "RC:InfoNtf";
    private static final String MSG_TYPE_STICKER = "UMB:StickerMsg";
    private static final String MSG_TYPE_ENCRYPT_REQUEST = "UMB:EncryptRequestMsg";
    private static final String MSG_TYPE_ENCRYPT_CONFIRM = "UMB:EncryptConfirmMsg";
    private static final String MSG_TYPE_ENCRYPT_RESPONSE = "UMB:EncryptResponseMsg";


    /**
     * Filled only in the static block and read only in createNotificationDataHandler. It is a
     * plain HashMap with no null key, so a null object name misses and takes the fallback.
     */
    private static final Map<String, IFcmNotificationDataHandler> sFcmMessageHandlerMap = new HashMap<>();

    static {
        // E2EE
        FcmEncryptedMessageHandler fcmEncryptedMessageHandler = new FcmEncryptedMessageHandler();
        sFcmMessageHandlerMap.put(MSG_TYPE_ENCRYPT_REQUEST, fcmEncryptedMessageHandler);
        sFcmMessageHandlerMap.put(MSG_TYPE_ENCRYPT_CONFIRM, fcmEncryptedMessageHandler);
        sFcmMessageHandlerMap.put(MSG_TYPE_ENCRYPT_RESPONSE, fcmEncryptedMessageHandler);

        sFcmMessageHandlerMap.put(MSG_TYPE_TEXT, new FcmTextMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_IMG, new FcmImageMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_GIF, new FcmGifMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_SIGHT, new FcmSightMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_REFERENCE, new FcmReferenceMessageHandler());
        // The two robot, two card and two MSG_TYPE_THUMUP entries each get separate instances of
        // the same handler class, one per object name, unlike the encryption entries.
        sFcmMessageHandlerMap.put(MSG_TYPE_GLOBAL_ROBOT, new FcmRobotGlobalMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_GLOBAL_ROBOT_MSG_V2, new FcmRobotGlobalMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_CARD, new FcmContactMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_NEW_CARD, new FcmContactMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_THUMUP_NOTI, new FcmQuickActionEmojiPushMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_THUMUP_NOTICancel, new FcmQuickActionEmojiPushMessageHandler());

        sFcmMessageHandlerMap.put(MSG_TYPE_CLD_EVT, new FcmCalendarMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_RCN_TF, new FcmRecallNotificationMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_INFO_NTF, new FcmInformationNotificationMessageHandler());
        sFcmMessageHandlerMap.put(MSG_TYPE_STICKER, new FcmStickerMessageHandler());
    }

    /**
     * Private constructor, so the class is only used through its static method.
     */
    private FcmHandlerFactory() {
    }


    /**
     * Precondition: message is non-null, since getObjectName() is called on it directly. Example:
     * object name MSG_TYPE_IMG returns the shared FcmImageMessageHandler, while an unlisted name
     * returns a fresh FcmCommonMessageHandler; in both cases the result has the context attached
     * before it is returned.
     */
    public static IFcmNotificationDataHandler createNotificationDataHandler(Context context, PushNotificationMessage message) {
        String objName = message.getObjectName();
        IFcmNotificationDataHandler handler = sFcmMessageHandlerMap.get(objName);
        if (handler == null) {
            handler = new FcmCommonMessageHandler();
        }
        // Called before returning so that handle() on the result can use the Context; for table
        // handlers this overwrites the Context left by the previous call.
        handler.attachContext(context);
        return handler;
    }

}
