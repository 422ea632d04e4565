/*
 * Holds one frame of raw bytes together with its size, rotation, row pitches and a validity flag;
 * for buffer inputs the validity flag becomes the flip flag.
 */
package app.render;

public class VideoFrame2 {
    public byte[] data = null;
    public boolean valid;
    public int rowPitchY;
    public int rowPitchUV;
    /**
     * Degrees; on the buffer-to-texture path, renderFrame swaps width and height for 90 and 270.
     */
    public int rotation;
    public AnalyseSceneGenerator size = new AnalyseSceneGenerator(0, 0);

    public byte[] getData() {
        return data;
    }

    public int getRowPitchUV() {
        // Defaults to the width rounded up to an even number
        if (size != null && rowPitchUV == 0) {
            // A width of 1279 gives (1279 + 1) / 2 * 2 = 1280, and 1280 stays 1280; a null size
            // returns the stored 0.
            return ((size.getWidth() + 1) / 2 * 2);
        }
        return rowPitchUV;
    }

    public int getRowPitchY() {
        // Zero means unset, and the width is used instead, for example 1280 for a 1280x720 frame.
        if (size != null && rowPitchY == 0) {
            return size.getWidth();
        }
        return rowPitchY;
    }

    public AnalyseSceneGenerator getSize() {
        return size;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isValid() {
        return valid;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSize(AnalyseSceneGenerator size) {
        this.size = size;
    }
}
