/*
 * Lists the device's media in a three-column grid, grouped into album folders, and turns a tapped
 * item into a sticker. setupView creates the config, folder popup and grid adapter, then checks
 * permissions before loading folders. onFoldersLoaded picks the first folder, and loadMedia then
 * fetches pages of 50 items into selectedMedia, which the adapter displays; the scroll listener
 * asks for more pages by moving queryOffset. Each folder keeps its own loaded images, offset and
 * hasMoreData, so switching folders in the popup can restore them without a reload. A tapped GIF
 * goes through an add dialog, an upload and the hosting StickerListDialog's view model; any other
 * item opens the editor activity.
 */
package app.sticker.browse;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.emoticon.sticker.StickerAddDialog;
import com.qualatec.im.conversation.emoticon.sticker.StickerListDialog;
import com.qualatec.im.conversation.emoticon.sticker.adapter.CreateGalleryGridAdapter;
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;
import com.qualatec.im.conversation.emoticon.sticker.editor.StickerEditorActivity;
import com.qualatec.imkit.picture.adapter.StickerAlbumDirectoryAdapter;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.picture.entity.LocalMediaFolder;
import com.qualatec.imkit.picture.picker.MediaSetsDataSource;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import locator.RtcServiceLocator;

import media.picker.FolderPopup;
import media.picker.MediaLoader2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import media.config.PictureConfigCreator;

import app.chat.util2.MediaFileUtils;

import media.MediaTypes;

import app.util5.MediaUtils;
import app.util5.NetworkUtils;
import app.util5.PermissionUtils;
import util.ToastUtils;

public class StickerAlbumPicker implements View.OnClickListener, StickerAlbumDirectoryAdapter.OnFolderClickListener, CreateGalleryGridAdapter.PhotoSelectChangedListener {
    public Fragment fragment;
    public PictureSelectionConfig selectionConfig;
    public ImageView emptyImage;
    public RecyclerView albumList;
    public GridLayoutManager gridLayoutManager;
    public ConstraintLayout emptyContainer;
    public TextView emptyText;
    /**
     * Media shown in the grid. setupView hands this same list to the adapter through
     * setSelectedMedia, and it is passed again through setItems after every load or folder switch.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public CreateGalleryGridAdapter galleryAdapter;
    public TextView albumTitleText;
    public RelativeLayout topLayout;
    public ImageView arrowIcon;
    public ConstraintLayout contentLayout;
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public FolderPopup albumPopup;
    /**
     * Bucket of the folder being shown, used both as the query bucket in loadMedia and as the key
     * in findSelectedFolderIndex. It stays "-1" until folders load, and onFolderClick resets it to
     * "-1" when it is empty.
     */
    public String bucketId = "-1";
    /**
     * Offset of the next page to fetch. The scroll listener moves it up by 50, and it is saved on
     * and restored from the current folder.
     */
    public int queryOffset = 0;
    public boolean hasMoreData;
    /**
     * Together with hasMoreData, this gates scroll paging: it is set once a page is requested and
     * cleared in the load callback, but only when the adapter exists.
     */
    public boolean loading;
    public LocalMediaFolder currentFolder;
    /**
     * Created on the first loadMedia and reused for every later page and folder.
     */
    public MediaLoader2 mediaLoader;

    public StickerAlbumPicker(View view, Fragment fragment) {
        // Assigned before bindViews because bindViews reads the fragment's context and strings.
        this.fragment = fragment;
        bindViews(view);
    }

    /**
     * Any status other than SUCCESS shows the response message as an error toast.
     */
    public static void showAddResult(Resource resp) {
        if (resp.status == Status.SUCCESS) {
            ToastUtils.showToast(R.string.kit_sticker_add_success_tip);
        } else {
            ToastUtils.showErrorToast(resp.message);
        }
    }

    /**
     * On success, resp.data is cast to String and treated as the uploaded image's remote address,
     * which is then paired with the local image path. ERROR shows a failure toast, and any other
     * status does nothing.
     */
    public final void onAddStickerResult(StickerBean stickerBean, Resource resp) {
        if (resp.status == Status.SUCCESS) {
            String remoteImage = (String) resp.data;
            // 添加行为收藏
            addSticker2(remoteImage, stickerBean.getImage());


        } else if (resp.status == Status.ERROR) {
            ToastUtils.showToast(R.string.kit_sticker_add_fail_tip);
        }
    }

    /**
     * Without a network it fails at once with the same toast as a failed upload. Otherwise it
     * uploads stickerBean's image parsed as a Uri and observes the result with the fragment as
     * lifecycle owner.
     */
    public final void uploadSticker(StickerBean stickerBean, StickerBean newBean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.kit_sticker_add_fail_tip);
            return;
        }
        RtcServiceLocator.getInstance().getRepository().uploadImage(fragment.getContext(), Uri.parse(stickerBean.getImage()))
                .observe(fragment, resp -> {
                    onAddStickerResult(stickerBean, resp);
                });
    }

    /**
     * With a non-empty list, the first folder becomes checked and current, and the popup gets the
     * folders only when that folder has images. With an empty list, folders and bucketId stay as
     * they were.
     */
    public final void onFoldersLoaded(ArrayList<LocalMediaFolder> imageFolders) {
        if (imageFolders.size() > 0) {
            folders = imageFolders;
            LocalMediaFolder folder = imageFolders.get(0);
            folder.setChecked(true);
            if (folder.getImageNum() > 0) {
                albumPopup.bindFolders(imageFolders);
            }
            bucketId = folder.getBucketId();
            currentFolder = folder;
        }

        // currentFolder may still be null here after an empty result, so ensureCurrentFolder makes
        // a placeholder before the offset is stored and the first page is requested.
        ensureCurrentFolder().setQueryOffset(queryOffset);
        loadMedia();
    }

    /**
     * When the required permissions are missing, folders load only after all of them are granted;
     * if any is denied, nothing loads.
     */
    public final void checkPermissionAndLoad() {
        if (PermissionUtils.hasPermissions(fragment.getContext(), PermissionUtils.getRequiredPermissions())) {
            loadFolders();
        } else {
            PermissionUtils.requestPermissions(fragment, PermissionUtils.getRequiredPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    loadFolders();
                }
            });
        }
    }

    public final void loadFolders() {
        // Requests folders for every media type and sends the result to onFoldersLoaded.
        MediaSetsDataSource.with(fragment.getActivity())
                .setChooseMode(MediaTypes.CHOOSE_MODE_ALL)
                .loadMediaSets(folders -> onFoldersLoaded(folders));

    }

    public void loadMedia() {
        // Returns without loading when the fragment is detached, since the loader needs a context.
        if (fragment == null || fragment.getContext() == null) return;

        if (mediaLoader == null) {
            mediaLoader = new MediaLoader2(fragment.getContext(), selectionConfig);
        }
        mediaLoader.load(bucketId, 50, queryOffset);
        mediaLoader.setCallback(new MediaLoader2.MediaLoadCallback() {
            @Override
            public void onMediaLoaded(List<LocalMedia> mediaList) {
                // A first page replaces the folder's cache instead of appending to it, so a reload
                // does not duplicate images.
                if (queryOffset == 0) {
                    //第一次需要清空媒体列表
                    ensureCurrentFolder().getImages().clear();
                }
                if (mediaList.size() > 0) {
                    selectedMedia.addAll(mediaList);
                }
                //限制不能超过50条
                if (mediaList.size() > 50) {
                    // With 51 items back, the extra last item only marks that more data exists. It
                    // is removed from both selectedMedia (where it was just appended) and
                    // mediaList, so 50 are kept and paging continues; with 50 or fewer, paging
                    // stops.
                    hasMoreData = true;
                    ensureCurrentFolder().setHasMoreData(true);
                    int rmIdx = selectedMedia.size();
                    selectedMedia.remove(rmIdx - 1);
                    mediaList.remove(mediaList.size() - 1);
                    ensureCurrentFolder().getImages().addAll(mediaList);
                } else {
                    ensureCurrentFolder().getImages().addAll(mediaList);
                    hasMoreData = false;
                    ensureCurrentFolder().setHasMoreData(false);
                }


                if (galleryAdapter != null) {
                    loading = false;
                    galleryAdapter.setItems(selectedMedia);
                    galleryAdapter.setLoaded(true);
                }
                // The empty placeholder follows the whole grid list, not just this page.
                updateEmptyView(selectedMedia.isEmpty(), R.string.picture_empty,
                        R.drawable.baselib_img_media_no_content);
            }
        });
    }

    public void setupView() {
        // Must run first, since the popup and adapter both take selectionConfig.
        initConfig();
        String albumTitle = fragment.getString(R.string.picture_camera_roll);
        albumTitleText.setText(albumTitle);

        albumPopup = new FolderPopup(fragment.getContext(), selectionConfig);
        albumPopup.setArrowImageView(arrowIcon);
        albumPopup.setOnItemClickListener(this);
        galleryAdapter = new CreateGalleryGridAdapter(fragment.getContext(), selectionConfig);
        galleryAdapter.setOnPhotoSelectChangedListener(this);
        // Cleared before it is shared with the adapter, so a repeated setup starts from an empty
        // grid.
        selectedMedia.clear();
        galleryAdapter.setSelectedMedia(selectedMedia);
        albumList.setAdapter(galleryAdapter);

        // 第一次加载
        checkPermissionAndLoad();
    }


    /**
     * Lock recyclerview Fast Scroll speed
     */
    public final void setupRecyclerView() {
        try {
            // Uses reflection to set RecyclerView's private maximum fling velocity to 32000. If
            // the field cannot be accessed, the stack trace is printed and the default remains.
            Field mMaxFlingVelocity = albumList.getClass().getDeclaredField("mMaxFlingVelocity");
            mMaxFlingVelocity.setAccessible(true);
            mMaxFlingVelocity.set(albumList, 32000);
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
        albumList.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only downward flings at or above that cap count as fast; upward flings have
                // negative velocity and never set the flag.
                boolean isFastFling = velocityY >= 32000;
                galleryAdapter.setScrolling(isFastFling);
                // false Let the RecyclerView normal execution
                return false;
            }
        });

        albumList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the scrolling flag is cleared and every item is rebound.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Continue load when scroll is idle
                    galleryAdapter.setScrolling(false);
                    galleryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setContentVisible(boolean b) {
        if (b) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing while any of the views is missing. INVISIBLE rather than GONE keeps the
     * container's layout space when it is hidden.
     */
    public final void updateEmptyView(boolean isEmpty, @StringRes int emptyTipStringResId, @DrawableRes int emptyImgResId) {
        if (fragment == null || emptyImage == null || emptyText == null || emptyContainer == null) {
            return;
        }
        emptyImage.setImageResource(emptyImgResId);
        emptyText.setText(fragment.getString(emptyTipStringResId));
        emptyContainer.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onSelectionChanged(List<LocalMedia> selection) {
        updateSingleMode(selection);
    }


    @Override
    public void onItemClick(LocalMedia media, int position) {
        // A GIF is recognised by a MIME type ending in "gif", such as "image/gif". It skips the
        // editor and goes straight to the add dialog with id "LocalGif".
        if (media.getMimeType().toLowerCase().endsWith("gif")) {
            StickerBean stickerBean = new StickerBean();
            stickerBean.setId("LocalGif");
            // Only on API level 29 is the media path copied to a temp file, and the copy's path is
            // used as the image.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                String localPath = MediaFileUtils.copyUriToTempFile(fragment.getContext(), media.getPath());
                stickerBean.setImage(localPath);
            } else {
                stickerBean.setImage(media.getPath());
            }
            showAddStickerDialog(stickerBean);
        } else {
            StickerEditorActivity.launch(fragment.getActivity(), media.getPath());
        }
    }

    /**
     * Switches the grid to the clicked album folder.
     */
    @Override
    public void onFolderClick(boolean isRootView, LocalMediaFolder folder) {
        // With a bucket set: if the clicked folder is the current one or already has cached
        // images, the grid scrolls to the top; otherwise the grid is emptied until its first page
        // arrives. The new current folder is looked up by bucketId, and the lookup falls back to
        // index 0 when nothing matches.
        if (!TextUtils.isEmpty(bucketId)) {
            if (bucketId.equalsIgnoreCase(folder.getBucketId())
                    || (folder.getImages() != null && folder.getImages().size() > 0)) {
                albumList.smoothScrollToPosition(0);
            } else {
                selectedMedia.clear();
                galleryAdapter.setItems(selectedMedia);
            }

            bucketId = folder.getBucketId();
            currentFolder = folders.get(findSelectedFolderIndex());
        } else {
            // With an empty bucketId, currentFolder stays as it was and only the bucket key
            // resets.
            bucketId = "-1";
        }

        albumTitleText.setText(folder.getName());
        albumPopup.dismiss();
        // Restores the clicked folder's own paging state, so scroll paging resumes where that
        // folder stopped.
        hasMoreData = ensureCurrentFolder().isHasMoreData();
        queryOffset = ensureCurrentFolder().getQueryOffset();

        List<LocalMedia> loadedImages = ensureCurrentFolder().getImages();
        // Cached images are shown directly; only an uncached folder triggers a load, at its
        // restored offset.
        if (loadedImages != null && loadedImages.size() > 0) {
            selectedMedia.clear();
            selectedMedia.addAll(loadedImages);
            galleryAdapter.setItems(selectedMedia);
        } else {
            loadMedia();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The popup opens only when the grid has items, and in multi-select mode it also gets the
        // adapter's selected images. Every path records the click for tracking, including the
        // early return when the popup does not exist yet.
        if (v.getId() == R.id.ll_album_title) {
            if (albumPopup == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (albumPopup.isShowing()) {
                albumPopup.dismiss();
            } else {
                if (selectedMedia != null && selectedMedia.size() > 0) {
                    albumPopup.showAsDropDown(topLayout);
                    if (!selectionConfig.singleMode) {
                        List<LocalMedia> selectedImages = galleryAdapter.getSelectedMedia();
                        albumPopup.updateSelectedImages(selectedImages);
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public final void showAddStickerDialog(StickerBean stickerBean) {
        // Returns when the fragment is detached, because showing the dialog needs the activity's
        // fragment manager.
        if (fragment == null) return;
        if (fragment.getActivity() == null) return;

        // Confirming the dialog uploads the original bean's image.
        StickerAddDialog stickerAddDialog = new StickerAddDialog(stickerBean, newSticker -> {
            uploadSticker(stickerBean, newSticker);
        });
        stickerAddDialog.show(fragment.getActivity().getSupportFragmentManager(), "addSticker");
    }

    // 添加到我的表情收藏
    public final void addSticker2(String remoteImage, String localUrl) {
        // Works only when the hosting fragment is a StickerListDialog with a view model; otherwise
        // the upload result is dropped silently.
        if (!(fragment instanceof StickerListDialog)) return;

        StickerListDialog dialog = (StickerListDialog) fragment;
        if (dialog.getBrowseViewModel() == null) return;

        // Resolves the local image URI to a file path, which is sent along with the remote image
        // address.
        String fileName = MediaUtils.getRealPathFromUri(fragment.getContext(), Uri.parse(localUrl));
        dialog.getBrowseViewModel().addSticker(Consts.DefaultOrgCode, 1, remoteImage, fileName)
                .observe(
                        fragment,
                        resp -> {
                            showAddResult(resp);
                        });
    }

    public void updateSingleMode(List<LocalMedia> result) {
        // Only the first selected item's MIME type is checked. An empty selection passes "" so the
        // check has a value to test.
        boolean isEnable = MediaTypes.isVideo(result.size() > 0 ? result.get(0).getMimeType() : "");
        boolean isPreview = this.selectionConfig.selectionMode == 2;
        // This can only turn previewEnabled off, never back on. It does so when the type is allowed
        // or selectionMode is 2.
        this.selectionConfig.previewEnabled = !isEnable && !isPreview && selectionConfig.previewEnabled;
    }


    /**
     * Resolves lazily: first the folder matching bucketId (or the first folder), otherwise a new
     * placeholder keyed by bucketId. The placeholder is not added to folders but is kept as
     * currentFolder for later calls.
     */
    public final LocalMediaFolder ensureCurrentFolder() {
        if (currentFolder == null) {
            if (folders.size() > 0) {
                // 优先取选中的
                currentFolder = folders.get(findSelectedFolderIndex());
            } else {
                currentFolder = new LocalMediaFolder();
                currentFolder.setBucketId(bucketId);
            }
        }
        return currentFolder;
    }

    /**
     * Matches case-insensitively and returns 0 when bucketId is empty or matches nothing. For
     * example, "-1" against folders with other ids gives 0.
     */
    public final int findSelectedFolderIndex() {
        int idx = 0;
        for (int i = 0; i < folders.size(); i++) {
            if (!TextUtils.isEmpty(bucketId) &&
                    bucketId.equalsIgnoreCase(folders.get(i).getBucketId())) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    public final void initConfig() {
        selectionConfig = PictureConfigCreator.create(MediaTypes.CHOOSE_MODE_ALL, true);
    }


    public final void bindViews(View view) {
        contentLayout = view.findViewById(R.id.layout_create_content);
        topLayout = view.findViewById(R.id.rl_top);
        albumTitleText = view.findViewById(R.id.tv_album_title);
        arrowIcon = view.findViewById(R.id.iv_arrow_icon);
        emptyContainer = view.findViewById(R.id.layout_empty_container);
        emptyText = view.findViewById(R.id.tv_empty);
        emptyImage = view.findViewById(R.id.iv_empty_image);
        albumList = view.findViewById(R.id.rv_album_list);
        // Three columns; the scroll listener reads the visible range from this manager.
        gridLayoutManager = new GridLayoutManager(fragment.getContext(), 3);
        albumList.setLayoutManager(gridLayoutManager);

        LinearLayout albumTitleLayout = view.findViewById(R.id.ll_album_title);
        albumTitleLayout.setOnClickListener(this);

        // The cast relies on the RecyclerView's item animator being a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) albumList.getItemAnimator();
        // Refresh without blinking
        itemAnimator.setSupportsChangeAnimations(false);
        emptyText.setText(fragment.getString(R.string.picture_empty));
        albumList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleCount = gridLayoutManager.getChildCount();

                int itemCount = galleryAdapter != null ? galleryAdapter.getItemCount() : 0;
                int fvitemCount = gridLayoutManager.findFirstVisibleItemPosition();
                //最后一个可见位置
                if (fvitemCount >= 0 && fvitemCount + visibleCount >= itemCount && hasMoreData && !loading) {
                    queryOffset += 50;
                    ensureCurrentFolder().setQueryOffset(queryOffset);
                    loadMedia();
                    loading = true;
                }
            }
        });

        // RecyclerView -> Fling
        setupRecyclerView();
    }


}
