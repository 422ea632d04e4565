/*
 * Gets a photo for a Fragment from the camera or the gallery, optionally crops it in
 * ImageCropActivity, and reports a URI or a failure through PhotoResultListener. takePicture and
 * selectPicture start the external activity, and the host must pass the result to
 * onActivityResult. That method either returns the image at once when mode is MODE_ORIGIN or
 * starts the crop and handles its result on a later call. Camera output goes through one
 * crop_file.jpg in the picture cache folder, addressed by a file URI or, from N, by a FileProvider
 * URI. Static helpers turn document, content and file URIs into paths, and paths back into
 * MediaStore URIs.
 */
package app.util5;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.util.UriUtils;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.crop.ImageCropActivity;

import java.io.File;
import java.util.List;

public class PhotoPicker {
    public final String TAG = PhotoPicker.class.getSimpleName();

    /**
     * Request codes given to startActivityForResult here and matched in onActivityResult.
     */
    private static final int INTENT_SYSTEM_CROP = 2;

    private static final int INTENT_TAKE = 3;

    private static final int INTENT_SELECT = 4;

    private static final int INTENT_CROP = 5;

    // Mode in which the picked or taken photo is returned without cropping
    private static final int MODE_ORIGIN = 6002;

    public PhotoResultListener listener;
    /**
     * Set only by the three-argument constructor. After the one-argument constructor it stays
     * null, as does context, and mode is 0, so picks are cropped.
     */
    public File cropFile;

    public Context context;

    public int mode;

    public PhotoPicker(PhotoResultListener listener) {
        this.listener = listener;
    }

    public PhotoPicker(final Context context,PhotoResultListener listener,int mode) {
        this.listener = listener;
        this.context = context;
        this.mode = mode;
        // The camera writes here through EXTRA_OUTPUT, and onActivityResult checks this same file.
        cropFile = new File(PhotoCacheDirs.getPictureFilePath(context, "crop_file.jpg"));
    }

    /**
     * Looks the path up in MediaStore's DATA column, and a hit gives the images URI with the row
     * id appended. Otherwise an existing file is inserted as a new row and that URI is returned,
     * while a missing file gives null. The cursor is closed on both branches.
     */
    public static Uri getMediaUriForPath(Context context, String absPath) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{absPath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (new File(absPath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, absPath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        int version = Build.VERSION.SDK_INT;
        // Document URIs are sorted by provider; external-storage ids outside the primary volume
        // fall through to uri.getPath() at the end.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (UriUtils.isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // External storage document ids look like "primary:rest"; for the primary volume
                // the part after the colon is appended to the external storage root.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (UriUtils.isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                String[] split = id.split(":");
                // Download ids are split on the colon; an id without one is used whole. Before O
                // that value is parsed as a long and appended to public_downloads; from O the
                // document URI is queried directly.
                String value = split.length > 1 ? split[1] : id;
                Uri contentUri;
                if (version < Build.VERSION_CODES.O) {
                    contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(value));
                } else {
                    contentUri = uri;
                }
                return UriUtils.getDataColumn(context, contentUri, null, null);
            } else if (UriUtils.isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri;
                // The prefix before the colon picks the MediaStore collection, and the part after
                // it is the row id; an unknown prefix passes a null collection.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = null;
                }
                return UriUtils.getDataColumn(context, contentUri, "_id=?", new String[]{
                        split[1]
                });
            }
        } else {
            // Non-document content URIs try, in order, a path carried in the last segment, a
            // FileProvider path, then the data column; file URIs give their path directly.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (UriUtils.hasFilePathInLastSegment(uri)) {
                    return uri.getLastPathSegment();
                } else if (UriUtils.isFileProviderUri(uri)) {
                    return UriUtils.getFileProviderPath(context, uri);
                }
                return UriUtils.getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return uri.getPath();
    }

    /**
     * A file URI for cropFile, or null when it was never set.
     */
    public final Uri buildLocalFileUri() {
        Uri uri = null;
        if (cropFile != null) {
            uri = Uri.fromFile(cropFile);
        }
        Logger.get().d(TAG,"buildLocalFileUri uri=" + uri);
        return uri;
    }

    /**
     * From N, a FileProvider content URI whose authority is the package name plus .fileprovider,
     * which must match a provider declared in the manifest; older versions get a plain file URI.
     */
    public final Uri buildUri(Activity activity) {
        Uri uri = null;
        if (cropFile != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".fileprovider", cropFile);
            } else {
                uri = Uri.fromFile(cropFile);
            }
        }
        Logger.get().d(TAG,"buildUri uri=" + uri);
        return uri;
    }

    /**
     * Treats the URI's path as a file path, which fits file URIs; for a FileProvider URI the path
     * part is used as is. True only when a file existed and was deleted.
     */
    public boolean clearCropFile(final Uri uri) {
        Logger.get().d(TAG,"clearCropFile uri=" + uri);
        if (null == uri) {
            return false;
        }
        File file = new File(uri.getPath());
        if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
                Logger.get().i(TAG,"Cached crop file cleared.");
            } else {
                Logger.get().e(TAG,"Failed to clear cached crop file.");
            }
            return deleted;
        } else {
            Logger.get().w(TAG,"Trying to clear cached crop file but it does not exist.");
            return false;
        }

    }

    public boolean isIntentAvailable(Activity activity, Intent cropIntent) {
        PackageManager packageManager = activity.getPackageManager();
        // An empty match list makes callers skip the launch.
        List<ResolveInfo> list = packageManager.queryIntentActivities(cropIntent,PackageManager.MATCH_DEFAULT_ONLY);
        Logger.get().d(TAG,"isIntentAvailable list.size() > 0 ? " + (list.size() > 0));
        return list.size() > 0;
    }



    /**
     * Sends the image in the image_uri extra, and the result comes back under INTENT_CROP. Returns
     * false when nothing resolves or the launch throws, and callers turn that into onPhotoFailed.
     */
    public final boolean startCrop(Fragment fragment, Uri imageUri) {
        Logger.get().d(TAG,"corp uri = " + imageUri);
        Intent cropIntent = new Intent(fragment.getActivity(), ImageCropActivity.class);
        cropIntent.putExtra("image_uri",imageUri);
        if (isIntentAvailable(fragment.getActivity(), cropIntent)) {
            try {
                fragment.startActivityForResult(cropIntent, INTENT_CROP);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same flow as the select case of onActivityResult, for a URI obtained elsewhere; a null URI,
     * or a crop that cannot start, reports onPhotoFailed.
     */
    public void handleSelectResult(Fragment fragment, Uri imageUri) {
        Logger.get().d(TAG,"onActivityResult INTENT_SELECT");
        if (imageUri != null) {
            Logger.get().d(TAG,"onActivityResult INTENT_SELECT imageUri=" + imageUri);
            if (mode == MODE_ORIGIN) {
                listener.onPhotoResult(imageUri);
                return;
            }
            // From R the URI is converted to a path, when one resolves, and back to a MediaStore
            // URI before cropping.
            // getMediaUriForPath returns null when the file is neither indexed nor present, and
            // that null is passed on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String absPath = PhotoPicker.getFilePathFromUri(context, imageUri);
                if (absPath != null) {
                    imageUri = PhotoPicker.getMediaUriForPath(context, absPath);
                }
            }
            if (startCrop(fragment, imageUri)) {
                return;
            }
        }
        listener.onPhotoFailed();
    }

    /**
     * Must be fed the host Fragment's results with the same request codes. Only the crop cases
     * check resultCode: the camera case relies on the output file existing, and the select case on
     * the returned data.
     */
    public 	void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        Logger.get().d(TAG,"onActivityResult requestCode = " + requestCode);
        if (listener == null) {
            Logger.get().e(TAG,"onPhotoResultListener is not null");
            return;
        }
        switch (requestCode){
            case INTENT_TAKE:
                Logger.get().d(TAG,"onActivityResult INTENT_TAKE");
                // Success is judged by whether a file is here, since takePicture deletes any older
                // one before launching.
                final File cropFile = new File(buildLocalFileUri().getPath());
                if (cropFile.exists()) {
                    Logger.get().d(TAG,"onActivityResult INTENT_TAKE exists");
                    if (mode == MODE_ORIGIN) {
                        listener.onPhotoResult(buildLocalFileUri());
                        return;
                    }
                    // Crop input comes from buildUri, so from N the crop screen gets a content URI
                    // rather than a file URI.
                    if (startCrop(fragment, buildUri(fragment.getActivity()))) {
                        return;
                    }
                }
                listener.onPhotoFailed();
                break;

            case INTENT_SELECT:
                Logger.get().d(TAG,"onActivityResult INTENT_SELECT");
                // No returned URI reports onPhotoFailed.
                if (data != null && data.getData() != null) {
                    Uri imageUri = data.getData();
                    Logger.get().d(TAG,"onActivityResult INTENT_SELECT imageUri=" + imageUri);
                    if (mode == MODE_ORIGIN) {
                        listener.onPhotoResult(imageUri);
                        return;
                    }
                    // From R the same path and MediaStore round trip as in handleSelectResult runs
                    // before cropping.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        String absPath = PhotoPicker.getFilePathFromUri(context, imageUri);
                        if (absPath != null) {
                            imageUri = PhotoPicker.getMediaUriForPath(context, absPath);
                        }
                    }
                    if (startCrop(fragment, imageUri)) {
                        return;
                    }
                }
                listener.onPhotoFailed();
                break;

            case INTENT_CROP:
                // The cropped URI comes from the image_crop_uri extra; on any other result code
                // neither callback runs.
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = data.getParcelableExtra("image_crop_uri");
                    listener.onPhotoResult(imageUri);
                }
                break;
            case INTENT_SYSTEM_CROP:
                Logger.get().d(TAG,"onActivityResult INTENT_CROP");
                if (resultCode == Activity.RESULT_OK) {
                    // From R the returned data URI is passed on; earlier versions report the local
                    // crop file only if it exists and stay silent otherwise.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Logger.get().d(TAG,"onActivityResult INTENT_CROP Build.VERSION.SDK_INT >= 30 data.getData()=" + data.getData());
                        listener.onPhotoResult(data.getData());
                        return;
                    }
                    final File localFile = new File(
                            buildLocalFileUri().getPath());
                    if (localFile.exists()) {
                        listener.onPhotoResult(buildLocalFileUri());
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * Deletes any previous crop file, then opens an image picker. When none resolves or anything
     * throws, the failure is only logged and no callback runs.
     */
    public	void selectPicture(Fragment fragment) {
        Logger.get().d(TAG,"selectPicture");
        try {
            clearCropFile(buildLocalFileUri());
            Intent pictureIntent = new Intent(Intent.ACTION_PICK, null);
            pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (isIntentAvailable(fragment.getActivity(), pictureIntent)) {
                fragment.startActivityForResult(pictureIntent, INTENT_SELECT);
            } else {
                Logger.get().d(TAG,"selectPicture return");
            }
        } catch (Exception e) {
            Logger.get().d(TAG,"selectPicture Exception e = " + e.toString());
            e.printStackTrace();
        }
    }

    public	void takePicture(Fragment fragment) {
        Logger.get().d(TAG,"takePicture");
        try {
            // Both URI forms are cleared so that a leftover file cannot pass as a new capture in
            // onActivityResult.
            clearCropFile(buildUri(fragment.getActivity()));
            clearCropFile(buildLocalFileUri());
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full image to cropFile instead of returning it in the result
            // data.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, buildUri(fragment.getActivity()));
            if (isIntentAvailable(fragment.getActivity(), cameraIntent)) {
                fragment.startActivityForResult(cameraIntent, INTENT_TAKE);
            } else {
                Logger.get().d(TAG,"takePicture return");
            }
        } catch (Exception e) {
            Logger.get().d(TAG,"takePicture Exception e=" + e.toString());
            e.printStackTrace();
        }
    }

    public void setOnPhotoResultListener(PhotoResultListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the final image URI, or a failure from the take and select paths; a cancelled crop
     * calls neither.
     */
    public interface PhotoResultListener {
        void onPhotoResult(Uri uri);
        void onPhotoFailed();
    }
}
