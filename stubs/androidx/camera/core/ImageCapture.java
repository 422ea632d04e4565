package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.Image;
import android.view.Surface;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageCapture use case over the phone's camera (no camera on a desktop JVM; see
 * androidx.camera.lifecycle.ProcessCameraProvider). While bound to the stand-in device, a capture "takes" a
 * plain generated picture (1280 x 720, one grey disc on a dark ground, as a lens cap would show it), handed
 * to the callback as an image of JPEG format with its bytes; unbound, the capture fails as CameraX's does.
 */
public final class ImageCapture extends UseCase {

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;

    private final int jpegQuality;
    private int targetRotation = Surface.ROTATION_0;
    /** The bound device's lens: true front, false back, null not bound. */
    private Boolean front;

    ImageCapture(int jpegQuality) {
        super(new ImageCaptureConfig(OptionsBundle.emptyBundle()));
        this.jpegQuality = jpegQuality;
    }

    /** Called by the stand-in ProcessCameraProvider as it binds (the lens) or unbinds (null) this use case. */
    public void attachDevice(Boolean front) {
        this.front = front;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        if (front == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        Bitmap picture = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(32, 32, 32));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        new Canvas(picture).drawCircle(WIDTH / 2f, HEIGHT / 2f, HEIGHT / 3f, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, jpegQuality, jpeg);
        long timestamp = System.nanoTime();
        executor.execute(() -> {
            callback.onCaptureStarted();
            callback.onCaptureSuccess(new Picture(picture, ByteBuffer.wrap(jpeg.toByteArray()), timestamp));
        });
    }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        throw new UnsupportedOperationException("the stand-in camera does not attach use cases to CameraX");
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        throw new UnsupportedOperationException("the stand-in camera does not attach use cases to CameraX");
    }

    /** A picture the stand-in device took: the decoded frame and its JPEG bytes. */
    private static final class Picture implements ImageProxy, ImageInfo {
        private final Bitmap bitmap;
        private final ByteBuffer jpeg;
        private final long timestamp;
        private Rect cropRect;

        Picture(Bitmap bitmap, ByteBuffer jpeg, long timestamp) {
            this.bitmap = bitmap;
            this.jpeg = jpeg;
            this.timestamp = timestamp;
            this.cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return jpeg.duplicate();
                }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public Image getImage() {
            return null;
        }

        @Override
        public Bitmap toBitmap() {
            return bitmap;
        }

        @Override
        public TagBundle getTagBundle() {
            return TagBundle.emptyBundle();
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public void populateExifData(ExifData.Builder exifBuilder) {
            exifBuilder.setOrientationDegrees(0);
        }
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureStarted() {
        }

        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }

        public void onCaptureProcessProgressed(int progress) {
        }

        public void onPostviewBitmapAvailable(Bitmap bitmap) {
        }
    }

    public static final class Builder {
        private int jpegQuality = 95;

        public Builder setJpegQuality(int jpegQuality) {
            this.jpegQuality = jpegQuality;
            return this;
        }

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(jpegQuality);
        }
    }
}
