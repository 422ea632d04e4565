/*
 * Builds the notification for a robot broadcast message. Title and body are taken from the push
 * content first and fall back to the current-language message bean. The body's "@userName"
 * placeholders are filled from user-profile links in its HTML, then the HTML is reduced to text.
 * The robot cache supplies the display name and logo, and the robot's target id stands in as
 * sender and group id.
 */
package com.qualatec.imkit.notification.message;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean;
import com.qualatec.protocol.im.message.robot.bean.PushContent;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import app.robot.RobotInfoCache;

import app.util5.AppContext;

public class RobotGloabMessageHandler extends BaseMessageHandler {
    /**
     * Repository used to look up each linked user's profile while placeholders are filled.
     */
    private UserRepository2 userTask;

    public RobotGloabMessageHandler(Context context) {
        super(context);
        userTask = new UserRepository2(AppContext.getInstance().getApplication());
    }

    /**
     * The HTML is parsed and its link spans counted. With no links the input is returned
     * unchanged, markup included; with links the plain text of the parsed HTML is returned.
     */
    public String getClickableHtml(String s) {
        CharSequence charSequence = Html.fromHtml(s);
        SpannableStringBuilder spannable = new SpannableStringBuilder(charSequence);
        int andUserTableMoreLen = spannable.getSpans(0, charSequence.length(), URLSpan.class).length;
        if (andUserTableMoreLen == 0) {
            return s;
        }
        return spannable.toString();
    }


    /**
     * 获取动态中一个一个的话题和用户信息{ userid, oid }
     *
     * @param s
     * @return key: userid, value: oid
     */
    public HashMap<String,String> getEventTopicIdsAndOid(String s) {
        // A LinkedHashMap keeps links in document order so entries line up with the placeholders
        // in turn. A repeated userid keeps its first position but takes the later oid.
        HashMap<String, String> orgMap = new LinkedHashMap<>();
        CharSequence charSequence = Html.fromHtml(s);

        SpannableStringBuilder spannable = new SpannableStringBuilder(charSequence);
        URLSpan[] spans = spannable.getSpans(0, charSequence.length(), URLSpan.class);
        for (URLSpan span : spans) {
            String url = span.getURL();
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host   = uri.getAuthority();
            // Only links with scheme "user" and authority "profile" that carry both a non-empty
            // userid and a non-empty oid are collected.
            if ("user".equals(scheme) && "profile".equals(host)) {
                String userid = uri.getQueryParameter("userid");
                String oid = uri.getQueryParameter("oid");
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(oid)) {
                    orgMap.put(userid, oid);
                }
            }
        }
        return orgMap;
    }

    public String getEventTopicStr(String eventTopic) {
        String eventTopicStr = eventTopic;
        HashMap<String, String> orgMap = getEventTopicIdsAndOid(eventTopicStr);
        List<Integer> lastIndexOfList = getSubStrIndexList(eventTopicStr, "@userName");
        // The text is returned unchanged unless there is at least one link and the number of
        // distinct linked users equals the number of "@userName" placeholders. A user linked twice
        // therefore leaves the text untouched.
        if (orgMap.size() <= 0 || lastIndexOfList.size() <= 0 || orgMap.size() != lastIndexOfList.size()) {
            return eventTopicStr;
        }
        List<ProfileInfo> profiles = new ArrayList<>();
        for (Map.Entry<String, String> entry : orgMap.entrySet()) {
            // Every lookup must return a profile. If any lookup comes back null, the check below
            // returns the original text.
            ProfileInfo profile = userTask.getOrgProfile(entry.getKey(), entry.getValue());
            if (profile != null) {
                profiles.add(profile);
            }
        }
        if (profiles.size() <= 0 || profiles.size() != orgMap.size()) {
            return eventTopicStr;
        }
        // Each profile fills the next remaining "@userName" placeholder
        for (ProfileInfo info : profiles) {
            // The current user is shown by user name, and others by local name, then user name.
            // When both are empty the placeholder is dropped. quoteReplacement keeps "$" and "\"
            // in names literal. For example, "@userName liked @userName's post" with two resolved
            // links becomes "@Ann liked @Bob's post".
            if (TextUtils.equals(info.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
                eventTopicStr = eventTopicStr.replaceFirst("@userName","@"+ Matcher.quoteReplacement(info.getUserName()));
            }else  if (!TextUtils.isEmpty(info.getLocalName())) {
                eventTopicStr = eventTopicStr.replaceFirst("@userName","@"+ Matcher.quoteReplacement(info.getLocalName()));
            } else if (!TextUtils.isEmpty(info.getUserName())) {
                eventTopicStr = eventTopicStr.replaceFirst("@userName","@"+ Matcher.quoteReplacement(info.getUserName()));
            } else {
                eventTopicStr = eventTopicStr.replaceFirst("@userName","");
            }
        }
        return eventTopicStr;
    }

    public List<Integer> getSubStrIndexList(String s,String key) {
        List indexList = new ArrayList<Integer>();
        int index = 0;
        while(s.indexOf(key, index) != -1) {
            index = s.indexOf(key, index) + key.length();
            indexList.add(index);
        }
        return indexList;
    }

    @Override
    public NotificationInfo handle(Message message) {
        // The push content's title and body take priority; each empty one falls back to the bean's
        // title or event topic.
        NotificationInfo notificationInfo = super.handle(message);
        Logger.get().d("NovaPush", "RobotGloabMessageHandler");
        BeemRobotGlobalMessage beemRobotGlobalMessage = (BeemRobotGlobalMessage) message.getContent();
        BeemRobotMessageBean beemRobotMessageBean = beemRobotGlobalMessage.getCurLanguageBeemRobotMsg();
        PushContent pushContent = beemRobotGlobalMessage.getPushContent();
        String beemRobotContent = "";
        String beemRobotTitle = "";
        if (pushContent != null && pushContent.getContent() != null) {
            PushContent.Content pushContentContent = pushContent.getContent();
            beemRobotContent = pushContentContent.getContent();
            beemRobotTitle = pushContentContent.getTitle();
        }
        if (beemRobotMessageBean != null) {
            if (TextUtils.isEmpty(beemRobotContent)) {
                beemRobotContent = beemRobotMessageBean.getEventTopic();
            }
            if (TextUtils.isEmpty(beemRobotTitle)) {
                beemRobotTitle = beemRobotMessageBean.getTitle();
            }
        }
        // Names are filled before tags are stripped, because the profile links are read from the
        // HTML.
        if(!TextUtils.isEmpty(beemRobotContent)) {
            beemRobotContent = getEventTopicStr(beemRobotContent);
            beemRobotContent = getClickableHtml(beemRobotContent);
        }
        // These inherited fields are cleared on the handler itself, so the base values are not
        // used for robot pushes.
        senderAvatar = "";
        groupAvatar = "";
        imgUrl = "";
        orgName = "";
        // A title is prefixed in brackets, for example "[Alert] disk full".
        if (!TextUtils.isEmpty(beemRobotTitle)) {
            beemRobotContent = "[" + beemRobotTitle + "]" + " " + beemRobotContent;
        }
        // The default name is kept unless the robot cached for this target has a non-empty
        // current-language name; a non-empty logo becomes the sender avatar.
        String name = "Nova Assistant";
        BeemRobotInfo beemRobotInfo = RobotInfoCache.getInstance().findRobotInfo(message.getTargetId());
        if (beemRobotInfo != null) {
            if (!TextUtils.isEmpty(beemRobotInfo.getCurLanguageName())) {
                name = beemRobotInfo.getCurLanguageName();
            }
            if (!TextUtils.isEmpty(beemRobotInfo.getLogo())) {
                senderAvatar = beemRobotInfo.getLogo();
            }
        }

        // The robot's targetId is passed as both sender user id and group id.
        PendingIntent pendingIntent = PushNotificationManager.getInstance().createConversationPendingIntent(type.getName().toLowerCase(), targetId, channelId, name, message.getMessageId(), 0);
        return PushNotificationManager.getInstance().fillNotificationBuilder(notificationInfo, notificationShowObjName, beemRobotContent,
                message.getConversationType().getValue(), name,
                targetId, groupName,
                senderAvatar, groupAvatar, imgUrl, targetId, pendingIntent,
                message.getUId(), channelId, orgName);
    }

}
