package locator;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * What the call/meeting side offers to screens that cannot reference it at compile time: its
 * floating window (hidden while a forward or a secret chat takes the user into a conversation,
 * refreshed afterwards) and the target of an encrypted call. Registered with
 * {@link RtcServiceLocator#registerRtcService}; until then {@link #NONE} answers.
 */
public interface RtcService {

    /** Hides the floating window of an ongoing call or meeting, if one is shown. */
    void hideFloatingView();

    /** Same as {@link #hideFloatingView()}. */
    default void hideFloatView() {
        hideFloatingView();
    }

    /** Shows the floating window again as the call's state now requires (after a forward that led nowhere). */
    void refresh();

    /** Before a forward jumps into a conversation: puts the floating window away. */
    default void stop() {
        hideFloatingView();
    }

    /** Same as {@link #stop()} (the share dialog's name for it). */
    default void clear() {
        stop();
    }

    /** The target id of the encrypted call with this voip key; null when unknown. */
    @Nullable
    String getEncryptionCallTargetId(Context context, String voipKey);

    /** Used while nothing is registered: no floating window, no encrypted call. */
    RtcService NONE = new RtcService() {
        @Override
        public void hideFloatingView() {
        }

        @Override
        public void refresh() {
        }

        @Nullable
        @Override
        public String getEncryptionCallTargetId(Context context, String voipKey) {
            return null;
        }
    };
}
