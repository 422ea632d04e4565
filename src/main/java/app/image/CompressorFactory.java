/*
 * Maps a compression type code to a compressor, returning a new DirectCompressor,
 * RotatingCompressor or SampledCompressor on each call. The factory itself is one shared instance
 * held in InstanceHolder.
 */
package app.image;

public class CompressorFactory {
    public CompressorFactory() {
    }

    public static class InstanceHolder {
        public static CompressorFactory instance = new CompressorFactory();

        public static CompressorFactory getInstance() {
            return instance;
        }
    }

    public static CompressorFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public Compressor createCompressor(int type) {
        switch (type) {
            case ImageCompressor.DIRECT:
                return new DirectCompressor();
            case ImageCompressor.ROTATE:
                return new RotatingCompressor();
            case ImageCompressor.SAMPLE:
                return new SampledCompressor();
            default:
        }
        // Any code other than DIRECT, ROTATE or SAMPLE reaches here and gets null.
        return null;
    }
}
