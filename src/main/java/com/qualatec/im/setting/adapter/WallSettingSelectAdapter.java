/*
 * Shows wallpaper thumbnails of a single wallpaper type in a three-column grid and marks the one
 * matching the saved chat wallpaper. loadSelection reads the saved "type-index" value into
 * selectedType and selectedIndex. onBindViewHolder compares each cell's resource id against
 * selectedIndex, but only when the grid's type equals selectedType. update rereads the saved value
 * and rebinds every cell. Taps are forwarded with the position, the grid's type and the cell's
 * resource id.
 */
package com.qualatec.im.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.main.R;
import com.qualatec.imkit.manager.ChatWallpaperManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.DensityUtils;

public class WallSettingSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public OnWallPaperItemClickListener clickListener;
    public int[] resIds;
    public ChatWallpaperManager.WallType wallType;
    public int itemWidth, itemHeight;
    public int selectedIndex;
    public ChatWallpaperManager.WallType selectedType;

    public WallSettingSelectAdapter(Context context, ChatWallpaperManager.WallType wallType, int[] resIds) {
        this.context = context;
        this.wallType = wallType;
        this.resIds = resIds;
        // Cell width is the screen width less 16dp, split into three. For example, on a 1080px
        // screen at density 3 (16dp = 48px), (1080 - 48) / 3 = 344px.
        itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(context, 16)) / 3;
        // Keeps a 104:180 width-to-height ratio with integer division; for a 344px width, 344 *
        // 180 / 104 = 595px.
        itemHeight = itemWidth * 180 / 104;
        // Runs before the first bind so the saved selection is already known when cells are drawn.
        loadSelection();
    }

    public final void loadSelection() {
        // The saved wallpaper is stored as "type-index"
        String thumb = ChatWallpaperManager.getInstance().getSavedWallpaper(context);
        // An empty saved value leaves selectedType and selectedIndex as they were.
        if (!TextUtils.isEmpty(thumb)) {
            // parts[0] holds the numeric wallpaper type and parts[1] the stored index.
            String[] parts = thumb.split("-");
            // A custom wallpaper is not in this grid, so the selection is cleared and no item
            // is marked.
            if (Integer.parseInt(parts[0]) == ChatWallpaperManager.WallType.Custom.getValue()) {
                selectedType = null;
                // selectedIndex is reset, but with selectedType null no cell is marked whatever
                // its value.
                selectedIndex = 0;
                return;
            }
            selectedType = ChatWallpaperManager.WallType.getWallType(Integer.parseInt(parts[0]));
            // The looked-up value is later compared with resource ids in onBindViewHolder, not
            // with positions.
            selectedIndex = ChatWallpaperManager.getInstance().getThumbByType(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        }
    }

    @Override
    public int getItemCount() {
        return resIds == null ? 0 : resIds.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView selectedView = holder.itemView.findViewById(R.id.item_setting_chat_wall_selected_iv);
        ImageView resView = holder.itemView.findViewById(R.id.item_setting_chat_wall_select_resource_iv);
        // Only the Color, Bright and Dark types set an image here; for any other type the image
        // view is left as inflated or recycled.
        switch (wallType) {
            case Color:
            case Bright:
            case Dark:
                resView.setImageResource(resIds[position]);
                break;
        }
        // The mark is shown only when this grid's type matches the saved type.
        if (selectedType != null && wallType == selectedType) {
            // Compares the cell's resource id, so the mark follows the image rather than its
            // position in the array.
            if (resIds[position] == selectedIndex) {
                selectedView.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
            }
        } else {
            selectedView.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures the bind-time position and resource id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onWallSelected(view, position, wallType, resIds[position]);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_setting_chat_wall_select, viewGroup, false);
        ImageView mImageView = itemView.findViewById(R.id.item_setting_chat_wall_select_resource_iv);
        // The size is set once per created view, using the dimensions computed in the constructor.
        mImageView.getLayoutParams().width = itemWidth;
        mImageView.getLayoutParams().height = itemHeight;
        return (new WallViewHolder(itemView));
    }

    public static class WallViewHolder extends RecyclerView.ViewHolder {
        public WallViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Rebinding every cell makes the mark move after the saved wallpaper changes elsewhere.
     */
    public void update() {
        loadSelection();
        notifyDataSetChanged();
    }

    public void setOnWallPaperItemClickListener(OnWallPaperItemClickListener listener) {
        clickListener = listener;
    }

    public interface OnWallPaperItemClickListener {
        void onWallSelected(View view, int position, ChatWallpaperManager.WallType wallType, int res);
    }
}
