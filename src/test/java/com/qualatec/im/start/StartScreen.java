package com.qualatec.im.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Boots the program as the host does (the real BeemApp through {@link ShadowBeemApp}, the
 * replacement server running), launches the launcher activity and follows the activities it starts
 * to the screen that shows; prints that screen's view tree and writes target/screen.png.
 * The second form ({@link #mainScreen}) logs in as a made-up user with the code the server sent,
 * launches the launcher and writes target/screen-main.png: the main screen with its bottom tabs.
 * Run through {@link StartProgram}; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi") // a usual phone: 1080 x 1920 pixels
public class StartScreen {

    @Test
    public void start() throws Exception {
        System.out.println("Replacement server: " + ShadowBeemApp.server().getBaseUrl());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The launcher may hand over to another activity (the login screen when nobody is logged in).
        Intent next;
        while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println(activity.getClass().getName() + " started " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        show(activity, new File("target/screen.png"));
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    @Test
    public void mainScreen() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo user = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800005555");
        System.out.println("Logged in as +86 13800005555: user " + user.getUserId());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        show(activity, new File("target/screen-main.png"));
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getName() + id + text + hidden);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
