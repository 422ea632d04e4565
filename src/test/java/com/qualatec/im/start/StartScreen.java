package com.qualatec.im.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.im.BeemApp;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Launches the launcher activity from the manifest, prints its view tree and writes target/screen.png.
 * The second form ({@link #mainScreen}) starts the app through BeemApp with the replacement server
 * running, logs in as a made-up user with the code the server sent, launches the launcher and writes
 * target/screen-main.png: the main screen with its bottom tabs.
 * Run through {@link StartProgram}; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class StartScreen {

    static final String LAUNCHER = "com.qualatec.im.ui.activity.MainActivity";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("beem.server.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    @Config(application = BeemApp.class, shadows = ShadowBeemApp.class)
    public void mainScreen() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo user = SignedInUser.logIn(server, "86", "13800005555");
        System.out.println("Logged in as +86 13800005555: user " + user.getUserId());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        show(activity, new File("target/screen-main.png"));
    }

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The start path does not compile yet: " + LAUNCHER
                    + " is not in the build (see build-exclusions.txt).");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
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

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        System.out.println(indent + view.getClass().getName() + id);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
