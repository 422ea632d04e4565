package com.qualatec.im.feature.contactcard.dialog;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A dialog that the system rebuilds without its config closes instead of crashing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactCardConfirmDialogTest {

    @Test
    public void instanceWithoutConfigClosesInsteadOfCrashing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        // As after rotation: a new instance on which setConfig was never called.
        new ContactCardConfirmDialog().show(fm, "card");
        fm.executePendingTransactions();
        ShadowLooper.idleMainLooper();

        assertNull(fm.findFragmentByTag("card"));
    }
}
