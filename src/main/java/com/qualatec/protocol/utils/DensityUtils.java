package com.qualatec.protocol.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Resource URIs for drawables that stand in for a portrait (android.resource://package/type/name),
 * so they can be stored and loaded like a portrait URL. Pixel conversions are in
 * app.util5.DensityUtils.
 */
public class DensityUtils {

  /**
   * The android.resource URI of a resource, or null when the id is not a resource of this app.
   */
  public static Uri getResourceUri(Context context, int resId) {
    try {
      Resources resources = context.getResources();
      return new Uri.Builder()
          .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
          .authority(resources.getResourcePackageName(resId))
          .appendPath(resources.getResourceTypeName(resId))
          .appendPath(resources.getResourceEntryName(resId))
          .build();
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }

  public static Uri getDrawableUri(Context context, int drawableRes) {
    return getResourceUri(context, drawableRes);
  }

  /**
   * The drawable's URI, for callers that keep it as a portrait URL.
   */
  public static Uri getDrawable(Context context, int drawableRes) {
    return getResourceUri(context, drawableRes);
  }
}
