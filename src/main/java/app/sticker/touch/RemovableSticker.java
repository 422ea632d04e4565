package app.sticker.touch;

import android.view.View;

/** A sticker that tells its edit view when it starts or stops showing and when it is removed. */
public interface RemovableSticker {

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {

        <V extends View & ImageElement> void onShowing(V v);

        <V extends View & ImageElement> void onDismiss(V v);

        /** True when the callback took the sticker off its edit view. */
        <V extends View & ImageElement> boolean onRemove(V v);
    }
}
