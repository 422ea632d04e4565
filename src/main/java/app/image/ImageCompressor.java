package app.image;

/**
 * Entry point that picks a Compressor by its method constant and hands the call to it.
 */
public class ImageCompressor {

    public ImageCompressor() {
    }

    public static class CompressorHolder {
        public static ImageCompressor instance = new ImageCompressor();

        public static ImageCompressor getInstance() {
            return instance;
        }
    }

    public static ImageCompressor getInstance() {
        return CompressorHolder.getInstance();
    }

    public static final int DIRECT = 1;
    /** rotates by EXIF orientation, then compresses by quality */
    public static final int ROTATE = 2;
    /** compresses by sample size, then by quality */
    public static final int SAMPLE = 3;

    /**
     * compress image
     *
     * @param compressMethod compress method
     * @param srcFile src file not will be modified after compress
     * @param dstFile dst file after compress, if file not exist, then create an new file
     * @param isPng is png file or not
     * @param specifySize size limit in kb; if less than 1 then it will compress by {@code maxSize} of {@code compress_config}
     */
    public void compress(int compressMethod, String srcFile, String dstFile, boolean isPng, int specifySize) {
        // compressMethod must be DIRECT, ROTATE or SAMPLE; for any other value the factory returns
        // null and the next line throws NullPointerException.
        Compressor compressor = CompressorFactory.getInstance().createCompressor(compressMethod);
        compressor.compress2(srcFile, dstFile, isPng, specifySize);
    }
}
