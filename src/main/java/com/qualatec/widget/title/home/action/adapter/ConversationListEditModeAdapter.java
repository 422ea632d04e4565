/*
 * Supplies the icon row shown in the title bar during multi-select, one icon per action entity.
 * updateActions replaces the whole list and redraws; onBindViewHolder shows or hides each icon,
 * picks its drawable and content description, and wires a click that hands the entity to the
 * single registered OnItemClickListener. Each click is also reported to SensorsDataAutoTrackHelper
 * whether or not a listener is set.
 */
package com.qualatec.widget.title.home.action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.widget.R;
import com.qualatec.widget.title.home.action.entity.ConversationEditActionEntity;
import com.qualatec.widget.utils.DarkModeDrawableHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import action.ConversationEditAction;
import app.util5.DensityUtils;
import listener.PositionClickListener;

/**
 * Description
 * 多选操作模式下标题栏的操作项适配器
 */
public class ConversationListEditModeAdapter extends RecyclerView.Adapter<ConversationListEditModeAdapter.ClickActionItemViewHolder> {

    public Context context;
    public List<ConversationEditActionEntity> actionEntities;
    public OnItemClickListener itemClickListener;


    public ConversationListEditModeAdapter(Context context) {
        this.context = context;
        // Starts empty, so getItemCount is 0 until updateActions is called.
        actionEntities = new ArrayList<>();
    }

    @NonNull
    @Override
    public ClickActionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_conversation_title_edit_mode_action_bar, parent, false);
        return new ClickActionItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ClickActionItemViewHolder holder, int position) {
        if (actionEntities == null) {
            return;
        }
        ConversationEditActionEntity actionInfo = actionEntities.get(position);
        // A hidden action keeps its row, but its icon is GONE and it gets no new click listener.
        if (!actionInfo.isVisible()) {
            holder.actionIcon.setVisibility(View.GONE);
        } else {
            holder.actionIcon.setVisibility(View.VISIBLE);
            if (actionInfo.getActionType() == ConversationEditAction.DELETE_CONVERSATION) {
                // The delete icon goes through DarkModeDrawableHelper and gets a spoken label,
                // while other icons take their resource as is.
                holder.actionIcon.setImageDrawable(DarkModeDrawableHelper.INSTANCE.getDarkModeDrawable(context, actionInfo.getActionResId()));
                holder.actionIcon.setContentDescription(context.getString(R.string.kit_delete));
            } else {
                holder.actionIcon.setImageResource(actionInfo.getActionResId());
                // Clearing the description matters because holders are reused: a holder that last
                // showed delete would otherwise keep the delete label.
                holder.actionIcon.setContentDescription(null);
            }
            // The position is captured at bind time and the entity is looked up again at click
            // time through getPosition(), so the click reports whatever entity sits at that index
            // then.
            holder.actionIcon.setOnClickListener(new PositionClickListener(position) {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (itemClickListener != null && actionEntities != null) {
                        itemClickListener.onActionClick(actionEntities.get(getPosition()));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void updateActions(List<ConversationEditActionEntity> actionList) {
        // The adapter keeps its own list and copies entries into it; a null actionList throws on
        // addAll after the old entries are already cleared.
        this.actionEntities.clear();
        this.actionEntities.addAll(actionList);
        // A full refresh redraws every icon, since the new list may differ in any way.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return actionEntities == null ? 0 : actionEntities.size();
    }

    /**
     * 各个操作子View的holder
     */
    public static class ClickActionItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView actionIcon;

        public ClickActionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            actionIcon = itemView.findViewById(R.id.iv_action_bar);
            // The icon shows its own word in the 44 dp bar: the shared item's (empty) name line goes, the icon takes a finger.
            itemView.findViewById(R.id.tv_operation_name).setVisibility(View.GONE);
            // Keeps the tap area at least 48 by 44 dp, as converted by DensityUtils.dp2px, even
            // when the drawable is smaller.
            actionIcon.setMinimumWidth(DensityUtils.dp2px(48));
            actionIcon.setMinimumHeight(DensityUtils.dp2px(44));
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the callbacks.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onActionClick(ConversationEditActionEntity actionEntity);
    }

}
