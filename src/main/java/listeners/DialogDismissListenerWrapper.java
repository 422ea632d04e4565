package listeners;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * The dismiss listener a DialogFragment puts on its dialog, holding the fragment weakly: a dialog
 * message still queued after the fragment is gone then does not keep the fragment alive. Passes
 * the dismiss on to the fragment until it is released.
 */
public class DialogDismissListenerWrapper implements DialogInterface.OnDismissListener {

    private final WeakReference<DialogFragment> fragmentRef;

    public DialogDismissListenerWrapper(@NonNull DialogFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onDismiss(dialog);
        }
    }

    /** Drops the fragment: from now on the dismiss reaches nobody. */
    public void release() {
        fragmentRef.clear();
    }
}
