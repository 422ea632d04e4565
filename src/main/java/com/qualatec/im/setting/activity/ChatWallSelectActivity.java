/*
 * Lists the built-in wallpapers of one category in a three-column grid and applies the one the
 * user confirms. The category arrives as the int extra "chat_wall_category" from start; a missing
 * extra falls back to UNKONWN, which yields an empty id array and an empty grid. Tapping a cell
 * opens WallPaperPreviewDialog over that category's wallpapers, and confirming calls
 * applyWallPaper, which saves the index, dismisses the dialog and refreshes the adapter.
 */
package com.qualatec.im.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.setting.adapter.WallSettingSelectAdapter;
import com.qualatec.im.setting.dialog.WallPaperPreviewDialog;
import com.qualatec.imkit.manager.ChatWallpaperManager;

import app.hook.SafeInvoker;
import util.ToastUtils;

public class ChatWallSelectActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public WallSettingSelectAdapter adapter;

    private void initView() {
        // The same int both picks the WallType for the adapter and the resource ids through
        // getWallPaperIds, so the two stay in step.
        int categoryValue = getIntent().getIntExtra(
                "chat_wall_category",
                ChatWallpaperManager.WallType.UNKONWN.getValue()
        );

        recyclerView = findViewById(R.id.setting_chat_wall_select_rv);

        adapter = new WallSettingSelectAdapter(
                this,
                ChatWallpaperManager.WallType.getWallType(categoryValue),
                getWallPaperIds(categoryValue)
        );
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnWallPaperItemClickListener(this::showWallPaperPreview);
    }

    /**
     * category is a WallType value, such as the one ChatWallPaperActivity passes through
     * getValue().
     */
    public static void start(Context context, int category) {
        Intent intent = new Intent(context, ChatWallSelectActivity.class);
        intent.putExtra("chat_wall_category", category);
        SafeInvoker.safeStartActivity(context, intent);
    }


    /**
     * Maps the category to the manager's resource-id array, and any type outside Color, Bright and
     * Dark, including UNKONWN, returns a zero-length array.
     */
    public final int[] getWallPaperIds(int categoryValue) {
        switch (ChatWallpaperManager.WallType.getWallType(categoryValue)) {
            case Color:
                return ChatWallpaperManager.getInstance().getColorWallpapers();
            case Bright:
                return ChatWallpaperManager.getInstance().getBrightWallpapers();
            case Dark:
                return ChatWallpaperManager.getInstance().getDarkWallpapers();
            default:
            case UNKONWN:
                return new int[0];
        }
    }


    public final void applyWallPaper(ChatWallpaperManager.WallType type, WallPaperPreviewDialog dialog,
                                int index) {
        // Saves the chosen index under the given type, then shows the toast and dismisses the dialog.
        // Finally it refreshes the adapter so the grid reflects the new wallpaper.
        ChatWallpaperManager.getInstance().setWallpaperResource(this, index, type);
        ToastUtils.show(getApplicationContext().getResources()
                .getString(R.string.setting_chat_wall_select_set_tip));
        dialog.dismissAllowingStateLoss();
        adapter.update();
    }

    /**
     * Opens the preview at the tapped grid position over all wallpapers of the given type, and the
     * index saved on confirm is the one the dialog reports to its listener.
     */
    public final void showWallPaperPreview(View view,
                                      int position,
                                      ChatWallpaperManager.WallType type,
                                      int index) {

        WallPaperPreviewDialog dialog = new WallPaperPreviewDialog();
        dialog.withCurrentIndex(position)
                .withSelectCallback(type)
                .withWallPapers(ChatWallpaperManager.getInstance().getWallpapers(type.getValue()))
                .withWallPaperSelectListener(index1 -> {
                    applyWallPaper(type, dialog, index1);
                }).show(
                        getSupportFragmentManager(),
                        WallPaperPreviewDialog.class.getCanonicalName()
                );
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_wall_select);
        initView();
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }
}
