package com.qualatec.im.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What a screen drawn at phone size shows (the class runs with {@code w360dp-h640dp-xxhdpi} and
 * native graphics, as {@link StartScreen} draws the start): the decor view drawn into a PNG, a view
 * within the window with a size, and no text made of a view id's words.
 */
final class PhoneScreen {

    private PhoneScreen() {
    }

    /** Lays the activity's window out at its size, as the next frame does, and draws it into {@code png}. */
    static void draw(Activity activity, File png) throws Exception {
        draw(activity.getWindow().getDecorView(), png);
    }

    /** Lays a window's root (an activity's or a dialog's decor view) out at its size and draws it into {@code png}. */
    static void draw(View root, File png) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The view is shown, has a size and lies within the window. */
    static void assertOnScreen(Activity activity, View view) {
        assertOnScreen(activity.getWindow().getDecorView(), view);
    }

    /** The view is shown, has a size and lies within the window of {@code root} (a dialog's decor view). */
    static void assertOnScreen(View root, View view) {
        String name = idName(view) != null ? idName(view) : String.valueOf(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " at " + at[0] + "," + at[1] + " lies outside the window",
                at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth()
                        && at[1] + view.getHeight() <= root.getHeight());
    }

    /**
     * A finger's tap at the view's middle, through the activity's window (the touch goes to whatever view lies
     * there, as on a phone): the control lies within the window, is a finger's size (40 dp each way at least) and
     * takes the touch (its own touch listener, if it has one, is called as usual and kept).
     */
    static void tap(Activity activity, View view) {
        tap(activity.getWindow().getDecorView(), view);
    }

    /** A finger's tap as above, through the window of {@code root} (a dialog's decor view, a sheet's). */
    static void tap(View root, View view) {
        assertOnScreen(root, view);
        float dp = view.getResources().getDisplayMetrics().density;
        String name = idName(view);
        assertTrue(name + " is " + view.getWidth() + " x " + view.getHeight() + " px, under a finger's size",
                view.getWidth() >= 40 * dp && view.getHeight() >= 40 * dp);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        boolean[] reached = {false};
        View.OnTouchListener own = touchListener(view);
        View.OnTouchListener probe = (v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        };
        view.setOnTouchListener(probe);
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        if (touchListener(view) == probe) {
            view.setOnTouchListener(own);
        }
        assertTrue(name + " is covered: a finger's touch on it went to another view", reached[0]);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A finger's drag through the window of {@code root} (an activity's, a dialog's decor view) from (fromX, fromY)
     * to (toX, toY), in pixels of {@code view}: ten moves 16 ms apart, then held still before it lifts (no fling).
     */
    static void drag(View root, View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, at[0] + fromX, at[1] + fromY, 0));
        for (int step = 1; step <= 10; step++) {
            looper.idleFor(java.time.Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                    at[0] + fromX + (toX - fromX) * step / 10, at[1] + fromY + (toY - fromY) * step / 10, 0));
        }
        looper.idleFor(java.time.Duration.ofMillis(300));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                at[0] + toX, at[1] + toY, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP,
                at[0] + toX, at[1] + toY, 0));
        looper.idle();
    }

    /** The touch listener the view has (the app's own), or null. */
    private static View.OnTouchListener touchListener(View view) {
        Object info = org.robolectric.util.ReflectionHelpers.getField(view, "mListenerInfo");
        return info == null ? null : org.robolectric.util.ReflectionHelpers.getField(info, "mOnTouchListener");
    }

    /**
     * Every shown image control a user taps (an image view with a click listener; pictures such as avatars
     * aside) shows its word under its image: it is a {@code WordImageButton} with a word.
     */
    static void assertControlsShowWords(Activity activity) {
        java.util.List<String> wordless = new java.util.ArrayList<>();
        controlsWithoutWords(activity.getWindow().getDecorView(), wordless);
        assertTrue("image controls without a word: " + wordless, wordless.isEmpty());
    }

    private static void controlsWithoutWords(View view, java.util.List<String> wordless) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            String name = idName(view);
            boolean picture = name != null && name.matches(".*(avatar|portrait|photo|picture|thumb|head|logo).*");
            boolean worded = view instanceof com.qualatec.widget.WordImageButton
                    && view.getContentDescription() != null && view.getContentDescription().length() > 0;
            if (view instanceof com.google.android.material.floatingactionbutton.FloatingActionButton) {
                // a round button's word stands beside it
                ViewGroup parent = (ViewGroup) view.getParent();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View beside = parent.getChildAt(i);
                    worded |= beside instanceof TextView && beside.isShown() && ((TextView) beside).getText().length() > 0;
                }
            }
            if (!picture && !worded) {
                wordless.add(name);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controlsWithoutWords(((ViewGroup) view).getChildAt(i), wordless);
            }
        }
    }

    /** No shown text reads as its view's id ("tv ringing title"). */
    static void assertNoIdWords(Activity activity) {
        assertNoIdWords(activity.getWindow().getDecorView());
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null; // an id the code made
        }
    }

    private static void assertNoIdWords(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = idName(view);
        if (view instanceof TextView && name != null) {
            String text = ((TextView) view).getText().toString();
            assertFalse(name + " shows its id", text.equalsIgnoreCase(name.replace('_', ' ')) || text.equals(name));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assertNoIdWords(group.getChildAt(i));
            }
        }
    }
}
