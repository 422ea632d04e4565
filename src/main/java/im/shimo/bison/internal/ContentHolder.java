/*
 * Registers as an Android ContentProvider only to hook process start-up. Its onCreate hands the
 * provider's Context to ContextUtils as the application context, and every data operation is a
 * stub returning 0 or null.
 */
package im.shimo.bison.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.RestrictTo;

import org.chromium.base.ContextUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ContentHolder extends ContentProvider {


    @Override
	public boolean onCreate() {
        ContextUtils.initApplicationContext(getContext());
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
	public String getType(Uri uri) {
        return null;
    }

    @Override
	public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
	public int update(
            Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }
}
