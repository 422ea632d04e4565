/*
 * Holds the MediaStore Files content URI for the "external" volume as a shared constant.
 */
package media;

import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreUris {

	/**
	 * Uri for MediaStore.Files
	 */
	public static final Uri externalFilesUri = MediaStore.Files.getContentUri("external");
}
