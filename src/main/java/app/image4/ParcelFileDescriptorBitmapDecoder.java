package app.image4;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import qt.i_2;
import qt.k_2;

import st.u_2;

import app.image4.r_2;

/**
 * Only usable on API 21 or higher.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class ParcelFileDescriptorBitmapDecoder implements k_2<ParcelFileDescriptor, Bitmap> {
    public final r_2 decoder;

    public ParcelFileDescriptorBitmapDecoder(r_2 decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean b(@NonNull ParcelFileDescriptor source, @NonNull i_2 options) {
        // The handling decision is left wholly to the wrapped decoder.
        return decoder.o(source);
    }

    @Nullable
    @Override
    public u_2<Bitmap> a(
            @NonNull ParcelFileDescriptor source, int width, int height, @NonNull i_2 options)
            throws IOException {
        // Arguments pass through unchanged; the result may be null.
        return decoder.d(source, width, height, options);
    }
}
