/*
 * Turns the "@userId" placeholders in IM mention messages into readable "@name" text. It either
 * styles a SpannableStringBuilder for display or produces plain text plus MentionBlock ranges. The
 * display path runs through applyMentionSpans: ids are deduplicated, named first from the local
 * user cache and then from names stored in the message extra, and every occurrence is replaced.
 * The names are then bolded (forward mode) or colored; mentions of the current user are drawn as a
 * cached badge bitmap and shortened when "@name" exceeds eight code points. Ids the cache could
 * not name trigger a user-info fetch whose success posts the UiMessage on "update_mention_message"
 * so it can be redrawn, while extractMentions follows the same naming order without spans.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.im.feature.mention.MentionBlock;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;

import bus.LiveDataBus;

import app.util5.BitmapUtils;
import app.util5.DensityUtils;
import app.util5.PinyinHelper;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public class MentionHelper {

    /**
     * Returns the one instance created by InstanceHolder.
     */
    public static MentionHelper getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * create a mention span
     *
     * @return ImageSpan
     */
    public ImageSpan createMentionSpan(String mentionText, Context context) {
        // The badge bitmap is rendered once and stored on the user info manager. After that, every
        // call wraps the stored bitmap, whatever mentionText it is given, so the badge keeps the
        // text of the first call.
        if (ServiceRegistry.INSTANCE.getUserInfoManager().getMentionBitmap() == null) {
            LinearLayout linearLayout = new LinearLayout(context);
            TextView content = new TextView(context);
            content.setText(mentionText);
            content.setTextSize(14);
            content.setTextColor(ContextCompat.getColor(context, R.color.kit_mention_text_color));
            content.setIncludeFontPadding(false);
            content.setPadding(DensityUtils.dp2px(context, 6), 2, DensityUtils.dp2px(context, 6), 2);
            content.setGravity(Gravity.CENTER_VERTICAL);
            // The background follows the cached theme: "light" and "dark" pick matching shapes,
            // and any other value, including null, picks the default shape.
            String theme = GlobalConfigCache.getInstance().getDarkModeCache();
            if(TextUtils.equals(theme, "light")){
                linearLayout.setBackgroundResource(R.drawable.kit_shape_mention_radius_light);
            }else if(TextUtils.equals(theme, "dark")){
                linearLayout.setBackgroundResource(R.drawable.kit_shape_mention_radius_dark);
            }else{
                linearLayout.setBackgroundResource(R.drawable.kit_shape_mention_radius_10);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(context, 2);
            linearLayout.addView(content, params);
            // Measuring with UNSPECIFIED lets the views take their natural size, and layout gives
            // them bounds; a view that was never laid out has zero size and draws nothing into a
            // bitmap. The bounds use the TextView's measured size, so the 2dp bottom margin falls
            // outside the drawn area.
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            linearLayout.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            Bitmap bitmap = BitmapUtils.viewToBitmap(linearLayout);
            ServiceRegistry.INSTANCE.getUserInfoManager().setMentionBitmap(bitmap);
        }
        return new ImageSpan(context, ServiceRegistry.INSTANCE.getUserInfoManager().getMentionBitmap());
    }


    /**
     * Inside MediaPreviewActivity the dark color is used whatever the cached theme is; elsewhere
     * the same light/dark/default theme keys as the badge apply.
     */
    public final int getMentionTextColor(Context context){
        String theme;
        if(context instanceof MediaPreviewActivity){
            theme = "dark";
        }else{
            theme = GlobalConfigCache.getInstance().getDarkModeCache();
        }
        int color;
        if(TextUtils.equals(theme, "light")){
            color = ContextCompat.getColor(context, R.color.kit_message_mention_text_color_light);
        }else if(TextUtils.equals(theme, "dark")){
            color = ContextCompat.getColor(context, R.color.kit_message_mention_text_color_dark);
        }else{
            color = ContextCompat.getColor(context, R.color.kit_message_mention_text_color);
        }
        return color;
    }



    /**
     * Forward mode: mentions are only bolded, and no user info is fetched.
     */
    public void applyMentions(Context context, MessageContent messageContent, String jsonString, SpannableStringBuilder spannableString){
        applyMentionSpans(context, messageContent, null, jsonString, spannableString, true);
    }
    /**
     * Message-list mode: mentions get color or badge spans, and ids without a name are fetched so
     * the given UiMessage can be redrawn.
     */
    public void applyMentionsToMessage(Context context, MessageContent messageContent, UiMessage uiMessage, String jsonString, SpannableStringBuilder spannableString){
        applyMentionSpans(context, messageContent, uiMessage, jsonString, spannableString, false);
    }

    /**
     * Stops early when jsonString is empty, MentionedInfo is null, no user ids are listed, or none
     * of them appears in jsonString. Ids missing from the local cache are collected in
     * needRefreshUidList, named from the message extra where possible, and then fetched, so a
     * later redraw finds their names cached.
     */
    public final void applyMentionSpans(Context context, MessageContent messageContent, UiMessage uiMessage, String jsonString, SpannableStringBuilder spannableString, boolean isForward){
        MentionedInfo mentionedInfo = messageContent.getMentionedInfo();
        if(TextUtils.isEmpty(jsonString)){
            return;
        }
        if (mentionedInfo == null) {
            return;
        }
        // An @All mention is styled before the per-user ids, because the id list may be empty and
        // end the method just below.
        if (mentionedInfo.getType() == MentionedInfo.MentionedType.ALL) {
            if (isForward) {
                boldMention(spannableString, "All");
            } else {
                setMentionSpan(context, jsonString, spannableString, null, "All");
            }
            MessageContentConvert.isSetMentionedInfoUserIdSuccess(MessageContentConvert.getJson(messageContent), mentionedInfo);
        }
        if (mentionedInfo.getMentionedUserIdList() == null || mentionedInfo.getMentionedUserIdList().isEmpty()) {
            return;
        }
        List<String> uidList = filterMentionedUserIds(mentionedInfo.getMentionedUserIdList());
        //If the mentioned user not in text, do nothing.
        if (!MessageContentConvert.isTextContentContainUserId(jsonString, uidList)) {
            return;
        }
        List<String> needRefreshUidList = new ArrayList<>();
        // Returns jsonString with cached names written in; ids with no cached display name are
        // appended to needRefreshUidList.
        String newJson = replaceMentionUserIds(context, uidList, jsonString, needRefreshUidList, spannableString, MessageContentConvert.getJson(messageContent), isForward);
        if (needRefreshUidList.isEmpty()) {
            return;
        }
        replaceMentionsWithNames(context, needRefreshUidList, newJson, MessageContentConvert.getJson(messageContent), spannableString, isForward);
        // A message whose extra deserializes as forwarded never triggers the fetch, even in
        // message-list mode.
        String content = messageContent.getExtra();
        if(!TextUtils.isEmpty(content)){
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content);
            if(extraModel.isForward()){
                return;
            }
        }

        if (!isForward) {
            fetchUserInfoAndNotify(needRefreshUidList, uiMessage);
        }
        needRefreshUidList.clear();
    }

    public List<String> filterMentionedUserIds(List<String> uidList) {
        Set<String> filterUidList = new LinkedHashSet<>(uidList);
        if (filterUidList.contains("All")) {
            filterUidList.remove("All");
        } else if (filterUidList.contains("@All")) {
            filterUidList.remove("@All");
        } else {
            filterUidList.remove("-1");
        }
        return new ArrayList<>(filterUidList);
    }

    public final void boldMention(SpannableStringBuilder spannableString, String nickname) {
        String pattern = "@" + nickname;
        String value = spannableString.toString();
        int indexStart = 0;

        while (true) {
            int index = value.indexOf(pattern, indexStart);
            if (index < 0) {
                return;
            }
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join the bold run, while
            // text inserted at its end stays plain.
            spannableString.setSpan(styleSpan, index, index + pattern.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            indexStart = index + pattern.length();
        }
    }

    public final String replaceMentionUserIds(Context context, List<String> uidList, String jsonString, List<String> needRefreshUidList, SpannableStringBuilder spannableString, String extra, boolean isForward) {
        for (String s : uidList) {
            User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(s, null);
            String nickName = "";
            if (userInfo != null) {
                nickName = userInfo.getDisplayName();
            }
            if (TextUtils.isEmpty(nickName)) {
                needRefreshUidList.add(s);
            } else {
                String currentText = spannableString.toString();
                String uid = "@" + s;
                String replaceName = "@" + nickName;
                // The regex-escaped name goes into jsonString and currentText; the builder gets
                // the plain name.
                String escapedName = "@" + PinyinHelper.getInstance().escapeRegex(nickName);
                int startIndex = 0;
                while (true) {
                    int index = currentText.indexOf(uid, startIndex);
                    if (index < 0) {
                        if (!isForwardExtra(extra)) {
                            if (isForward) {
                                boldMention(spannableString, nickName);
                            } else {
                                // setMentionSpan may shorten the current user's name in
                                // jsonString, so its result is kept.
                                jsonString = setMentionSpan(context, jsonString, spannableString, s, nickName);
                            }
                        }
                        break;
                    }
                    jsonString = jsonString.replaceFirst(uid, escapedName);
                    currentText = currentText.replaceFirst(uid, escapedName);
                    spannableString.replace(index, index + uid.length(), replaceName);
                    // The search resumes inside the inserted "@name", so the name just written is
                    // not scanned again: "@u1" at 4 replaced by "@Ann" resumes at 7.
                    startIndex = index + nickName.length();
                }
            }
        }
        return jsonString;
    }

    public final void replaceMentionsWithNames(Context context, List<String> needRefreshUidList, String jsonString, String extra, SpannableStringBuilder spannableString, boolean isForward) {
        for (String uid : needRefreshUidList) {
            String nickName = MessageContentConvert.getNameFromMessageExtra(extra, uid);
            if (TextUtils.isEmpty(nickName)) {
                continue;
            }
            String uidTarget = "@" + uid;
            int uidTargetLegnth = uidTarget.length();
            String nickNameTarget = "@" + PinyinHelper.getInstance().escapeRegex(nickName);
            String currentText = spannableString.toString();
            int startIndex = 0;
            while (true) {
                int index = currentText.indexOf(uidTarget, startIndex);
                if (index < 0) {
                    if (!isForwardExtra(extra)) { //转发消息，不处理
                        if (isForward) {
                            boldMention(spannableString, nickName);
                        } else {
                            setMentionSpan(context, jsonString, spannableString, uid, nickName);
                        }
                    }
                    break;
                }
                jsonString = jsonString.replaceFirst(uidTarget, nickNameTarget);
                currentText = currentText.replaceFirst(uidTarget, nickNameTarget);
                spannableString.replace(index, index + uidTargetLegnth, "@" + nickName);
                startIndex = index + nickName.length();
            }
        }
    }

    /**
     * On success the UiMessage is posted on the "update_mention_message" LiveDataBus channel, so
     * observers can re-render it with the names now cached. Nothing is posted when uiMessage is
     * null.
     */
    public final void fetchUserInfoAndNotify(List<String> needRefreshUidList, UiMessage uiMessage) {
        ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoList(needRefreshUidList, new AbstractContactDataCallBack<List<User>>() {
            @Override
            public void onSuccess(List<User> result, IContactDataCallBack.DataFrom from) {
                if (uiMessage != null) {
                    LiveDataBus.getInstance().with("update_mention_message").post(uiMessage);
                }
            }
        });
    }

    /**
     * True only when the extra parses into an ExtraModel whose action is exactly "forward"; a null
     * parse result counts as not forwarded.
     */
    public final boolean isForwardExtra(String jsonString) {
        ExtraModel extraModel = MessageExtraUtils.fromJson(jsonString);
        if (extraModel != null) {
            String action = extraModel.getAction();
            return !TextUtils.isEmpty(action) && TextUtils.equals(action, "forward");
        }
        return false;
    }

    public final String setMentionSpan(Context context, String jsonString, SpannableStringBuilder spannableString, String uid, String nickName) {
        String nickNameWithAt = "@" + nickName;
        if (jsonString.indexOf(nickNameWithAt) < 0) return jsonString;

        // One-element arrays act as out-parameters, so truncateMentionName can hand back three
        // updated strings.
        String[] jsonStringHolder = {jsonString};
        String[] spannableStringHolder = {spannableString.toString()};
        String[] nickWithAtHolder = {nickNameWithAt};
        truncateMentionName(uid, jsonStringHolder, spannableStringHolder, nickWithAtHolder, spannableString);

        jsonString = jsonStringHolder[0];
        String spannableText = spannableStringHolder[0];
        String truncatedNickWithAt = nickWithAtHolder[0];

        ScaledLineHeightSpan lineHeightSpan = new ScaledLineHeightSpan();
        int startIndex = 0;

        while (true) {
            int index = spannableText.indexOf(truncatedNickWithAt, startIndex);
            if (index < 0) {
                break;
            }

            if (TextUtils.equals(RongIMClient.getInstance().getCurrentUserId(), uid)) {
                ImageSpan mentionSpan = createMentionSpan(truncatedNickWithAt, context);
                spannableString.setSpan(mentionSpan, index, index + truncatedNickWithAt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int textColor = getMentionTextColor(context);
                spannableString.setSpan(new ForegroundColorSpan(textColor), index, index + truncatedNickWithAt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The same ScaledLineHeightSpan object is set again on each match; re-setting an
            // attached span only moves it, so the builder carries one such span per call, covering
            // the whole text.
            spannableString.setSpan(lineHeightSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            startIndex = index + truncatedNickWithAt.length();
        }

        return jsonString;
    }

    public final void truncateMentionName(String uid, String[] jsonStringHolder, String[] spannableStringHolder, String[] nickWithAtHolder, SpannableStringBuilder spannableString) {
        if (!TextUtils.equals(RongIMClient.getInstance().getCurrentUserId(), uid)) return;
        String nickName = nickWithAtHolder[0];
        if (nickName.codePointCount(0, nickName.length()) <= 8) return;

        int originalLengthWithAt = nickWithAtHolder[0].length();
        nickName = nickWithAtHolder[0];
        int truncateLength = nickName.offsetByCodePoints(0, 8);
        String truncatedName = nickName.substring(0, truncateLength) + "...";
        String escapedName = PinyinHelper.getInstance().escapeRegex(nickWithAtHolder[0]);

        // replaceAll reads its arguments as regex and replacement syntax, so the name is escaped
        // and the replacement quoted.
        jsonStringHolder[0] = jsonStringHolder[0].replaceAll(escapedName, Matcher.quoteReplacement(truncatedName));

        int startIndex = 0;
        while (true) {
            int index = spannableStringHolder[0].indexOf(nickWithAtHolder[0], startIndex);
            if (index < 0) break;
            spannableString.replace(index, index + originalLengthWithAt, truncatedName);
            spannableStringHolder[0] = spannableStringHolder[0].replaceFirst(escapedName, Matcher.quoteReplacement(truncatedName));

            startIndex = index + truncatedName.length();
        }

        nickWithAtHolder[0] = truncatedName;
    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates INSTANCE, once, on first
     * access.
     */
    public static final class InstanceHolder {
        public static final MentionHelper INSTANCE = new MentionHelper();

        public static MentionHelper getInstance() {
            return INSTANCE;
        }
    }

    public String extractMentions(TextMessage textMessage, List<MentionBlock> blockList) {
        MentionedInfo info = textMessage.getMentionedInfo();
        String content = textMessage.getContent();

        if (TextUtils.isEmpty(content) || info == null) {
            return "";
        }

        if (info.getType() == MentionedInfo.MentionedType.ALL) {
            MessageContentConvert.isSetMentionedInfoUserIdSuccess(textMessage.getExtra(), info);
        }

        List<MentionBlock> finalList = new ArrayList<>();

        if (info.getMentionedUserIdList() != null && !info.getMentionedUserIdList().isEmpty()) {
            List<String> mentionedIds = filterMentionedUserIds(info.getMentionedUserIdList());
            List<String> unresolved = new ArrayList<>();

            content = replaceMentionsByUserInfo(mentionedIds, content, unresolved, finalList);

            if (!unresolved.isEmpty()) {
                content = replaceMentionsFromExtra(unresolved, content, textMessage.getExtra(), finalList);
                unresolved.clear();
            }
        }
        content = recalculateBlockPositions(content, finalList);
        if (info.getType() == MentionedInfo.MentionedType.ALL) {
            content = markMentions(content, "-1", "All", "All", finalList);
            // The All blocks come after the per-user blocks, so sorting puts them in text order.
            // Collections.sort is stable, so blocks with equal start keep their order.
            Collections.sort(finalList, (block1, block2) ->
                    compareByPosition(block1, block2)
            );
        }

        blockList.addAll(finalList);
        return content;
    }

    /**
     * Orders by ascending start only; end is ignored.
     */
    public static int compareByPosition(MentionBlock b1, MentionBlock b2) {
        if (b1.start < b2.start) return -1;
        if (b1.start > b2.start) return 1;
        return 0;
    }

    public final String recalculateBlockPositions(String fullContent, List<MentionBlock> mentionBlocks) {
        ArrayMap<String, String> cache = new ArrayMap<>(mentionBlocks.size());
        int cumulativeOffset = 0;

        for (MentionBlock block : mentionBlocks) {
            if (block == null) continue;

            String key = "@" + block.name;
            int currentIndex;

            if (cache.containsKey(key) && !TextUtils.isEmpty(cache.get(key))) {
                currentIndex = cache.get(key).indexOf(key);
            } else {
                currentIndex = fullContent.indexOf(key);
                // A key seen for the first time, or whose remainder is empty, is searched from the
                // start of the full content, so the offset restarts at zero.
                cumulativeOffset = 0;
            }

            if (currentIndex < 0) break;

            int length = key.length();
            block.start = currentIndex + cumulativeOffset;
            cumulativeOffset += currentIndex + length;
            block.end = cumulativeOffset;

            cache.put(key, fullContent.substring(cumulativeOffset));
        }
        return fullContent;
    }
    public final String markMentions(String text, String userId, String displayName, String rawName, List<MentionBlock> collector) {
        final String mentionKey = TextUtils.equals("-1", userId) ? "@" + displayName : "@" + userId;
        int searchOffset = 0;

        while (true) {
            int matchIndex = text.indexOf(mentionKey, searchOffset);
            if (matchIndex < 0) break;

            MentionBlock block = new MentionBlock();
            block.userId = userId;
            block.status = 1;
            block.hasOffset = true;

            String escapedName = PinyinHelper.getInstance().escapeRegex(displayName);
            // replaceFirst hits this match, because all earlier keys have already been rewritten.
            text = text.replaceFirst(mentionKey, "@" + escapedName);

            // The next search starts inside the new "@name", so the name is not matched again.
            searchOffset = matchIndex + displayName.length();
            block.name = displayName;
            block.start = matchIndex;
            block.remoteName = rawName;
            block.end = searchOffset + 1;

            collector.add(block);
        }
        return text;
    }

    /**
     * Ids with no name in the extra get no block, and their placeholder stays in the text.
     */
    public final String replaceMentionsFromExtra(List<String> unresolvedIds, String inputText, String extraInfo, List<MentionBlock> collector) {
        for (String id : unresolvedIds) {
            String resolvedName = MessageContentConvert.getNameFromMessageExtra(extraInfo, id);

            if (!TextUtils.isEmpty(resolvedName)) {
                inputText = markMentions(inputText, id, resolvedName, resolvedName, collector);
            }
        }
        return inputText;
    }

    /**
     * Ids whose cached user has a non-empty display name get blocks with that name and with
     * user.getName() as remoteName; all other ids go to unresolvedList for the extra lookup.
     */
    public final String replaceMentionsByUserInfo(List<String> mentionedIds, String sourceContent, List<String> unresolvedList, List<MentionBlock> collector) {
        for (String userId : mentionedIds) {
            User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);

            String nickname = "";
            String remoteName = "";

            if (user != null) {
                nickname = user.getDisplayName();
                remoteName = user.getName();
            }

            if (!TextUtils.isEmpty(nickname)) {
                sourceContent = markMentions(sourceContent, userId, nickname, remoteName, collector);
            } else {
                unresolvedList.add(userId);
            }
        }

        return sourceContent;
    }
    /**
     * Adds one pixel to every line it covers. The first line measured sets the base height h; then
     * descent is scaled by (h+1)/h and ascent is set to descent minus h+1. For ascent -30 and
     * descent 8: h is 38, descent becomes round(8*39/38)=8, and ascent becomes -31.
     */
    public static class ScaledLineHeightSpan implements LineHeightSpan {

        /**
         * Zero means not yet measured; the first chooseHeight call fixes the base height for all
         * later lines.
         */
        public int cachedLineHeight = 0;
        @Override
        public void chooseHeight(@NonNull CharSequence text, int start, int end, int spanstartv, int v, @NonNull Paint.FontMetricsInt fm) {
            if (cachedLineHeight == 0) {
                cachedLineHeight = fm.descent - fm.ascent;
            }

            int lineHeight = cachedLineHeight;
            // A zero base height would make the ratio infinite, so such lines are left unchanged.
            if (lineHeight <= 0) return;

            int newLineHeight = lineHeight + 1;
            float ratio = newLineHeight * 1.0f / lineHeight;

            fm.descent = Math.round(fm.descent * ratio);
            fm.ascent = fm.descent - newLineHeight;
        }
    }

}
