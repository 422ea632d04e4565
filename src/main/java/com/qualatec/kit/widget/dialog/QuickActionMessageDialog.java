/*
 * Shows a bottom dialog listing who reacted to a message and with which emoji, read from the
 * message's expansion map: each key is a user id and each value a JSON reaction record. The
 * constructor reads the current user id, groups the reactions by emoji, puts a combined group
 * first and requests any unknown users. onCreateView builds a horizontal emoji strip and a
 * ViewPager2 with one page per group, and keeps the two in step. Dragging the container changes
 * DialogState, which resizes the window or dismisses the dialog.
 */
package com.qualatec.kit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import userinfo.UserInfoListener;

import com.qualatec.baselib.common.model.MessageExpansionValue;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.LinearLayoutItemSpacesDecoration;
import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.common.business.user.model.UserCacheInfo;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.kit.widget.adapter.QuickActionViewPagerAdapter;
import com.qualatec.kit.widget.adapter.UserReplyedEmojiHAdapter;

import provider.UserInfoProvider2;

import app.util5.DensityUtils;
import utils.EmojiData;
import utils.PortraitUrlBuilder;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.UserInfoCallback;

import request.RequestResult;

public class QuickActionMessageDialog extends BaseBottomDialog {
    public RecyclerView emojiRecyclerView;
    public ViewPager2 replyedViewPager;
    public UserReplyedEmojiHAdapter emojiHAdapter;
    public PageSelectListener pageSelectListener;
    public List<EmojiGroup> emojiGroups;
    public LinearLayout containerLayout;
    public Message message;
    public Context context;
    /**
     * Holds one key for every user id in the expansion. A value stays null until that user's info
     * arrives. The same map object is handed to the pager adapter.
     */
    public HashMap<String, User> userMap;
    public QuickActionViewPagerAdapter pagerAdapter;
    public EmojiSelectListener emojiSelectListener;
    public String currentUserId;
    /**
     * Stays null until onCreateView sets INIT, so a state set before then is kept.
     */
    public DialogState state;
    /**
     * Raw screen Y recorded at ACTION_DOWN. dragDistance is the signed offset from it, positive
     * when the finger moves down.
     */
    public float touchDownY;
    public float dragDistance;

    /**
     * With this constructor, context and message stay null, so onCreateView dismisses the dialog
     * at once.
     */
    public QuickActionMessageDialog() {
    }

    public QuickActionMessageDialog(@NonNull Context context, Message message) {
        this.context = context;
        this.message = message;
        // The order matters. context must be set before the cache lookup, and currentUserId must
        // exist before loadReplyedUsers, which uses it to put the current user's reaction first.
        loadCurrentUserId();
        loadReplyedUsers();
        initListeners();
    }

    public final void initListeners() {
        this.pageSelectListener = new PageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                if (replyedViewPager != null) {
                    replyedViewPager.setCurrentItem(position);
                }
            }
        };

        this.emojiSelectListener = new EmojiSelectListener() {
            @Override
            public void onEmojiSelected(String emoji) {
                // Only the emoji is filled in; the other arguments are 0, 0, null and null. The
                // dialog closes right after passing the update to IMCenter.
                EmojiData.BeltaTiaParams params = new EmojiData.BeltaTiaParams(0, 0,
                        emoji, null, null);
                IMCenter.getInstance().updateMessageBeltaTia(message, params);
                dismiss();
            }
        };
    }

    public final void loadCurrentUserId() {
        UserCacheInfoManager userCacheInfoManager = UserCacheInfoManager.getInstance(context);
        UserCacheInfo userCacheInfo = userCacheInfoManager.getUserCacheInfo();
        // A missing cache gives a fresh UserCacheInfo, so getUserId is still called on an object
        // rather than on null.
        if (userCacheInfo == null) {
            userCacheInfo = new UserCacheInfo();
        }
        this.currentUserId = userCacheInfo.getUserId();
    }

    public final void loadReplyedUsers() {
        HashMap<String, List<ReplyedUserItem>> tmpMap = new HashMap<>();
        HashMap<String, String> expansion = message.getExpansion();
        if (expansion == null) {
            expansion = new HashMap<>();
        }
        if (userMap == null) {
            userMap = new HashMap<>();
        }
        // Every expansion key gets a userMap entry, even when its value does not parse into a
        // reaction. User info is therefore requested for those keys too.
        for (Map.Entry<String, String> map : expansion.entrySet()) {
            String userId = map.getKey();
            String value = map.getValue();
            if (!userMap.containsKey(userId)) {
                userMap.put(userId, null);
            }
            MessageExpansionValue expansionValue = MessageExpansionValue.fromJson(value);
            // Records with no emoji are left out of every group.
            if (expansionValue != null && !TextUtils.isEmpty(expansionValue.getBeltaTiaEmoji())) {
                String emoji = expansionValue.getBeltaTiaEmoji();
                long timeStamp = expansionValue.getTimeStamp();
                if (!tmpMap.containsKey(emoji)) {
                    List<ReplyedUserItem> list = new ArrayList<>();
                    tmpMap.put(emoji, list);
                }
                ReplyedUserItem item = new ReplyedUserItem(emoji, userId, timeStamp);
                // The current user's item goes to the front of its emoji list. Other items follow
                // the HashMap's iteration order, which is unspecified.
                if (TextUtils.equals(currentUserId, userId)) {
                    tmpMap.get(emoji).add(0, item);
                } else {
                    tmpMap.get(emoji).add(item);
                }
            }
        }

        // Groups are created in HashMap iteration order, so the order of the emoji tabs after the
        // combined one is not defined.
        for (Map.Entry<String, List<ReplyedUserItem>> entry : tmpMap.entrySet()) {
            String emoji = entry.getKey();
            if (tmpMap.containsKey(emoji)) {
                if (emojiGroups == null) {
                    emojiGroups = new ArrayList<>();
                }
                emojiGroups.add(new EmojiGroup(emoji, message.getChannelId(), tmpMap.get(emoji)));
            }
        }
        // This must run after the per-emoji groups exist, because it builds the combined group
        // from their items.
        addAllGroup();
        for (Map.Entry<String, User> map : userMap.entrySet()) {
            String userId = map.getKey();
            if (map.getValue() == null) {
                // A request is made for each user still mapped to null. The callback stores the
                // user only when its id is already a key. A null portrait URL is first replaced by
                // one built from the id and display name. The entry written is the one for the
                // requested id.
                UserInfoProvider2.getInstance().getUserInfo(userId, new UserInfoCallback<User>() {
                    @Override
                    public void onSuccess(User user, RequestResult.RequestStatus status) {
                        if (user != null && userMap != null) {
                            String updatedUserId = user.getUserId();
                            if (userMap.containsKey(updatedUserId)) {
                                String logoUrl = user.getPortraitUrl();
                                if (logoUrl == null) {
                                    logoUrl = PortraitUrlBuilder.buildPortraitUrl(context, user.getUserId(),
                                            CommonUserInfoUtils.userDisplayName(user));
                                }
                                user.setPortraitUrl(logoUrl);
                                userMap.put(userId, user);
                            }
                        }
                    }
                });
            }
        }
        // Registration pairs with removeUserInfoListener in onDismiss.
        UserInfoProvider2.getInstance().addUserInfoListener(userInfoListener);
    }

    /**
     * Counts each group, joins all items into one list, moves the current user's item to the
     * front, and inserts the result at index 0. Example: groups A with 2 items and B with 1 give a
     * combined group of count 3 at position 0, which shifts A and B to 1 and 2. With no groups,
     * nothing is added and emojiGroups stays null. The combined group's emoji field holds the
     * localized label string rather than an emoji.
     */
    public final void addAllGroup() {
        if (emojiGroups != null && emojiGroups.size() > 0) {
            List<ReplyedUserItem> allItems = new ArrayList<>();
            for (int i = 0; i < emojiGroups.size(); i++) {
                EmojiGroup group = emojiGroups.get(i);
                List<ReplyedUserItem> items = group.getItems();
                if (items != null) {
                    group.setCount(items.size());
                    allItems.addAll(items);
                }
            }

            ReplyedUserItem targetItem = null;
            for (ReplyedUserItem item : allItems) {
                if (item != null && TextUtils.equals(currentUserId, item.getUserId2())) {
                    targetItem = item;
                }
            }
            if (targetItem != null) {
                allItems.remove(targetItem);
                allItems.add(0, targetItem);
            }

            EmojiGroup group = new EmojiGroup();
            group.setEmoji(context.getString(R.string.beem_kit_quick_action_all));
            group.setCount(allItems.size());
            group.setItems(allItems);
            emojiGroups.add(0, group);
        }
    }

    public void setState(QuickActionMessageDialog.DialogState state) {
        this.state = state;
        applyLayoutState();
    }

    /**
     * Returns early until the view exists. INIT uses the default height from resources. DISMISS
     * closes the dialog without touching the layout. The window then gets a transparent
     * background, bottom gravity, full width, and the same height as the container.
     */
    public final void applyLayoutState() {
        if (this.containerLayout == null) {
            return;
        }
        // FILL makes both the container and the window full height.
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        switch (this.state) {
            case INIT:
                height = (int) context.getResources().getDimension(R.dimen.reply_emoji_dialog_list_default_height);
                break;
            case FILL:
                height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case DISMISS:
                dismiss();
                return;
        }
        containerLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        containerLayout.requestLayout();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.qualatec.baselib.R.color.baselib_transparent)));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = height;
        window.setAttributes(wl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog made with the empty constructor has no context or message, so it closes instead
        // of building views.
        if (context == null) {
            dismiss();
            return null;
        }
        View root = inflater.inflate(R.layout.quick_action_dialog_layout, null);
        containerLayout = (LinearLayout) root.findViewById(R.id.cl_quick_action_dialog_container);
        // Dragging down dismisses the dialog, dragging up expands it to full height
        containerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float currentY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        dragDistance = currentY - touchDownY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A downward drag of at least 20 raw pixels dismisses. Example: down at
                        // 500 and up at 530 gives dragDistance 30, so the state becomes DISMISS.
                        if (dragDistance > 0) {
                            if (dragDistance >= 20.0f) {
                                setState(DialogState.DISMISS);
                            }
                        } else {
                            // The expression equals the negated dragDistance. Down at 500 and up
                            // at 470 gives -30, so moveUp is 30 and the state becomes FILL. Moves
                            // of less than 20 either way change nothing.
                            float moveUp = dragDistance - dragDistance - dragDistance;
                            if (moveUp >= 20.0f) {
                                setState(DialogState.FILL);
                            }
                        }
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is needed for the later MOVE and UP
                // events to arrive here.
                return true;
            }
        });
        emojiRecyclerView = (RecyclerView) root.findViewById(R.id.rv_horizontal_quick_action_emoji);
        // A spacing of 6 dp is converted to pixels for the item decoration.
        emojiRecyclerView.addItemDecoration(new LinearLayoutItemSpacesDecoration(DensityUtils.dp2px(context, 6.0f), 0, 0, 0));
        emojiRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        emojiHAdapter = new UserReplyedEmojiHAdapter(context, emojiGroups, pageSelectListener);
        // Position 0 is the combined group, matching the pager's first page.
        emojiHAdapter.setSelectedPosition(0);
        emojiRecyclerView.setAdapter(emojiHAdapter);

        replyedViewPager = (ViewPager2) root.findViewById(R.id.vp_quick_action_replyed_list);
        // Keeps the strip in step with swipes. notifyDataSetChanged redraws the selection, and
        // scrollToPosition brings the selected emoji into view. Taps on the strip go the other
        // way, through pageSelectListener.
        replyedViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                emojiHAdapter.setSelectedPosition(position);
                emojiHAdapter.notifyDataSetChanged();
                emojiRecyclerView.scrollToPosition(position);
            }
        });
        replyedViewPager.setOffscreenPageLimit(1);
        replyedViewPager.setCurrentItem(0);
        // The pager adapter gets the same group list and user map objects, so later map fills
        // reach its pages.
        pagerAdapter = new QuickActionViewPagerAdapter(context, message.getChannelId(), currentUserId,
                emojiSelectListener, emojiGroups, userMap);
        replyedViewPager.setAdapter(pagerAdapter);
        // INIT is applied only the first time, so a state already set survives a recreated view.
        if (this.state == null) {
            setState(DialogState.INIT);
        }
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters the listener added in loadReplyedUsers. After this, getMessage returns null.
        UserInfoProvider2.getInstance().removeUserInfoListener(userInfoListener);
        this.message = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the current state each time the dialog starts, so the window's size and
        // gravity match it.
        applyLayoutState();
    }

    public DialogState getState() {
        return state;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Fills only entries that are still null, so a user already stored is never replaced. A
     * missing portrait URL is built from the id and display name, as in the fetch callback.
     */
    public UserInfoListener userInfoListener = new UserInfoListener() {
        @Override
        public void onUserInfoUpdate(User user) {
            if (user != null) {
                String userId = user.getUserId();
                if (userMap != null && userMap.containsKey(userId)) {
                    User existed = userMap.get(userId);
                    if (existed == null) {
                        String logoUrl = user.getPortraitUrl();
                        if (logoUrl == null) {
                            logoUrl = PortraitUrlBuilder.buildPortraitUrl(context, user.getUserId(),
                                    CommonUserInfoUtils.userDisplayName(user));
                        }
                        user.setPortraitUrl(logoUrl);
                        userMap.put(userId, user);
                    }
                }
            }
        }
    };

    /**
     * One tab and page of the dialog: the emoji, or the combined label, together with its reacting
     * users. count is set from the item count at construction and again in addAllGroup.
     */
    public static class EmojiGroup {
        public String channelId;
        public String emoji;
        public int count;
        public List<ReplyedUserItem> items;

        public EmojiGroup() {

        }

        /**
         * A null list gives a count of 0.
         */
        public EmojiGroup(String emoji, String channelId, List<ReplyedUserItem> data) {
            this.emoji = emoji;
            this.channelId = channelId;
            this.items = data;
            if (items != null) {
                this.count = items.size();
            } else {
                this.count = 0;
            }
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getEmoji() {
            return emoji;
        }

        public void setEmoji(String emoji) {
            this.emoji = emoji;
        }

        public List<ReplyedUserItem> getItems() {
            return items;
        }

        public void setItems(List<ReplyedUserItem> items) {
            this.items = items;
        }
    }

    /**
     * One user's reaction. The timestamp comes from the expansion record, and the vertical adapter
     * uses it to sort newest first.
     */
    public static class ReplyedUserItem {
        public String emoji;
        public String userId;
        public long timeStamp;

        public ReplyedUserItem() {

        }

        public ReplyedUserItem(String emoji, String userId, long timeStamp) {
            this.emoji = emoji;
            this.userId = userId;
            this.timeStamp = timeStamp;
        }

        public String getEmoji() {
            return emoji;
        }

        public String getUserId2() {
            return userId;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }

    public interface EmojiSelectListener {
        void onEmojiSelected(String emoji);
    }

    /**
     * INIT gives the default list height, FILL gives full height, and DISMISS closes the dialog.
     */
    public enum DialogState {
        INIT,
        DISMISS,
        FILL
    }
}
