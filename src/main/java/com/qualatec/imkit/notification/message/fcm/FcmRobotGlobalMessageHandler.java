package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Log;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;

import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import app.robot.RobotInfoCache;

import org.json.JSONObject;

public class FcmRobotGlobalMessageHandler extends FcmBaseMessageHandler {

    /**
     * Created in attachContext and null until then; getEventTopicStr depends on it.
     */
    private UserRepository2 userTask;

    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
        userTask = new UserRepository2(context);
    }

    /**
     * Renders the HTML only to check for links. With no links, the input is returned unchanged;
     * otherwise the rendered text is returned, with tags dropped and link targets lost.
     */
    public String getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        if (urls.length == 0) {
            return html;
        }

        String strNormal = clickableHtmlBuilder.toString();
        return strNormal;
    }

    //#uid
    //#oid
    public HashMap<String, String> getEventTopicIdsAndOid(String content) {
        HashMap<String, String> params = new LinkedHashMap<>();
        Spanned spannedHtml = Html.fromHtml(content);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (URLSpan span : urls) {
            Uri uri = Uri.parse(span.getURL());
            String scheme = uri.getScheme();
            String authority = uri.getAuthority();

            if ("user".equals(scheme) && "profile".equals(authority)) {
                String uid = uri.getQueryParameter("userid");
                String oid = uri.getQueryParameter("oid");
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(oid)) {
                    params.put(uid, oid);
                }
            }
        }
        return params;
    }

    public String getEventTopicStr(String content) {
        String retEventTopicStr = content;
        HashMap<String, String> params = getEventTopicIdsAndOid(retEventTopicStr);

        //@userName
        String strUserNameMag = "@userName";
        List<Integer> userNameIndexList = getSubStrIndexList(retEventTopicStr, strUserNameMag);

        // Two profile links with two placeholders go ahead. Two links with the same userid
        // collapse to one entry, so the counts differ and the input is returned unchanged.
        if (params.size() <= 0 || userNameIndexList.size() <= 0 || params.size() != userNameIndexList.size()) {
            return retEventTopicStr;
        }

        List<ProfileInfo> profileList = new ArrayList<>();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            // Profiles are fetched by userid and oid through the repository. A missing profile
            // makes the counts differ in the check below.
            ProfileInfo profile = userTask.getOrgProfile(item.getKey(), item.getValue());
            if (profile != null) {
                profileList.add(profile);
            }
        }
        if (profileList.size() <= 0 || profileList.size() != params.size()) {
            return retEventTopicStr;
        }

        String curUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        Iterator<ProfileInfo> profileIt = profileList.iterator();
        while (profileIt.hasNext()) {
            ProfileInfo item = profileIt.next();
            // The current user shows the user name. Others show the local name, else the user
            // name, else the placeholder is simply removed. quoteReplacement keeps any $ or \ in a
            // name literal.
            if (TextUtils.equals(item.getUserId(), curUserId)) {
                retEventTopicStr = retEventTopicStr.replaceFirst(strUserNameMag, "@" + Matcher.quoteReplacement(item.getUserName()));
            } else if (!TextUtils.isEmpty(item.getLocalName())) {
                retEventTopicStr = retEventTopicStr.replaceFirst(strUserNameMag, "@" + Matcher.quoteReplacement(item.getLocalName()));
            } else if (!TextUtils.isEmpty(item.getUserName())) {
                retEventTopicStr = retEventTopicStr.replaceFirst(strUserNameMag, "@" + Matcher.quoteReplacement(item.getUserName()));
            } else {
                retEventTopicStr = retEventTopicStr.replaceFirst(strUserNameMag, "");
            }
        }
        return retEventTopicStr;
    }

    /**
     * Returns the end offset of each non-overlapping occurrence of strSub, searching again from
     * that offset. For example, "a@userName b@userName" gives [10, 21]. getEventTopicStr uses only
     * the count.
     */
    public List<Integer> getSubStrIndexList(String strMsg, String strSub) {
        List<Integer> indexList = new ArrayList<>();
        final String parsedStr = strMsg;
        final String probContent = strSub;
        int offset = 0;
        while (true) {
            int currentContentIndex = parsedStr.indexOf(probContent, offset);
            if (currentContentIndex != -1) {
                offset = currentContentIndex + probContent.length();
                indexList.add(offset);
            } else {
                break;
            }
        }
        return indexList;
    }

    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        NotificationInfo notificationInfo = super.handle(pushNotificationMessage);
        Logger.get().d("AcmePush", "RobotGloabMessageHandler");
        String messageTitle = "";
        String messaageContent = pushNotificationMessage.getPushContent();
        try {
            // The title and content in the push data are optional. The content replaces the push
            // content only when it starts with "<a href". Any parse error is logged, and the push
            // content is kept.
            JSONObject jsonObject = new JSONObject(pushNotificationMessage.getPushData());
            messageTitle = jsonObject.optString("title", "");
            String newContent = jsonObject.optString("content", "");
            if (!TextUtils.isEmpty(newContent) && newContent.startsWith("<a href")) {
                messaageContent = newContent;
            }
            Logger.get().d("acmePush", "fcm push pushData.content = > " + messaageContent);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.get()
                    .d("acmePush", "RobotGloabMessageHandler#7  " + Log.getStackTraceString(e));
        }

        String message_title = pushNotificationMessage.getPushTitle();
        // An empty push title falls back to a fixed assistant name.
        if (TextUtils.isEmpty(message_title)) {
            message_title = "Acme Assistant";
        }
        if (!TextUtils.isEmpty(messaageContent)) {
            messaageContent = getEventTopicStr(messaageContent);
            // Placeholders are filled before flattening, because flattening drops the profile
            // links they depend on.
            messaageContent = getClickableHtml(messaageContent);
        }
        // The avatar, image and org fields are cleared, so whatever the base handle set is not
        // shown.
        senderAvatar = "";
        groupAvatar = "";
        imgUrl = "";
        orgName = "";
        String newMsgContent = messaageContent;
        // A non-empty data title is added in brackets, so title "T" and content "x" give "[T] x".
        if (!TextUtils.isEmpty(messageTitle)) {
            newMsgContent = "[" + messageTitle + "] " + messaageContent;
        }

        // Cached robot info for the target id, when present, overrides the title with its
        // current-language name and the avatar with its logo, each only if non-empty.
        BeemRobotInfo robotInfo = RobotInfoCache.getInstance().findRobotInfo(pushNotificationMessage.getTargetId());
        if (robotInfo != null) {
            if (!TextUtils.isEmpty(robotInfo.getCurLanguageName())) {
                message_title = robotInfo.getCurLanguageName();
            }
            if (!TextUtils.isEmpty(robotInfo.getLogo())) {
                senderAvatar = robotInfo.getLogo();
            }
        }
        PendingIntent pendingIntent =
                PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, message_title, pushNotificationMessage.getPushId().hashCode(), 0);

        // The robot's target id is passed both as the sender id and as the group id.
        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName, newMsgContent, pushNotificationMessage.getConversationType().getValue(), message_title,
                targetId, groupName, senderAvatar, groupAvatar, imgUrl, targetId, pendingIntent, pushNotificationMessage.getPushId(), channelId,
                orgName);
    }
}
