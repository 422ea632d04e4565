/*
 * Shows a row of edit-mode action icons, one for each MediaItemEditActionEntity, and draws each
 * icon through the dark-mode drawable helper. Tapping an icon passes its entity to the
 * ActionClickListener. Sensors Data analytics records the tap whether or not a listener is set.
 * setActionEntities replaces the whole list and rebinds every item, and that rebinding is what
 * keeps the position captured in each click handler in step with the list.
 */
package com.qualatec.im.mediamodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.edit.entity.MediaItemEditActionEntity;
import com.qualatec.widget.utils.DarkModeDrawableHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MediaListEditModeAdapter extends RecyclerView.Adapter<MediaListEditModeAdapter.MediaClickActionItemViewHolder> {
    public final Context context;

    /**
     * The adapter owns this list. It is filled only through setActionEntities, which copies the
     * caller's items into it.
     */
    public final List<MediaItemEditActionEntity> actionEntities = new ArrayList<>();

    public interface ActionClickListener{
        void onActionSelected(MediaItemEditActionEntity entity);
    }

    public ActionClickListener itemClickListener;


    public MediaListEditModeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MediaClickActionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation_title_edit_mode_action_bar, parent, false);
        return new MediaClickActionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaClickActionItemViewHolder holder, int position) {
        MediaItemEditActionEntity entity = actionEntities.get(position);
        holder.icon.setImageDrawable(DarkModeDrawableHelper.INSTANCE.getDarkModeDrawable(context, entity.getActionResId()));
        // The position bound here is given to PositionClickListener and read back with
        // getPosition() when the icon is clicked. It is not looked up again when the click
        // happens.
        holder.icon.setOnClickListener(new PositionClickListener(position) {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a listener the click is still recorded for analytics and is then
                // ignored.
                if(itemClickListener == null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The entity is read from the list at click time, using the position captured when
                // the item was bound.
                itemClickListener.onActionSelected(actionEntities.get(getPosition()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return actionEntities.size();
    }

    public void setActionEntities(List<MediaItemEditActionEntity> list){
        actionEntities.clear();
        actionEntities.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ActionClickListener clickListener){
        this.itemClickListener = clickListener;
    }

    public static class MediaClickActionItemViewHolder extends RecyclerView.ViewHolder{

        public final ImageView icon;

        public MediaClickActionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_action_bar);
        }
    }
}
