/*
 * Runs a bottom-dialog album picker: it binds the dialog's views, loads the folder list through
 * MediaSetsDataSource, opens the first folder and pages its media into a three-column grid through
 * MediaLoader2, fifty at a time. Scrolling to the end fetches the next page, and a folder click
 * either restores that folder's cached images or starts a fresh load. currentBucketId,
 * currentFolder, queryOffset, hasMore and loading are shared by the scroll listener, the load
 * callback and the folder click. Each folder keeps its own offset, has-more flag and image cache.
 * In single-select direct-return mode, previewing an item ends selection by passing that item's
 * Uri to the dialog's selectListener.
 */
package ui.album;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.adapter.ChooseAlbumItemAdapter;
import com.qualatec.imkit.picture.adapter.StickerAlbumDirectoryAdapter;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.dialog.ChooseAlbumBottomDialog;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.picture.entity.LocalMediaFolder;
import com.qualatec.imkit.picture.picker.MediaSetsDataSource;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import media.picker.FolderPopup;
import media.picker.MediaLoader2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import media.config.PictureConfigCreator;

import app.util5.AppInfo;
import app.util5.DensityUtils;
import app.util5.TextUtil;

public class AlbumChooserPresenter implements View.OnClickListener,
        StickerAlbumDirectoryAdapter.OnFolderClickListener,
        ChooseAlbumItemAdapter.OnPhotoSelectChangedListener, Handler.Callback {

    public ChooseAlbumBottomDialog bottomDialog;
    public PictureSelectionConfig config;
    /**
     * Folder whose paging state (offset, has-more flag, cached images) is read and written; code
     * reaches it through resolveCurrentFolder, which fills it lazily.
     */
    public LocalMediaFolder currentFolder;
    /**
     * Bucket id of the folder being shown. It stays "-1" until folders load or when a folder click
     * happens with an empty id, and it is compared case-insensitively with folder bucket ids.
     */
    public String currentBucketId = "-1";
    /**
     * Media list handed to the adapter for the open folder: each loaded page is appended to it,
     * and a folder switch replaces its contents.
     */
    public List<LocalMedia> selectedImages = new ArrayList<>();
    public List<LocalMediaFolder> folders = new ArrayList<>();

    /**
     * 图片列表视图
     */
    public RecyclerView recyclerView;
    public RelativeLayout albumLayout;
    public LinearLayout titleLayout;
    public TextView titleText;
    public ImageView arrowIcon;
    public TextView emptyView;

    public FolderPopup folderPopup;


    public GridLayoutManager layoutManager;
    public ChooseAlbumItemAdapter albumItemAdapter;
    public MediaLoader2 mediaLoader;
    // 是否还有更多图片
    public boolean hasMore;
    // 是否正在加载图片
    public boolean loading;
    // 加载图片的开始位置
    public int queryOffset = 0;
    // 每次加载图片的pageSize
    private static final int QUERY_PAGE_SIZE = 50;

    /**
     * The views must be bound before initView runs, because initView attaches listeners and the
     * adapter to them and then starts loading.
     */
    public AlbumChooserPresenter(ChooseAlbumBottomDialog dialog, View view) {
        this.bottomDialog = dialog;

        selectedImages.clear();
        albumLayout = view.findViewById(R.id.rl_album_layout);
        titleLayout = view.findViewById(R.id.ll_album_title);
        titleText = view.findViewById(R.id.tv_album_title);
        arrowIcon = view.findViewById(R.id.iv_arrow_icon);
        emptyView = view.findViewById(R.id.tv_empty);
        recyclerView = view.findViewById(R.id.rv_album_list);

        layoutManager = new GridLayoutManager(dialog.getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        titleLayout.setOnClickListener(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initView();
    }

    /**
     * Builds the config from the dialog's choose mode and GIF flag, then wires the popup, adapter
     * and scroll paging before loadFolders starts the first load.
     */
    public final void initView() {
        config = PictureConfigCreator.create(bottomDialog.getChooseMode(), bottomDialog.isIncludeGif());

        // 设置相册标题
        String albumTitle = bottomDialog.getContext().getString(R.string.picture_camera_roll);

        titleText.setText(albumTitle);

        folderPopup = new FolderPopup(bottomDialog.getContext(), config);

        folderPopup.setArrowImageView(arrowIcon);

        folderPopup.setOnItemClickListener(this);

        emptyView.setText(bottomDialog.getContext().getString(R.string.picture_empty));
        TextUtil.setHintWithSmallSuffix(emptyView);

        albumItemAdapter = new ChooseAlbumItemAdapter(bottomDialog.getContext(), config);
        albumItemAdapter.setOnPhotoSelectChangedListener(this);
        albumItemAdapter.setMedias(selectedImages);
        recyclerView.setAdapter(albumItemAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = albumItemAdapter.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The load fires once the last adapter item is on screen. For example, with 12
                // visible children starting at position 39 and 50 items, 39 + 12 = 51 >= 50
                // triggers it.
                if (firstVisibleItemPosition >= 0 && (firstVisibleItemPosition + visibleItemCount >= totalItemCount)) {
                    // The loading flag keeps repeated onScrolled calls from fetching the same page
                    // twice. The offset is advanced by 50 and stored on the folder so it survives
                    // a folder switch.
                    if (hasMore && !loading) {
                        queryOffset += QUERY_PAGE_SIZE;
                        resolveCurrentFolder().setQueryOffset(queryOffset);
                        loadMedia();
                        loading = true;
                    }
                }
            }
        });

        configureRecyclerView();
        loadFolders();
    }


    /**
     * Raises the fling limit and toggles the adapter's scrolling flag by fling speed, then clears
     * it when scrolling stops.
     */
    private void configureRecyclerView() {
        try {
            // Reflection on the runtime class's private field lifts the maximum fling velocity to
            // 32000. If the field is missing or inaccessible, the exception is only printed and
            // the default limit stays.
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, 32000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only a downward fling of 32000 or more marks the adapter as scrolling; upward
                // flings have negative velocity and always take the first branch. Returning false
                // lets RecyclerView run the fling itself.
                if (velocityY < 32000) {
                    albumItemAdapter.setScrolling(false);
                } else {
                    albumItemAdapter.setScrolling(true);
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling comes to rest, the flag is cleared and every item is rebound, so
                // cells shown during a fast fling are drawn again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    albumItemAdapter.setScrolling(false);
                    albumItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 加载相册
     */
    private void loadFolders() {
        // Loads the folder list and then the first page. With an empty list, folders and
        // currentBucketId are left as they are, and resolveCurrentFolder falls back to a
        // placeholder folder.
        MediaSetsDataSource.with(bottomDialog.getActivity())
                .setIncludeGif(bottomDialog.isIncludeGif())
                .setChooseMode(bottomDialog.getChooseMode())
                .loadMediaSets(new MediaSetsDataSource.OnLoadedListener() {

                    @Override
                    public void onLoaded(ArrayList<LocalMediaFolder> folders2) {
                        // 设置相册目录
                        if (folders2.size() > 0) {
                            folders = folders2;
                            LocalMediaFolder folder = folders2.get(0);
                            // The first folder becomes the checked, current one. The popup gets
                            // the list only when that folder has images.
                            folder.setChecked(true);
                            if (folder.getImageNum() > 0) {
                                folderPopup.bindFolders(folders2);
                            }
                            currentBucketId = folder.getBucketId();
                            currentFolder = folder;
                        }
                        // The offset is taken from the folder so that the first page starts where
                        // that folder's paging last stopped.
                        queryOffset = resolveCurrentFolder().getQueryOffset();

                        // The dialog may be gone by the time this callback arrives, so loading
                        // stops there.
                        if (bottomDialog == null
                                || bottomDialog.getContext() == null) {
                            return;
                        }
                        loadMedia();
                    }
                });
    }

    /**
     * 加载所有图片
     */
    private void loadMedia() {
        // The loader is created once and reused. A new callback is set on every call and replaces
        // the one before it.
        if (mediaLoader == null) {
            mediaLoader = new MediaLoader2(bottomDialog.getContext(), config);
        }
        mediaLoader.loadPage(currentBucketId, QUERY_PAGE_SIZE, queryOffset);
        mediaLoader.setLoadCallback(new MediaLoader2.MediaLoadCallback() {
                    @Override
                    public void onMediaLoaded(List<LocalMedia> result2) {
                        // 从头加载时清空当前相册已缓存的图片
                        if (queryOffset == 0) {
                            resolveCurrentFolder().getImages().clear();
                        }

                        UmbrellaLog.i(1, LogTag.COMMON_S,
                                "ver|folders|Images|method|config",
                                AppInfo.getAppVersionName(), folders.size(),
                                resolveCurrentFolder().getImageNum(),
                                "loadAllMedia", config.toString());
                        Logger.get().i("---- loadAllPic  --- ", config.toString() + " --- " + folders.size() + "----");
                        boolean isAddAll = false;
                        if (result2.size() > 0) {
                            // Results are appended, so paging builds one growing list in the
                            // adapter.
                            selectedImages.addAll(result2);
                        }

                        // A result longer than the page size signals more data. With 51 items, the
                        // 51st is removed from both lists, 50 are cached and hasMore becomes true.
                        // With 30 items, all are cached and hasMore becomes false.
                        if (result2.size() > QUERY_PAGE_SIZE) {
                            hasMore = true;
                            resolveCurrentFolder().setHasMoreData(hasMore);
                            // 因为判断hasMore,去掉最后一个对象
                            int lastIndex = selectedImages.size() - 1;
                            selectedImages.remove(lastIndex);
                            result2.remove(result2.size() - 1);
                            resolveCurrentFolder().getImages().addAll(result2);
                        } else {
                            resolveCurrentFolder().getImages().addAll(result2);
                            hasMore = false;
                            resolveCurrentFolder().setHasMoreData(hasMore);
                        }
                        if (albumItemAdapter == null) {
                            return;
                        }
                        // Clearing loading here lets the scroll listener request the next page.
                        loading = false;
                        albumItemAdapter.setMedias(selectedImages);
                        isAddAll = selectedImages.size() > 0;
                        // With no media at all, the empty view shows a 100 dp square image above
                        // its text, with 16 dp padding between them.
                        if (!isAddAll) {
                            // 没有图片时显示空视图
                            emptyView.setText(bottomDialog.getContext().getString(R.string.picture_empty));
                            Drawable drawable = bottomDialog.getContext().getResources()
                                    .getDrawable(R.drawable.baselib_img_media_no_content, null);
                            if (drawable != null) {
                                // 设置尺寸
                                drawable.setBounds(0, 0, DensityUtils.dp2px(100),
                                        DensityUtils.dp2px(100));
                            }
                            emptyView.setCompoundDrawablePadding(DensityUtils.dp2px(16));
                            emptyView.setCompoundDrawablesRelative(null, drawable, null, null);
                        }
                        // INVISIBLE, not GONE, so the empty view keeps its layout space while the
                        // grid has items.
                        emptyView.setVisibility(isAddAll ? View.INVISIBLE : View.VISIBLE);
                        albumItemAdapter.setLoaded(true);
                    }
                }
        );
    }

    @Override
    public void onSelectionChanged(List<LocalMedia> selectedImages2) {

    }

    /**
     * Only in single selection mode with direct return does previewing an item end selection; the
     * item is wrapped in a one-element list.
     */
    @Override
    public void onItemPreview(LocalMedia media, int position) {
        if (config.selectionMode == 1 && config.directReturn) {
            List<LocalMedia> result = new ArrayList<>();
            result.add(media);
            handleSelectedMedia(result);
        }
    }

    @Override
    public void onItemSelectChanged(int selectCount) {

    }

    /**
     * When currentBucketId is set, the grid is cleared if the new folder differs and has no cached
     * images, and scrolled to the top otherwise. currentFolder becomes the matching entry, or
     * index 0 if none matches. When currentBucketId is empty, it resets to "-1" and currentFolder
     * stays as it was.
     */
    @Override
    public void onFolderClick(boolean isCameraFolder, LocalMediaFolder folder) {
        if (!TextUtils.isEmpty(currentBucketId)) {
            if (!currentBucketId.equalsIgnoreCase(folder.getBucketId())
                    && (folder.getImages() == null || folder.getImages().size() <= 0)) {
                selectedImages.clear();
                albumItemAdapter.setMedias(selectedImages);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
            currentBucketId = folder.getBucketId();
            currentFolder = folders.get(findCurrentFolderIndex());
        } else {
            currentBucketId = "-1";
        }

        titleText.setText(folder.getName());
        folderPopup.dismiss();
        // The folder's saved has-more flag and offset are restored, so paging resumes where that
        // folder left off.
        hasMore = resolveCurrentFolder().isHasMoreData();
        queryOffset = resolveCurrentFolder().getQueryOffset();
        List<LocalMedia> result = resolveCurrentFolder().getImages();
        // Cached images are shown at once; only a folder with no cache triggers a load.
        if (result != null && result.size() > 0) {
            selectedImages.clear();
            selectedImages.addAll(result);
            albumItemAdapter.setMedias(selectedImages);
        } else {
            loadMedia();
        }
    }


    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // A message with what == 200 carrying a non-empty list dispatches its first item, and only
        // when the dialog and its selectListener exist. Returning false leaves the message open to
        // other handling.
        if (msg.what == 200) {
            List<LocalMedia> videoResult = (List<LocalMedia>) msg.obj;
            if (videoResult != null && bottomDialog != null && bottomDialog.selectListener != null
                    && videoResult.size() > 0) {
                dispatchMedia(videoResult.get(0));
            }
        }
        return false;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // A title tap toggles the folder popup. It opens only after media has loaded into the
        // grid, and outside direct-return mode it also receives the adapter's current selection.
        if (view.getId() == R.id.ll_album_title) {
            if (folderPopup.isShowing()) {
                folderPopup.dismiss();
            } else {
                if (selectedImages != null && selectedImages.size() > 0) {
                    folderPopup.showAsDropDown(albumLayout);
                    if (!config.directReturn) {
                        List<LocalMedia> selectedImages = albumItemAdapter.getSelectedMedias();
                        folderPopup.updateSelectedImages(selectedImages);
                    }
                }
            }
        }
        // Analytics click tracking runs for every click, whatever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取当前相册
     */
    private LocalMediaFolder resolveCurrentFolder() {
        // Created lazily: a folder from the list when there is one, or else a new folder carrying
        // currentBucketId, so paging state always has a holder.
        if (currentFolder == null) {
            if (folders.size() > 0) {
                currentFolder = folders.get(findCurrentFolderIndex());
            } else {
                currentFolder = new LocalMediaFolder();
                currentFolder.setBucketId(currentBucketId);
            }
        }
        return currentFolder;
    }

    /**
     * 获取当前相册索引
     */
    private int findCurrentFolderIndex() {
        // Returns 0 when currentBucketId is empty or matches no folder, so callers fall back to
        // the first folder.
        int index = 0;
        for (int i = 0; i < folders.size(); i++) {
            LocalMediaFolder folder = folders.get(i);
            if (TextUtils.isEmpty(currentBucketId)) {
                break;
            }
            if (currentBucketId.equalsIgnoreCase(folder.getBucketId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    public final void handleSelectedMedia(List<LocalMedia> result2) {
        finishSelection(result2);
    }

    /**
     * 处理选择的媒体资源
     */
    public final void finishSelection(List<LocalMedia> result) {
        // With original output enabled, each item is marked original and its own path is used as
        // the original path.
        if (config.originalEnabled) {
            int size = result.size();
            for (int i = 0; i < size; i++) {
                LocalMedia media = result.get(i);
                media.setOriginal(true);
                media.setOriginalPath(media.getPath());
            }
        }

        // Only the first item is passed on, and only while the dialog still has an activity.
        if (bottomDialog != null && bottomDialog.getActivity() != null) {
            if (result.size() > 0) {
                dispatchMedia(result.get(0));
            }
        }
    }

    /**
     * selectListener is called without a null check, so callers need it set. When the media has no
     * Uri, its path is parsed into one.
     */
    public final void dispatchMedia(LocalMedia media) {
        String path = media.getPath();
        Uri mediaUri = media.getUri();
        if (mediaUri == null) {
            mediaUri = Uri.parse(path);
        }
        bottomDialog.selectListener.onSelected(bottomDialog, mediaUri);
    }
}
