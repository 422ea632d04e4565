/*
 * Backs a paging view in which each page is one ReactionGroup, shown as a vertical list of who
 * reacted. Each page is created with a vertical linear layout manager, and each bind installs a
 * fresh inner adapter over that group's reactions. The single-message mode uses
 * UserRepliedEmojiVAdapter, and any other mode uses the multi-message variant that adds message
 * thumbnails. The conversation identifiers, current user and cancel listener given to the
 * constructor are passed unchanged to every inner adapter.
 */
package com.qualatec.kit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import reaction.QuickActionMode;
import app.reaction.ReactionGroup;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.dialog.actiondetail.QuickActionMessageDialog;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class QuickActionViewPagerAdapter extends RecyclerView.Adapter<QuickActionViewPagerAdapter.PagerViewHolder> {

    public Context context;

    public String targetId;

    public String currentUserId;

    public QuickActionMessageDialog.OnReactionCancelListener listener;

    public Conversation.ConversationType conversationType;

    /**
     * Forwarded to the inner adapters as their identity argument, which they use when opening a
     * user's profile.
     */
    public String sourceId;

    public QuickActionMode mode;

    /**
     * Starts as an empty list with room for two groups until setReactionGroups replaces it. After
     * that it may be null, which getItemCount reports as zero pages.
     */
    public List<ReactionGroup> reactionGroups = new ArrayList<>(2);

    public QuickActionViewPagerAdapter(Context context,
                                       String targetId, String currentUserId,
                                       Conversation.ConversationType conversationType,
                                       String sourceId,
                                       QuickActionMode mode,
                                       QuickActionMessageDialog.OnReactionCancelListener listener) {
        this.context = context;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.sourceId = sourceId;
        this.currentUserId = currentUserId;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PagerViewHolder holder, int position) {
        RecyclerView recyclerView = holder.recyclerView;
        // mode must not be null here, because equals is called on it.
        if (mode.equals(QuickActionMode.SingleMessage)) {
            // A new adapter is created on every bind, so a recycled page never keeps the previous
            // group's reactions.
            recyclerView.setAdapter(new UserRepliedEmojiVAdapter(context, targetId, currentUserId, listener, reactionGroups.get(position).getReactions(), conversationType, sourceId));

        } else {
            recyclerView.setAdapter(new MultiMessageRepliedVerticalAdapter(context, targetId, currentUserId, listener, reactionGroups.get(position).getReactions(), conversationType, sourceId));
        }
    }

    @NonNull
    @Override
    public PagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater
                .from(context)
                .inflate(R.layout.kit_quick_action_replyed_vp_item_layout, parent, false);
        PagerViewHolder viewHolder = new PagerViewHolder(inflate);
        RecyclerView recyclerView = viewHolder.recyclerView;
        // The layout manager is set once, when the page is created, because binding only swaps
        // adapters.
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
        return viewHolder;
    }

    public static class PagerViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public RecyclerView recyclerView;

        public PagerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = (ConstraintLayout) itemView;
            this.recyclerView = itemView.findViewById(R.id.rv_vertical_quick_action_emoji_vp_item);
        }
    }

    /**
     * Replaces the list reference without notifying the view, so the caller must trigger a refresh
     * after changing groups.
     */
    public void setReactionGroups(List<ReactionGroup> reactionGroups) {
        this.reactionGroups = reactionGroups;
    }

    @Override
    public int getItemCount() {
        return reactionGroups != null ? reactionGroups.size() : 0;
    }


}
