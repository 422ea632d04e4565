package app.image4;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

import qt.i_2;
import qt.k_2;

import st.u_2;

import app.image4.z_2;

/**
 * Adapts a bitmap decoder for DataType into one producing BitmapDrawable results.
 */
public class BitmapDrawableDecoder<DataType> implements k_2<DataType, BitmapDrawable> {
    public final k_2<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public BitmapDrawableDecoder(
            @NonNull Resources resources, @NonNull k_2<DataType, Bitmap> decoder) {
        this.resources = mu.i_2.d(resources);
        this.bitmapDecoder = mu.i_2.d(decoder);
    }

    @Override
    public boolean b(@NonNull DataType source, @NonNull i_2 options) throws IOException {
        // Accepts exactly the sources the wrapped bitmap decoder accepts.
        return bitmapDecoder.b(source, options);
    }

    @Override
    public u_2<BitmapDrawable> a(@NonNull DataType source, int width, int height,
                                 @NonNull i_2 options)
            throws IOException {
        // Decoding happens here; z_2.c then builds the drawable result together with resources.
        u_2<Bitmap> bitmapResource = bitmapDecoder.a(source, width, height, options);
        return z_2.c(resources, bitmapResource);
    }
}
