/*
 * Empty class annotated as requiring Android API 21 (Lollipop) or newer.
 */
package app.rtc.camera;

import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Api21Marker {
}
