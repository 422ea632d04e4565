package com.alvelix.imageeditlibrary.editimage2;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.xinlan.imageeditlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import imageedit.listener.TouchListener;

/** The clip dialog's cancel button reports onCancel and its done button onFinish, once each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClipImageDialogTest {

    @Test
    public void cancelReportsOnCancelAndDoneReportsOnFinish() {
        assertEquals("[cancel]", clickAndRecord(R.id.tv_cancel).toString());
        assertEquals("[finish]", clickAndRecord(R.id.tv_done).toString());
    }

    private static List<String> clickAndRecord(int buttonId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ClipImageDialog dialog = ClipImageDialog.Companion.newInstance(1L, new TouchListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onTouchEvent(@NonNull MotionEvent touchEvent) {
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "clipImg");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        dialog.requireView().findViewById(buttonId).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return calls;
    }
}
