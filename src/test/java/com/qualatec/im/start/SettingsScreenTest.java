package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.privacy.activity.PrivacyActivity;
import com.qualatec.im.setting.activity.NotificationSettingActivity;
import com.qualatec.im.widget.SettingItemView;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings pages drawn at phone size: their rows stand one under another, each one row high with
 * its title, and no text on them is a view's id.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingsScreenTest {

    @After
    public void signOut() {
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsPagesShowOneRowUnderAnother() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550173");
        for (Class<? extends Activity> page : List.of(NotificationSettingActivity.class, PrivacyActivity.class)) {
            Activity screen = Robolectric.buildActivity(page).setup().get();
            SignedInUser.idle(300);
            View root = screen.getWindow().getDecorView();
            draw(root, new File("target/" + page.getSimpleName() + ".png"));

            List<View> rows = new ArrayList<>();
            List<TextView> texts = new ArrayList<>();
            collect(root, rows, texts);
            assertTrue(page.getSimpleName() + " shows its rows", rows.size() >= 4);
            int bottom = 0;
            for (View row : rows) {
                int[] at = new int[2];
                row.getLocationOnScreen(at);
                assertTrue("a row is one row high: " + row.getHeight(), row.getHeight() > 0 && row.getHeight() < root.getHeight() / 8);
                assertTrue("each row stands under the one before", at[1] >= bottom);
                bottom = at[1] + row.getHeight();
                TextView title = row.findViewById(com.qualatec.im.common.R.id.tv_content);
                assertFalse("a row has its title", title.getText().toString().trim().isEmpty());
            }
            for (TextView text : texts) {
                String words = text.getText().toString().trim().toLowerCase().replace(' ', '_');
                assertEquals("a view id shown as words: " + text.getText(), 0,
                        words.isEmpty() ? 0 : screen.getResources().getIdentifier(words, "id", screen.getPackageName()));
            }
        }
    }

    private static void collect(View view, List<View> rows, List<TextView> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof SettingItemView) {
            rows.add(view);
        }
        if (view instanceof TextView) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows, texts);
            }
        }
    }

    private static void draw(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
