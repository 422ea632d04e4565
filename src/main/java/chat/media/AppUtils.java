/*
 * Static helpers for casting a raw object to a typed list, converting dp to pixels, reading screen
 * width, and testing whether the current process name differs from the application's package name.
 */
package chat.media;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util5.AppContext;
import app.util5.ProcessNameUtils;
import app.account2.UltraSessionManager;

public class AppUtils {

    public static <T> List<T> castList(Object o, Class<T> clazz) {
        List<T> r = new ArrayList<>();
        // Anything that is not a List, null included, yields null rather than an empty list; each
        // element goes through clazz.cast, so a wrong element type throws ClassCastException,
        // while null elements pass through.
        if (o instanceof List<?>) {
            for (Object e : (List<?>) o) {
                r.add(clazz.cast(e));
            }
            return r;
        }
        return null;
    }

    public static int dpToPx(float dp) {
        // -1 signals that no session context is set yet, so callers must not treat it as a size.
        if (null == UltraSessionManager.getInstance().getContext()) {
            return -1;
        }
        // densityDpi / 160 is the scale factor, e.g. 16 dp at 480 dpi gives 16 * 3 = 48 px; the
        // cast truncates any fraction.
        return (int) (dp * (UltraSessionManager.getInstance().getContext().getResources().getDisplayMetrics().densityDpi / 160.0F));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isPackageNameMismatch() {
        Context context = AppContext.getInstance().getApplication();
        String processName  = ProcessNameUtils.getProcessName(context);
        String packageName =  context.getApplicationInfo().packageName;
        // An empty process name or empty package name also counts as a mismatch.
        boolean mismatch  = TextUtils.isEmpty(processName ) || TextUtils.isEmpty(packageName ) || !Objects.equals(processName , packageName );
        return mismatch ;
    }
}
