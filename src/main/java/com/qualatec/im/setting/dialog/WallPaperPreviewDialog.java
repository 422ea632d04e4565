/*
 * Shows a full-screen dialog that slides in from the bottom and pages horizontally through
 * wallpaper drawables. The caller chains the with-methods to supply the starting index, the
 * drawable ids and a listener before the view is created. The pager's page callback keeps
 * currentIndex equal to the visible page. The set button hands that index to the listener without
 * closing the dialog, and the cancel text closes it.
 */
package com.qualatec.im.setting.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util5.DensityUtils;

import com.qualatec.im.main.R;
import com.qualatec.imkit.manager.ChatWallpaperManager;

public class WallPaperPreviewDialog extends DialogFragment {

    public ViewPager2 viewPager;
    public TextView titleView;
    //当前选择的桌布索引
    //进行修改桌布时使用
    public int currentIndex;
    /**
     * Drawable resource ids, one per page; when null, the pager shows no pages.
     */
    public int[] wallPapers;
    public WallPaperSelectListener wallPaperSelectListener;
    public ChatWallpaperManager.WallType selectCallback;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; the chained
     * setters then supply its state.
     */
    public WallPaperPreviewDialog() {

    }

    /**
     * Each with-method returns this for chaining and must run before onCreateView reads the field.
     */
    public WallPaperPreviewDialog withCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public WallPaperPreviewDialog withWallPapers(int[] wallPapers) {
        this.wallPapers = wallPapers;
        return this;
    }

    public WallPaperPreviewDialog withWallPaperSelectListener(WallPaperSelectListener listener) {
        this.wallPaperSelectListener = listener;
        return this;
    }

    public WallPaperPreviewDialog withSelectCallback(ChatWallpaperManager.WallType wallType) {
        this.selectCallback = wallType;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dialog_chat_wall_paper_preview, container);
        TextView cancelText = content.findViewById(R.id.setting_chat_wall_preview_cancel_tx);
        TextView setText = content.findViewById(R.id.setting_chat_wall_preview_set_tx);
        viewPager = content.findViewById(R.id.setting_chat_wall_preview_vp2);
        titleView = content.findViewById(R.id.setting_chat_wall_preview_title);

        GradientDrawable titleBg = new GradientDrawable();
        // The radii come as x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two top corners get an 8dp curve.
        titleBg.setCornerRadii(new float[]{DensityUtils.dp(8.0F), DensityUtils.dp(8.0F),
                DensityUtils.dp(8.0F), DensityUtils.dp(8.0F), 0, 0, 0, 0});
        titleBg.setColor(getResources().getColor(R.color.white));
        titleView.setBackground(titleBg);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        WallPaperPreviewAdapter adapter = new WallPaperPreviewAdapter();
        viewPager.setAdapter(adapter);
        // The start page is set before the callback is registered, and currentIndex already holds
        // it, so nothing needs updating for this first move.
        viewPager.setCurrentItem(currentIndex);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        setText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the index; closing the dialog after a selection is left to the
                // listener.
                if (wallPaperSelectListener != null) {
                    wallPaperSelectListener.onWallPaperSelected(currentIndex);
                }
            }
        });

        return content;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with full width and height, plus the animation style, makes the preview
        // slide in over the whole screen.
        params.gravity = Gravity.BOTTOM;
        //改变宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.PreviewWallBottomInAndOutStyle;

        window.setAttributes(params);
    }

    public class WallPaperPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return wallPapers == null ? 0 : wallPapers.length;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView preview = holder.itemView.findViewById(R.id.item_setting_chat_wall_preview);
            // The adapter position indexes wallPapers directly, which matches the item count
            // above.
            preview.setImageResource(wallPapers[position]);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_setting_chat_wall_preview, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is used; it caches no views,
            // and each bind looks up the image again.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
            return holder;
        }
    }

    public interface WallPaperSelectListener {
        void onWallPaperSelected(int index);
    }

}
