/*
 * Queries the device's external media store for image files, leaving out GIFs and zero-byte
 * entries, and publishes two results through LiveData. The first is the content URI, as a string,
 * of the matching row with the highest _ID; the second is the number of matching rows.
 * findAnyPictures builds the query and reads the first cursor row, and getUri turns that row into
 * a URI. Values are set with postValue, so findAnyPictures may run off the main thread.
 */
package com.qualatec.im.setting.viewmodel;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import media.MediaType;

public class ChatWallPagerViewModel extends AndroidViewModel {
    static final String COLUMN_URI = "uri";
    static final String COLUMN_BUCKET_ID = "bucket_id";
    static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    private MutableLiveData<Integer> galleryPhotoCount = new MutableLiveData<>();
    private MutableLiveData<String> lastGalleryPhoto = new MutableLiveData<>();

    public ChatWallPagerViewModel(@NonNull Application application) {
        super(application);
    }



    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * Reads _ID and MIME_TYPE from the cursor's current row and appends the id to the external
     * images URI. Any exception while reading returns Uri.EMPTY, for example a cursor with no rows
     * or a missing column.
     */
    private static Uri getUri(Cursor cursor) {
        final long id;
        Uri contentUri;
        try {
            id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            String mime =
                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
            if (MediaType.isImage(mime)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = null;
            }
        } catch (Exception e) {
            return Uri.EMPTY;
        }
        return ContentUris.withAppendedId(contentUri, id);
    }

    public void findAnyPictures(Context context) {
        String[] projection = new String[] {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE
        };
        ArrayList<String> mimeList = MediaType.getMimeTypeList(MediaType.ofImage());
        String[] selectionTypeListParams = new String[mimeList.size()];
        // This is the fixed part of the WHERE clause; its trailing "(" is closed after the MIME
        // alternatives are appended below.
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ") AND " +
                MediaStore.MediaColumns.MIME_TYPE + "!='image/gif' AND " + MediaStore.MediaColumns.SIZE + ">0 AND (";
        // one "mime_type =?" placeholder per image mime type, joined with OR
        String selectionType = "";
        int i = 0;
        for (String it : mimeList) {
            selectionTypeListParams[i] = it;
            // Each pass prepends to the previous string, so with two types it becomes "mime_type
            // =? OR " and then "mime_type =? OR mime_type =? OR ", keeping the placeholder count
            // equal to selectionTypeListParams.length.
            selectionType = String.format("%s =? OR %s", MediaStore.MediaColumns.MIME_TYPE, selectionType);
            i++;
        }
        // Drops the four-character " OR " left by the last pass.
        if (selectionType.endsWith(" OR ")) {
            selectionType = selectionType.substring(0, selectionType.length() - 4);
        }
        selection += selectionType + ")";
        // Sorting by _ID descending puts the highest id in the first row, which is the row read
        // below.
        Cursor candidates = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionTypeListParams, MediaStore.MediaColumns._ID+ " DESC");
        Uri uri = Uri.EMPTY;
        int count = 0;
        if (candidates != null) {
            // The result of moveToFirst is ignored: with zero rows getUri catches the failed read
            // and returns Uri.EMPTY, and count becomes 0.
            candidates.moveToFirst();
            uri = getUri(candidates);
            count = candidates.getCount();
            candidates.close();
        }

        // Both values are posted even when the query returned null, giving the empty URI's string
        // and 0.
        lastGalleryPhoto.postValue(uri.toString());
        galleryPhotoCount.postValue(count);
    }

    public MutableLiveData<Integer> getGalleryPhotoCount() {
        return galleryPhotoCount;
    }

    public MutableLiveData<String> getLastGalleryPhoto() {
        return lastGalleryPhoto;
    }
}
