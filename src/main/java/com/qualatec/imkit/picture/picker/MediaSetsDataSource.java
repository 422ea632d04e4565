package com.qualatec.imkit.picture.picker;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.util5.TaskExecutor;
import media.MediaTypes;
import media.picker.MediaLoader;

/**
 * Loads the album's media sets (MediaStore buckets) off the main thread and hands them to the
 * listener on the main thread. The first set is the camera roll, bucket id "-1" (every bucket, as
 * MediaLoader's queries read it), followed by one set per bucket in order of its newest item.
 */
public class MediaSetsDataSource {

    public interface OnLoadedListener {
        void onLoaded(ArrayList<LocalMediaFolder> folders);
    }

    private static final String TAG = "MediaSetsDataSource";
    /** The bucket id MediaLoader reads as "all buckets". */
    private static final String ALL_BUCKET_ID = "-1";

    private final Context context;
    private int chooseMode = MediaTypes.getDefaultChooseMode();
    private boolean includeGif = true;

    private MediaSetsDataSource(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MediaSetsDataSource with(FragmentActivity activity) {
        return new MediaSetsDataSource(activity);
    }

    /** MediaTypes.CHOOSE_MODE_ALL (images and videos), CHOOSE_MODE_IMAGE or CHOOSE_MODE_VIDEO. */
    public MediaSetsDataSource setChooseMode(int chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    public MediaSetsDataSource setIncludeGif(boolean includeGif) {
        this.includeGif = includeGif;
        return this;
    }

    public void loadMediaSets(OnLoadedListener listener) {
        TaskExecutor.getInstance().execute(() -> {
            ArrayList<LocalMediaFolder> folders = queryFolders();
            if (listener != null) {
                TaskExecutor.getInstance().executeOnMainThread(() -> listener.onLoaded(folders));
            }
        });
    }

    private ArrayList<LocalMediaFolder> queryFolders() {
        ArrayList<LocalMediaFolder> result = new ArrayList<>();
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
        };
        String selection = MediaLoader.INSTANCE.buildSelection(ALL_BUCKET_ID,
                MediaLoader.INSTANCE.buildDurationCondition(0, 0), includeGif);
        String[] selectionArgs = MediaLoader.INSTANCE.getSelectionArgsForType(chooseMode);
        boolean useContentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        LinkedHashMap<String, LocalMediaFolder> buckets = new LinkedHashMap<>();
        int total = 0;
        String firstPath = null;
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                projection, selection, selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                int bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID);
                int bucketNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = useContentUri
                            ? MediaLoader.INSTANCE.buildContentUri(cursor.getLong(idIndex))
                            : cursor.getString(dataIndex);
                    if (firstPath == null) {
                        firstPath = path;
                    }
                    total++;
                    String bucketId = cursor.getString(bucketIdIndex);
                    if (TextUtils.isEmpty(bucketId)) {
                        continue;
                    }
                    LocalMediaFolder folder = buckets.get(bucketId);
                    if (folder == null) {
                        // Rows come newest first, so a bucket's first row is its cover.
                        folder = new LocalMediaFolder();
                        folder.setBucketId(bucketId);
                        folder.setName(cursor.getString(bucketNameIndex));
                        folder.setFirstImagePath(path);
                        buckets.put(bucketId, folder);
                    }
                    folder.setImageNum(folder.getImageNum() + 1);
                }
            }
        } catch (Exception e) {
            Logger.get().e(TAG, "loadMediaSets failed: " + e.getMessage());
        }

        if (total > 0) {
            LocalMediaFolder cameraRoll = new LocalMediaFolder();
            cameraRoll.setBucketId(ALL_BUCKET_ID);
            cameraRoll.setName(context.getString(R.string.picture_camera_roll));
            cameraRoll.setFirstImagePath(firstPath);
            cameraRoll.setImageNum(total);
            cameraRoll.setCameraFolder(true);
            result.add(cameraRoll);
            result.addAll(buckets.values());
        }
        return result;
    }
}
