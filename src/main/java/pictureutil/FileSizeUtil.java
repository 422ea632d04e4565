package pictureutil;

import com.qualatec.imkit.picture.entity.LocalMedia;

/** Size checks a media picker's grid makes on a picture. */
public final class FileSizeUtil {
    /** A picture this many times taller than wide is a "long picture" (tagged in the grid). */
    private static final int LONG_IMAGE_RATIO = 3;

    private FileSizeUtil() {
    }

    /** True for a picture more than three times as tall as it is wide; false when the size is unknown. */
    public static boolean isLongImage(LocalMedia media) {
        if (media == null || media.getWidth() <= 0 || media.getHeight() <= 0) {
            return false;
        }
        return media.getHeight() > (long) media.getWidth() * LONG_IMAGE_RATIO;
    }
}
