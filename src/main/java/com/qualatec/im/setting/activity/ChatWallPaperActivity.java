/*
 * Builds the chat wallpaper settings screen. It shows a three-column grid of built-in categories
 * (color, bright, dark), and each category opens ChatWallSelectActivity. A custom tile leads
 * through a permission check, an album picker and a preview dialog before the image is saved
 * through ChatWallpaperManager, and a reset action clears the wallpaper. onCreate runs initView,
 * checkGalleryPermission and then initViewModel, so the views that the view model's LiveData
 * observers write into are already found when the observers are registered. The gallery scan
 * (findAnyPictures) runs only when gallery permissions are held, either at start-up or from a
 * grant callback, and it feeds the photo count and latest-photo thumbnail on the custom tile.
 */
package com.qualatec.im.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.setting.dialog.CustomWallPaperPreviewDialog;
import com.qualatec.im.setting.viewmodel.ChatWallPagerViewModel;
import com.qualatec.imkit.manager.ChatWallpaperManager;
import com.qualatec.imkit.picture.dialog.ChooseAlbumBottomDialog;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.hook.SafeInvoker;
import media.MediaTypes;
import app.util5.PermissionUtils;
import util.ToastUtils;

public class ChatWallPaperActivity extends BaseActivity {

    /**
     * pictureCountView and thumbImageView are assigned in initView and written by the LiveData
     * observers, so initView must run before initViewModel.
     */
    public TextView pictureCountView;
    public ImageFilterView thumbImageView;
    public ChatWallPagerViewModel viewModel;

    /**
     * Returns the live list rather than a copy, and the adapter reads it by position.
     */
    private List<WallCategory> getCategories() {
        return categories;
    }

    /**
     * Filled by initView, which appends on every call, so it must run only once (from onCreate) or
     * the grid would show duplicate categories.
     */
    public List<WallCategory> categories = new ArrayList<>();

    private ChatWallPagerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Looks up the views, wires the custom-tile and reset clicks, builds the three categories from
     * string resources and attaches the grid adapter.
     */
    private void initView() {
        RecyclerView categoryRV = findViewById(R.id.setting_chat_wall_paper_rv);
        TextView resetTV = findViewById(R.id.setting_chat_reset_wall_paper_tx);
        thumbImageView = findViewById(R.id.ifv_thumb_img);
        pictureCountView = findViewById(R.id.tv_pic_count);
        findViewById(R.id.cl_custom_wall_pager).setOnClickListener(this::onCustomWallPaperClick);


        resetTV.setOnClickListener(this::onResetClick);

        WallCategory color = new WallCategory(
                ChatWallpaperManager.WallType.Color,
                getResources().getString(R.string.setting_wall_paper_color_title)
        );

        WallCategory bright = new WallCategory(
                ChatWallpaperManager.WallType.Bright,
                getResources().getString(R.string.setting_wall_paper_bright_title)
        );
        WallCategory dark = new WallCategory(
                ChatWallpaperManager.WallType.Dark,
                getResources().getString(R.string.setting_wall_paper_dark_title)
        );
        // Insertion order is grid order, and onBindViewHolder and onItemClick both index this list
        // by adapter position.
        categories.add(color);
        categories.add(bright);
        categories.add(dark);

        CategoryAdapter categoryAdapter = new CategoryAdapter();
        // Three columns, so the three categories fill a single row.
        categoryRV.setLayoutManager(new GridLayoutManager(this, 3));
        categoryRV.setAdapter(categoryAdapter);
    }

    private void initViewModel() {
        // The provider is scoped to this activity, so the same view model instance is returned
        // after a configuration change and the observers are bound to this lifecycle.
        viewModel = new ViewModelProvider(this).get(ChatWallPagerViewModel.class);
        viewModel.getGalleryPhotoCount().observe(this, this::updatePictureCount);
        viewModel.getLastGalleryPhoto().observe(this, this::showLastGalleryPhoto);
        // Without permission no scan starts here, and the count and thumbnail stay empty until a
        // grant callback calls findAnyPictures.
        if (PermissionUtils.hasPermissions(this, PermissionUtils.getGalleryPermissions())) {
            viewModel.findAnyPictures(this);
        }

        // Subscribes to the shared wallpaper LiveData, and the static handler takes no action on a
        // change.
        ChatWallpaperManager.getInstance().getWallpaperLive().observe(this, ChatWallPaperActivity::onWallPaperChanged);
    }

    private void showLastGalleryPhoto(String uri) {
        // Glide loads the URI string from the view model asynchronously into the custom tile's
        // thumbnail.
        Glide.with(this).load(uri).into(thumbImageView);
    }

    public static void onWallPaperChanged(String value) {

    }

    /**
     * SafeInvoker launches the activity from any Context, and no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChatWallPaperActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }


    public final void onImageChosen(Uri uri) {
        showCustomPreview(uri);
    }

    @SensorsDataInstrumented
    public final void onCustomWallPaperClick(View view) {
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.getGalleryPermissions())) {
            PermissionUtils.requestPermissions(this, PermissionUtils.getGalleryPermissions(),
                    new PermissionGrantedCallback(this));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Configures the album picker for image choice, and the picked URI flows back through
        // onImageChosen into showCustomPreview.
        ChooseAlbumBottomDialog dialog = new ChooseAlbumBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 6002);
        bundle.putInt("chooseMode", MediaTypes.CHOOSE_MODE_IMAGE);
        bundle.putBoolean("isGif", true);
        dialog.setArguments(bundle);
        dialog.setChooseImageListener(this::onImageChosen);
        dialog.show(getSupportFragmentManager(), "photoList");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onResetClick(View view) {
        // Clears the stored wallpaper through the shared manager and then confirms with a toast.
        ChatWallpaperManager.getInstance().clearWallpaper(this);
        ToastUtils.show(getResources().getString(R.string.setting_chat_wall_reset_success_tip));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * count is unboxed with intValue, so the LiveData must never post null here.
     */
    public final void updatePictureCount(Integer count) {
        pictureCountView.setText(String.valueOf(count.intValue()));
    }

    /**
     * Pairs a built-in wallpaper type with its display title, and both fields are read by the
     * adapter.
     */
    public class WallCategory {

        public WallCategory(ChatWallpaperManager.WallType type, String title) {
            this.type = type;
            this.title = title;
        }

        public ChatWallpaperManager.WallType type;
        public String title;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds one grid cell per entry in categories, setting the title, a fixed thumbnail per type
     * and a click that opens the selection screen.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ChatWallPaperActivity.this)
                    .inflate(R.layout.item_setting_chat_wall_category, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = holder.itemView
                    .findViewById(R.id.setting_chat_wall_paper_category_iv);

            TextView textView = holder.itemView
                    .findViewById(R.id.setting_chat_wall_paper_category_title);

            textView.setText(getCategories().get(position).title);
            // Types other than Color, Bright and Dark leave the image view unchanged.
            switch (getCategories().get(position).type) {
                case Color:
                    imageView.setImageResource(R.mipmap.setting_chat_wall_color_thumb_a1c8a2);
                    break;
                case Bright:
                    imageView.setImageResource(R.mipmap.setting_chat_wall_bright_category);
                    break;
                case Dark:
                    imageView.setImageResource(R.mipmap.setting_chat_wall_category_dark);
                    break;
            }

            // The bound position is captured in the lambda, which holds because the category list
            // does not change after initView.
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }

        @SensorsDataInstrumented
        public final void onItemClick(int position, View view) {
            ChatWallSelectActivity.start(
                    ChatWallPaperActivity.this,
                    getCategories().get(position).type.getValue()
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public int getItemCount() {
            return getCategories().size();
        }
    }

    /**
     * Grant callback for the custom-tile click, which holds the activity so it can reach its view
     * model once every permission is granted.
     */
    public static class PermissionGrantedCallback extends PermissionUtils.PermissionCallback.AllGrantedCallback {

        private final ChatWallPaperActivity activity;

        public PermissionGrantedCallback(ChatWallPaperActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAllGranted() {
            activity.getViewModel().findAnyPictures(activity);
        }
    }

    /**
     * Persists the preview dialog's returned path as a Custom wallpaper, shows a confirmation
     * toast and dismisses the dialog, allowing state loss in case the activity state was already
     * saved.
     */
    public final void applyCustomWallPaper(CustomWallPaperPreviewDialog dialog, String data) {
        ChatWallpaperManager.getInstance().saveCustomWallpaper(this, data, ChatWallpaperManager.WallType.Custom);
        ToastUtils.show(getApplicationContext().getResources()
                .getString(R.string.setting_chat_wall_select_set_tip));
        dialog.dismissAllowingStateLoss();
    }

    public final void checkGalleryPermission() {
        // The anonymous callback reads viewModel through getViewModel when it fires, not when it
        // is created.
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.getGalleryPermissions())) {
            PermissionUtils.requestPermissions(this, PermissionUtils.getGalleryPermissions(),
                    new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    getViewModel().findAnyPictures(ChatWallPaperActivity.this);
                }
            });
        }
    }

    /**
     * Opens the preview for the picked image, and the dialog's path listener hands the resulting
     * data to applyCustomWallPaper together with this dialog so it can be dismissed.
     */
    public final void showCustomPreview(Uri uri) {
        CustomWallPaperPreviewDialog dialog = new CustomWallPaperPreviewDialog();

        dialog.setWallType(ChatWallpaperManager.WallType.Custom)
                .setImageUri(uri)
                .setPathListener(data -> applyCustomWallPaper(dialog, data))
                .show(
                        getSupportFragmentManager(),
                        CustomWallPaperPreviewDialog.class.getCanonicalName()
                );
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout first, then views, then the permission request, then view model observers; see
        // the field notes for why initView precedes initViewModel.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_wall_paper);
        initView();
        checkGalleryPermission();
        initViewModel();
    }


    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
