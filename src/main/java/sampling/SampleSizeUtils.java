package sampling;

/** Sample sizes for {@link android.graphics.BitmapFactory.Options#inSampleSize}. */
public final class SampleSizeUtils {

    private SampleSizeUtils() {
    }

    /**
     * The decoder uses only powers of two: the largest power of two not above the wanted
     * reduction factor, at least 1. Example: 3 gives 2, 4 gives 4, 7 gives 4.
     */
    public static int computeSampleSize(int ratio) {
        int sampleSize = 1;
        while (sampleSize * 2 <= ratio) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
