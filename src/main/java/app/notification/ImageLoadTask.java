/*
 * Loads the image named by the notification's getCategory at its original size through Glide,
 * blocking the executing thread for up to ten seconds. The result is then handed to ImageReadyTask
 * on the main thread along with this task, which carries the manager, context and info.
 */
package app.notification;

import android.content.Context;
import android.graphics.Bitmap;

import app.notification.convert.NotificationInfo;
import app.util5.TaskExecutor;

import com.qualatec.baselib.common.log.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ImageLoadTask implements Runnable {
    public final PushNotificationManager2 manager;
    public final Context context;
    public final NotificationInfo info;

    public ImageLoadTask(PushNotificationManager2 manager, Context context, NotificationInfo info) {
        this.manager = manager;
        this.context = context;
        this.info = info;
    }

    @Override
    public void run() {
        final Future<Bitmap> submit = Glide.with(context)
                .asBitmap()
                .load(info.getCategory())
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Bitmap bitmap = null;
        try {
            bitmap = submit.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            Logger.get().e("chatPush", "image load failed or timeout" + info.getCategory());
            e.printStackTrace();
        }
        // This is posted even when loading failed or timed out. The bitmap is then null, and
        // ImageReadyTask leaves the notification as it is.
        TaskExecutor.getInstance().executeOnMainThread(new ImageReadyTask(this, bitmap));
    }
}
