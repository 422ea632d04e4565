/*
 * Static apply takes a media preview listener and has an empty body.
 */
package media.preview;

import com.qualatec.im.MediaPreviewModule.adapter.MediaPreviewFragmentAdapter;

public final class MediaPreviewUtils {
   public static void apply(final MediaPreviewFragmentAdapter.MediaPreviewListener listener) {
   }
}
