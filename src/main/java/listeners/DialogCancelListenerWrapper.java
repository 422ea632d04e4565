package listeners;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * The cancel listener a DialogFragment puts on its dialog, holding the fragment weakly: a dialog
 * message still queued after the fragment is gone then does not keep the fragment alive. Passes
 * the cancel on to the fragment until it is released.
 */
public class DialogCancelListenerWrapper implements DialogInterface.OnCancelListener {

    private final WeakReference<DialogFragment> fragmentRef;

    public DialogCancelListenerWrapper(@NonNull DialogFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onCancel(dialog);
        }
    }

    /** Drops the fragment: from now on the cancel reaches nobody. */
    public void release() {
        fragmentRef.clear();
    }
}
