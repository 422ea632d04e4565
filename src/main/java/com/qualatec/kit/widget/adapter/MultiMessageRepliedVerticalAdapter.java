/*
 * Extends the vertical per-user reaction list for the multi-message case. Rows come from a
 * different layout, and after the parent binds the user, name, emoji and time, each row also shows
 * a center-cropped, rounded thumbnail of the message that the reaction belongs to.
 */
package com.qualatec.kit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.R;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.kit.widget.dialog.actiondetail.QuickActionMessageDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import app.reaction.Reaction;
import app.util5.DensityUtils;

public class MultiMessageRepliedVerticalAdapter extends UserRepliedEmojiVAdapter {

    public final Context context;

    /**
     * Passes every argument unchanged to the parent. The context field here shadows the parent's
     * field of the same name and holds the same value, and Glide uses it when binding.
     */
    public MultiMessageRepliedVerticalAdapter(Context context, String targetId, String currentUserId, QuickActionMessageDialog.OnReactionCancelListener listener, List<Reaction> reactions, Conversation.ConversationType conversationType, String identity) {
      super(context, targetId, currentUserId, listener, reactions, conversationType, identity);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Message message = this.reactions.get(position).getMessage();
        // The row's current thumbnail drawable is reused as the placeholder, so a recycled row
        // keeps its old image until the new load finishes. Corners are rounded by 10dp on all
        // sides after the center crop.
        Glide.with(context)
                .load(MediaDownloadHelper.getThumbnailUri(message))
                .placeholder(holder.thumbView.getDrawable())
                .transform(new CenterCrop(), new CornerTransform(DensityUtils.dp2px(10.0F), 0, CornerTransform.CornerSide.ALL))
                .into(holder.thumbView);
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_cluster_emoji_v_item_layout, parent, false);
        // Reuses the parent's ReplyViewHolder, so this layout must provide the same view ids,
        // including the thumbnail view that onBindViewHolder loads into.
        return new UserRepliedEmojiVAdapter.ReplyViewHolder(inflate);
    }
}
