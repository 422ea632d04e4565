package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle) over the phone's camera, which a desktop JVM
 * lacks (CameraX needs camera-camera2 and the device's camera HAL). The device here is one plain camera: binding
 * use cases to a lifecycle attaches the image capture and the video recorder to it (they "capture" generated
 * pictures and videos, see ImageCapture and Recorder); they are detached by unbindAll or when the lifecycle ends.
 * The stand-in device has no lens controls (zoom, focus), so bindToLifecycle gives no Camera.
 */
public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCaseGroup useCaseGroup) {
        boolean front = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA;
        for (UseCase useCase : useCaseGroup.getUseCases()) {
            if (useCase instanceof ImageCapture) {
                ((ImageCapture) useCase).attachDevice(front);
            } else if (useCase instanceof VideoCapture && ((VideoCapture<?>) useCase).getOutput() instanceof Recorder) {
                ((Recorder) ((VideoCapture<?>) useCase).getOutput()).attachDevice(true);
            }
            bound.add(useCase);
        }
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                unbind(useCaseGroup.getUseCases());
            }
        });
        return null;
    }

    public void unbindAll() {
        unbind(new ArrayList<>(bound));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageCapture) {
                ((ImageCapture) useCase).attachDevice(null);
            } else if (useCase instanceof VideoCapture && ((VideoCapture<?>) useCase).getOutput() instanceof Recorder) {
                ((Recorder) ((VideoCapture<?>) useCase).getOutput()).attachDevice(false);
            }
            bound.remove(useCase);
        }
    }
}
