package app.image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ResourceHelper;

import resource.Resource;

import bitmap.BitmapDrawableResources;

import load.Options;

public class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapToDrawableTranscoder(@NonNull Resources resources) {
    // Stores the Resources returned by ResourceHelper, and every drawable produced here uses them.
    this.resources = ResourceHelper.getResources(resources);
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    // No pixel conversion happens here. toTranscode is passed to BitmapDrawableResources.wrap with
    // the stored Resources.
    return BitmapDrawableResources.wrap(resources, toTranscode);
  }
}
