/*
 * Uses a content provider's startup hook to register the group call extension module with the IM
 * client. Android creates providers while the app process starts, before Application.onCreate. The
 * data methods are empty: query, getType and insert return null, while delete and update return 0.
 */
package cn.rongcloud.calllib.im;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Logger2;

import io.rong.imlib.RongIMClient;

import java.util.Collections;

public class GroupCallContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Logger2.info("GroupCallContentProvider", "onCreate...");
        // Registered by the class's runtime name, so moving or renaming GroupCallExtensionModule
        // keeps this string in step.
        RongIMClient.getInstance().registerExtensionModules(Collections.singletonList(GroupCallExtensionModule.class.getName()));
        return false;
    }

    @Nullable
    @Override
    public Cursor query(
            @NonNull Uri uri,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(
            @NonNull Uri uri,
            @Nullable ContentValues values,
            @Nullable String selection,
            @Nullable String[] selectionArgs) {
        return 0;
    }
}
