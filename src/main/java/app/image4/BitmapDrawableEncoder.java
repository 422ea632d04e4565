package app.image4;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

import qt.c;
import qt.i_2;
import qt.l_2;

import st.u_2;

import tt.d_2;

import app.image4.e_2;

/**
 * Persists a BitmapDrawable by writing only its bitmap through the wrapped bitmap encoder.
 */
public class BitmapDrawableEncoder implements l_2<BitmapDrawable> {
    public final d_2 bitmapPool;
    public final l_2<Bitmap> encoder;

    public BitmapDrawableEncoder(d_2 bitmapPool, l_2<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @NonNull
    @Override
    public c a(@NonNull i_2 options) {
        // Reports the bitmap encoder's strategy, since the drawable is written as that bitmap.
        return encoder.a(options);
    }

    @Override
    public boolean b(@NonNull u_2<BitmapDrawable> resource, @NonNull File file,
                     @NonNull i_2 options) {
        // Wraps the drawable's bitmap so the bitmap encoder can write it.
        return encoder.b(
                new e_2(resource.get().getBitmap(), bitmapPool), file, options);
    }
}
