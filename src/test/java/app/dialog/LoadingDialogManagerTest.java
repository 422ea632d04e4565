package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qualatec.ultracommon.dialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The shared loading dialog goes up over an activity and comes down again, once however often it is asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadingDialogManagerTest {

    @Test
    public void showsOneLoadingDialogAndDismissesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        LoadingDialogManager.INSTANCE.show(fm);
        LoadingDialogManager.INSTANCE.show(fm);
        fm.executePendingTransactions();
        ShadowLooper.idleMainLooper();

        Fragment shown = fm.findFragmentByTag(LoadingDialog.TAG);
        assertNotNull(shown);
        assertTrue(((LoadingDialog) shown).getDialog().isShowing());
        assertFalse(((LoadingDialog) shown).isCancelable());
        assertTrue(fm.getFragments().stream().filter(f -> f instanceof LoadingDialog).count() == 1);

        LoadingDialogManager.INSTANCE.dismiss();
        fm.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNull(fm.findFragmentByTag(LoadingDialog.TAG));
    }
}
