package binding;

import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import rx.textview.TextViewBindingKtKt;

/**
 * Java entry point for the TextView observables in rx.textview.
 */
public final class RxTextView {

    private RxTextView() {
    }

    /** The view's text now, then its text after each change; see rx.textview.textChanges. */
    @CheckResult
    @NonNull
    public static InitialValueObservable<CharSequence> textChanges(@NonNull TextView view) {
        return TextViewBindingKtKt.textChanges(view);
    }
}
