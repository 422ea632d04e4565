package app.image;

/**
 * {@code specifySize} is the size limit of the picture in kb,
 * a value less than 1 will compress by {@code maxSize} of {@code compress_config}
 */
public interface Compressor {

    /**
     * SampledCompressor and RotatingCompressor return without writing dstFile when srcFile cannot
     * be decoded.
     */
    void compress2(String srcFile, String dstFile, boolean isPng, int specifySize);

}
