/*
 * Lets a web page pick photos or files and hands the picks back in one of two ways. startSelect
 * stores a WebView-style ValueCallback and shows a two-item dialog. The album item goes through
 * toSelectPhoto and onPermissionGent to a gallery dialog whose picks arrive in transformPhotoData.
 * The file item goes through toSelectFile to a system document picker, and onActivityResult
 * handles that picker's result code and Intent. When filePathCallback is set, both result paths
 * give it the URIs once and then clear it. Otherwise they turn each pick into a local File,
 * describe it as ShimoUploadFileData, and post a script built with the stored jsCallback to the
 * LiveDataBus channel that runs scripts on the current page.
 */
package com.qualatec.ultradrive.manager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qualatec.protocol.widget.WidgetProvider;
import com.qualatec.protocol.widget.model.AttachmentMedia;
import com.qualatec.ultradrive.R;
import com.qualatec.ultradrive.bean.ShimoUploadFileData;
import com.qualatec.ultradrive.util.ShimoScriptCreator;
import com.qualatec.widget.model.MaterialDialogItem;

import dialogs.DialogBuilder;

import app.util5.PermissionUtils;

import app.account2.UltraSessionManager;

import im.shimo.bison.ValueCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import bus.LiveDataBus;

public class ShimoFileChooser {
    /**
     * Intent extra read by onActivityResult; when it is absent the request counts as PICKER, so a
     * plain picker Intent needs no extra.
     */
    private static final String REQUEST_CODE = "requestCode";
    private static final int PICKER = 1;
    /**
     * Set by startSelect and cleared after each delivery; while it is non-null, results go to it
     * instead of the jsCallback script route.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private static final String TAG = "shimo_file_debug_tag";
    /**
     * Computed once per instance and used by both the photo path and the file path for the
     * permission check.
     */
    String[] storagePermissions = PermissionUtils.getStoragePermissions();
    /**
     * JavaScript callback name passed into the page script; results are posted only when it is
     * non-empty.
     */
    private String jsCallback;


    /**
     * Multi-select results arrive as ClipData and are read item by item whatever resultCode is. A
     * single pick in getData is used only with RESULT_OK and goes through the WebView parser. A
     * null Intent, or neither case, yields an empty array rather than null.
     */
    private Uri[] getSelectedFiles(Intent data, int resultCode) {
        if (data == null) {
            return new Uri[0];
        }
        if (data.getClipData() != null) {
            int count = data.getClipData().getItemCount();
            Uri[] results = new Uri[count];
            for (int i = 0; i < count; i++) {
                results[i] = data.getClipData().getItemAt(i).getUri();
            }
            return results;
        }
        if (data.getData() != null && resultCode == Activity.RESULT_OK) {
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            return results;
        }
        return new Uri[0];
    }


    /**
     * Configures the gallery dialog for 0 to 9 picks with a 600 MB cap (600 * 1024 * 1024 =
     * 629,145,600 bytes, which fits in an int) and routes the picks to transformPhotoData. It
     * stores jsCallback because that method reads the field, not a parameter.
     */
    private void onPermissionGent(Fragment fragment, String jsCallback) {
        this.jsCallback = jsCallback;
        Bundle bundle = new Bundle();
        bundle.putString("CALL_FORM", "select_calendar_media_attachments");
        bundle.putInt("MAX_SELECT_COUNT", 9);
        bundle.putInt("MIN_SELECT_COUNT", 0);
        bundle.putLong("MIN_FILE_SIZE_LIMIT", 0);
        bundle.putLong("MAX_FILE_SIZE_LIMIT", 600 * 1024 * 1024);

        bundle.putString("incompatibleSizeLimitTips",
                fragment.getContext().getString(R.string.bu_common_attachments_size_limit_tips));
        WidgetProvider.getInstance().showGallerySelectListDialog((AppCompatActivity) fragment.getActivity(), bundle,
                this::transformPhotoData);
    }

    private void openDocumentFileList(ActivityResultLauncher<Intent> fileLauncher, String types) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.split(","));
        fileLauncher.launch(intent);
    }

    /**
     * Receives gallery picks. Each media contributes its edited URI when one exists, or else its
     * original local URI; media with neither are skipped.
     */
    private void transformPhotoData(List<AttachmentMedia> attachmentMedia) {
        if (filePathCallback != null) {
            // A null or empty pick still answers the callback, with null, and clears it.
            if (attachmentMedia == null || attachmentMedia.size() == 0) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            // The zero-length array only supplies the element type; toArray allocates an array of
            // the right size.
            Uri[] results = new Uri[0];
            List<Uri> uriList = new ArrayList<>();
            for (AttachmentMedia media : attachmentMedia) {
                Uri result = media.getEditPath() == null ? media.getLocalUri() : media.getEditPath();
                if (result == null) {
                    continue;
                }
                uriList.add(result);
            }
            filePathCallback.onReceiveValue(uriList.toArray(results));
            filePathCallback = null;
        } else {
            // Script route: each URI must become a local File, and the first one that cannot ends
            // the whole batch without posting anything, even for picks already converted.
            List<ShimoUploadFileData> finalList = new ArrayList<>();
            File file;ShimoUploadFileData imageData;
            for (AttachmentMedia media : attachmentMedia) {
                Uri uri = media.getEditPath() == null ? media.getLocalUri() : media.getEditPath();
                if (uri == null) {
                    continue;
                }
                // From Android 10 the content is copied into the app cache; earlier versions read
                // the file path from the MediaStore DATA column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = uriToFileApiQ(uri, UltraSessionManager.getInstance().getContext());
                } else {
                    String path = getPath(uri);
                    file = path == null ? null : new File(path);
                }
                if (file == null) {
                    return;
                }
                // Size and MIME type come from the gallery media, not from the copied file.
                imageData = new ShimoUploadFileData(file.getName(), media.getSize(), media.getMimeType(), file.getAbsolutePath());
                finalList.add(imageData);
            }
            // The built list leaves this method only through this channel, so with an empty
            // jsCallback it is dropped.
            if (!TextUtils.isEmpty(jsCallback)) {
                String script = ShimoScriptCreator.INSTANCE.selectPhotoScript(jsCallback, finalList);
                LiveDataBus.getInstance().with("/ultra_shimo/execute_script_by_current_page").postValue(script);
            }
        }
    }

    /**
     * Returns a File directly for file URIs and copies content URIs into the cache directory. It
     * returns null for null input, for any other scheme, or on an IOException. The cache file is
     * named after the document's display name, so two picks with the same name write the same
     * cache file and the later one overwrites the earlier.
     */
    @RequiresApi(29)
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        //android10以上转换
        if (uri == null) {
            return file;
        }
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
            try (InputStream is = contentResolver.openInputStream(uri)) {
                File cacheDir = context.getCacheDir();
                // new File(name).getName() drops any directory part, so "a/b.pdf" becomes "b.pdf";
                // the canonical parent check then refuses any name that still resolves outside the
                // cache directory itself.
                File cache = new File(cacheDir.getAbsolutePath(), new File(documentFile.getName()).getName());
                File cacheParent = cache.getCanonicalFile().getParentFile();
                if (cacheParent == null || !cacheParent.equals(cacheDir.getCanonicalFile())) {
                    return file;
                }
                try (FileOutputStream fos = new FileOutputStream(cache)) {
                    // file is assigned only after the copy completes, so a failed copy still
                    // returns null.
                    FileUtils.copy(is, fos);
                    file = cache;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return file;
    }

    /**
     * Reads the MediaStore DATA column from the first row. It returns null when the query gives no
     * cursor, the column is missing or there are no rows, and the finally block closes the cursor
     * on each path after the query.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = UltraSessionManager.getInstance().getContext().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex < 0 || !cursor.moveToFirst()) {
                    return null;
                }
                return cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * With filePathCallback set, the callback is always cleared. It gets null for a null Intent or
     * a non-OK result and the selected URIs for RESULT_OK, but a non-PICKER request code clears it
     * without answering.
     */
    public void onActivityResult(int resultCode, Intent data) {
        if (filePathCallback != null) {
            if (data == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            int requestCode = data.getIntExtra(REQUEST_CODE, PICKER);
            if (requestCode == PICKER) {
                if (resultCode != Activity.RESULT_OK) {
                    filePathCallback.onReceiveValue(null);
                } else {
                    filePathCallback.onReceiveValue(getSelectedFiles(data, resultCode));
                }
            }
            filePathCallback = null;
        } else {
            // Script route: it works like the gallery path, including dropping the whole batch at
            // the first URI that yields no File. Here the size is the copied file's length and the
            // type is a file extension taken from the resolver's MIME type; for example
            // "application/pdf" gives "pdf".
            if (data == null) {
                return;
            }
            int requestCode = data.getIntExtra(REQUEST_CODE, PICKER);
            if (requestCode == PICKER) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri[] uris = getSelectedFiles(data, resultCode);
                    List<ShimoUploadFileData> finalList = new ArrayList<>();
                    File file;ShimoUploadFileData fileData;
                    for (Uri uri : uris) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            file = uriToFileApiQ(uri, UltraSessionManager.getInstance().getContext());
                        } else {
                            String path = getPath(uri);
                            file = path == null ? null : new File(path);
                        }
                        if (file == null) {
                            return;
                        }
                        ContentResolver resolver = UltraSessionManager.getInstance().getContext().getContentResolver();
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        String type = mime.getExtensionFromMimeType(resolver.getType(uri));
                        fileData = new ShimoUploadFileData(file.getName(), file.length(), type, file.getAbsolutePath());
                        finalList.add(fileData);
                    }
                    if (!TextUtils.isEmpty(jsCallback)) {
                        String script = ShimoScriptCreator.INSTANCE.selectPhotoScript(jsCallback, finalList);
                        LiveDataBus.getInstance().with("/ultra_shimo/execute_script_by_current_page").postValue(script);
                    }
                }
            }
        }
    }

    /**
     * Stores the WebView callback before the dialog is shown, so whichever item is tapped can
     * answer it. Both items read the jsCallback field rather than a parameter, so they pass
     * whatever value an earlier toSelectPhoto or toSelectFile call left there.
     */
    public void startSelect(FragmentManager fragmentManager, Fragment fragment, ActivityResultLauncher<Intent> fileLauncher,
                            String types, ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        ArrayList<MaterialDialogItem> itemList = new ArrayList<>();
        itemList.add(new MaterialDialogItem(fragment.getString(R.string.bu_common_dialog_select_album))
                .setLeftDrawableResSelected(R.drawable.beem_ultr_take_photo)
                .setLeftDrawableResUnselected(R.drawable.beem_ultr_take_photo)
                .setOnItemClick((fragment1, aBoolean, o) -> {
                    toSelectPhoto(fragment, jsCallback);
                    fragment1.dismiss();
                    return null;
                }));
        itemList.add(new MaterialDialogItem(fragment.getString(R.string.bu_common_dialog_select_file))
                .setLeftDrawableResSelected(R.drawable.beem_ultr_select_file)
                .setLeftDrawableResUnselected(R.drawable.beem_ultr_select_file)
                .setOnItemClick((fragment1, aBoolean, o) -> {
                    toSelectFile(fileLauncher, fragment, jsCallback, types);
                    fragment1.dismiss();
                    return null;
                }));
        DialogBuilder.Companion.create(1)
                .setItems(itemList)
                .build()
                .show(fragmentManager, "addAttachmentClick");
    }

    /**
     * Stores jsCallback for onActivityResult, then opens the document picker right away if storage
     * permission is held, or else once all requested permissions are granted.
     */
    public void toSelectFile(ActivityResultLauncher<Intent> fileLauncher,
                             Fragment fragment, String jsCallback, String types) {
        this.jsCallback = jsCallback;
        if (PermissionUtils.hasPermissions(fragment.getContext(), storagePermissions)) {
            openDocumentFileList(fileLauncher, types);
        } else {
            PermissionUtils.requestPermissions(fragment,
                    PermissionUtils.getAlbumRationale(fragment.getContext()),
                    storagePermissions, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        @Override
                        public void onAllGranted() {
                            openDocumentFileList(fileLauncher, types);
                        }
                    });
        }
    }

    /**
     * A detached fragment makes this return without answering filePathCallback, because the
     * gallery dialog needs both Activity and Context. Otherwise the gallery opens now, or after
     * permission is granted.
     */
    public void toSelectPhoto(Fragment fragment, String jsCallback) {
        if (fragment.getContext() == null || fragment.getActivity() == null) {
            return;
        }
        if (!PermissionUtils.hasPermissions(fragment.getContext(), storagePermissions)) {
            PermissionUtils.requestPermissions(fragment,
                    PermissionUtils.getAlbumRationale(fragment.getContext()),
                    storagePermissions, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        @Override
                        public void onAllGranted() {
                            onPermissionGent(fragment, jsCallback);
                        }
                    });
        } else {
            onPermissionGent(fragment, jsCallback);
        }
    }
}
