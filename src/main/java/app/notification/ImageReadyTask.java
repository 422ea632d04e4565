/*
 * Main-thread second step of the image path: records the thumbnail timing, then re-posts the same
 * NotificationInfo with an immutable RGB_565 copy of the image and fromRemote set.
 */
package app.notification;

import android.graphics.Bitmap;

import app.ralsavio.CostTimeTracker;

import com.qualatec.baselib.common.log.Logger;

public class ImageReadyTask implements Runnable {
    public final ImageLoadTask loadTask;
    public final Bitmap bitmap;

    public ImageReadyTask(ImageLoadTask imageLoadTask, Bitmap bmp) {
        this.loadTask = imageLoadTask;
        this.bitmap = bmp;
    }

    @Override
    public void run() {
        CostTimeTracker.getInstance().markGetThumb(loadTask.info.getConversationId());
        // A null bitmap leaves the text-only entry shown earlier unchanged.
        if (bitmap != null) {
            Logger.get().d("chatPush", "image load success ready show image " + loadTask.info.getCategory());
            loadTask.manager.appendAndShowNotification(loadTask.context, bitmap.copy(Bitmap.Config.RGB_565, false), true, loadTask.info);
        }
    }
}
