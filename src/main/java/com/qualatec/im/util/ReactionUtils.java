/*
 * Turns a message's expansion map, keyed by user id with a JSON reaction per user, into badges for
 * the quick reaction bar. getQuickReactions groups entries by emoji with groupExpansionByEmoji,
 * makes badges ordered newest first with buildReactionItems, then trims them to the panel width
 * with trimReactionsWithMore. The other methods check a message for any reaction, merge two badge
 * lists and sort badges by timestamp.
 */
package com.qualatec.im.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.model.MessageExpansionValue;

import app.util5.DensityUtils;
import message.ui.BadgeInfo;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ReactionUtils {

    /**
     * These pixel sizes are computed once, when the class loads, from the dp values.
     */
    public static final int EMOJI_PANEL_WIDTH = DensityUtils.dpToPx(286.0F);
    public static final int MIN_ITEM_WIDTH = DensityUtils.dpToPx(32.0F);;
    public static final int ITEM_SPACING = DensityUtils.dpToPx(4.0F);

    /**
     * Counts the badges that fit: a badge with a count of 99 or less always fits and uses no
     * width, while a larger one fits only if the width left after it still exceeds one item, and
     * then uses that width. The first count badges are kept, not the ones that fitted. Example:
     * counts 5, 150, 3, 200 where only the 150 badge fits gives count 3, so the first three plus a
     * more marker. If every badge fits, the count becomes 0 and a full copy is returned, with the
     * marker only when defaultMore is set.
     */
    public static List<BadgeInfo> trimReactionsWithMore(List<BadgeInfo> list, String tag, boolean defaultMore) {
        // 计算最大可展示数量
        int count = 0;
        int itemWidth = MIN_ITEM_WIDTH;
        // 预留 "更多" 的按钮位置
        int maxWidth = ReactionUtils.EMOJI_PANEL_WIDTH - itemWidth;
        for (int i = 0; i < list.size(); i++) {
            BadgeInfo badge = list.get(i);

            if (badge.getCount() <= 99) {
                count += 1;
                continue;
            }
            if (maxWidth - badge.getBadgeWidth() > itemWidth) {
                count += 1;
                maxWidth -= badge.getBadgeWidth();
            }
        }
        if (count >= list.size()) {
            // 全部显示了
            count = 0;
        }

        List<BadgeInfo> moreBadgeList;
        if (count > 0) {
            moreBadgeList = list.subList(0, count);
        } else {
            moreBadgeList = new ArrayList<>(list);
        }
        if (count > 0 || defaultMore) {
            BadgeInfo more = new BadgeInfo("emoji_more_tag", tag, new ArrayList<>(), 0L);
            moreBadgeList.add(more);
        }

        return moreBadgeList;
    }

    /**
     * Folds chatReactions into newReactions in place. An empty newReactions simply receives all of
     * them. Otherwise a badge with the same title adds its count and keeps the later timestamp,
     * and an unmatched badge is appended, where later chat badges can match it. Example: new [X:2
     * at t5] with chat [X:1 at t9, Y:4] gives [X:3 at t9, Y:4].
     */
    public static void mergeReactionCounts(@NonNull List<BadgeInfo> chatReactions, @NonNull List<BadgeInfo> newReactions) {
        if(newReactions.isEmpty()) {
            newReactions.addAll(chatReactions);
        } else {
          forloop: for (BadgeInfo chatInfo : chatReactions) {
                for (BadgeInfo info : newReactions) {
                    if (info.getTitle().equals(chatInfo.getTitle())) {
                        info.setCount(info.getCount() + chatInfo.getCount());
                        if (chatInfo.getTimestamp() > info.getTimestamp()) {
                            info.setTimestamp(chatInfo.getTimestamp());
                        }
                        // The labelled continue moves on to the next chat badge so a matched one
                        // is not appended as well.
                        continue forloop;
                    }
                }
                newReactions.add(chatInfo);
            }
        }
    }

    /**
     * Makes one badge per emoji with its user ids and latest timestamp, sorts them newest first
     * and keeps at most six. groupExpansionByEmoji fills both maps with the same keys, so every
     * emoji here has a timestamp.
     */
    public static List<BadgeInfo> buildReactionItems(String tag, ArrayMap<String, List<String>> reactionUserMap, ArrayMap<String, Long> reactionTimestampMap) {
        List<BadgeInfo> reactions = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : reactionUserMap.entrySet()) {
            String emoji = entry.getKey();
            BadgeInfo badge = new BadgeInfo(emoji, tag, reactionUserMap.get(emoji), reactionTimestampMap.get(emoji));
            reactions.add(badge);
        }
        Collections.sort(reactions, (first, second) -> compareByTimestampDesc(first, second));

        if (reactions.size() > 6) {
            reactions = reactions.subList(0, 6);
        }
        return reactions;
    }

    public static List<BadgeInfo> getQuickReactions(Map<String, String> extra, String tag) {
        if (extra == null || extra.isEmpty()) {
            return new ArrayList<>();

        }

        ArrayMap<String, List<String>> reactionUserMap = new ArrayMap<>(6);
        ArrayMap<String, Long> reactionTimestampMap = new ArrayMap<>(6);
        groupExpansionByEmoji(extra, reactionUserMap, reactionTimestampMap);
        List<BadgeInfo> reactions = buildReactionItems(tag, reactionUserMap, reactionTimestampMap);
        if (!reactions.isEmpty()) {
            // The check uses the emoji count before the cap of six, so seven or more distinct
            // emojis add a more marker even when the six shown all fit.
            boolean defaultMore = reactionTimestampMap.size() > 6; // 超过6个，默认显示更多
            return trimReactionsWithMore(reactions, tag, defaultMore);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns true at the first entry with a non-empty user id whose JSON parses to a value
     * holding an emoji; these are the same filters as groupExpansionByEmoji, so it is true exactly
     * when getQuickReactions would find a badge.
     */
    public static boolean hasBeltaTia(@NonNull Message message) {
        Map<String, String> extra = message.getExpansion();
        if (extra == null || extra.isEmpty()) {
            return false;
        }
        boolean find = false;
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            String userId = entry.getKey();
            String reactionJson = entry.getValue();
            if (TextUtils.isEmpty(userId)) {
                continue;
            }
            MessageExpansionValue expiration = MessageExpansionValue.fromJson(reactionJson);
            if (expiration == null) {
                continue;
            }
            if (TextUtils.isEmpty(expiration.getBeltaTiaEmoji())) {
                continue;
            }

            find = true;
            break;
        }

        return find;


    }

    /**
     * Returns 1 when first is older, which puts newer badges first; equal timestamps give 0, and
     * since Collections.sort is stable they keep their input order.
     */
    public static int compareByTimestampDesc(BadgeInfo first, BadgeInfo second) {
        if (first.getTimestamp() < second.getTimestamp()) {
            return 1;
        } else if (first.getTimestamp() > second.getTimestamp()) {
            return -1;
        }
        return 0;
    }

    /**
     * Mirror of compareByTimestampDesc, ordering oldest first.
     */
    public static int compareByTimestampAsc(BadgeInfo first, BadgeInfo second) {
        if (first.getTimestamp() < second.getTimestamp()) {
            return -1;
        } else if (first.getTimestamp() > second.getTimestamp()) {
            return 1;
        }
        return 0;
    }

    /**
     * Fills the two maps from the expansion entries: each emoji maps to the user ids that chose
     * it, in iteration order, and to the largest timestamp seen for it. Entries with an empty user
     * id, JSON that does not parse or no emoji are skipped. Example: A picks X at t5 and B picks X
     * at t9, giving X to [A, B] with t9.
     */
    public static void groupExpansionByEmoji(Map<String, String> extra, ArrayMap<String, List<String>> reactionUserMap, ArrayMap<String, Long> reactionTimestampMap) {

        for (Map.Entry<String, String> entry : extra.entrySet()) {
            String userId = entry.getKey();
            String reactionJson = entry.getValue();
            if (TextUtils.isEmpty(userId)) {
                continue;
            }
            MessageExpansionValue expiration = MessageExpansionValue.fromJson(reactionJson);
            if (expiration == null) {
                continue;
            }
            if (TextUtils.isEmpty(expiration.getBeltaTiaEmoji())) {
                continue;
            }
            String emoji = expiration.getBeltaTiaEmoji();
            if (!reactionUserMap.containsKey(emoji)) {
                reactionUserMap.put(emoji, new ArrayList<>());
            }
            reactionUserMap.get(emoji).add(userId);
            // The first occurrence stores its timestamp; a later one replaces it only when it is
            // newer.
            if (!reactionTimestampMap.containsKey(emoji) || reactionTimestampMap.get(emoji) < expiration.getTimeStamp()) {
                reactionTimestampMap.put(emoji, expiration.getTimeStamp());
            }
        }
    }

    public static void sortByTimestampAsc(@NonNull List<BadgeInfo> badgeInfos) {
        Collections.sort(badgeInfos, (first, second) -> compareByTimestampAsc(first, second));
    }
}
