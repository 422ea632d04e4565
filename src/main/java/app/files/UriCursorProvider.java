/*
 * Declares one method that returns an Android database Cursor for a given content Uri.
 */
package app.files;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorProvider {
    Cursor queryCursor(Uri uri);
}
