// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here).
// Only what the project's compiled code names: the hit tester that SafeInvoker's hook wraps, under the
// shortened name the hook uses.
package im.shimo.bison;

import android.graphics.Rect;

public class BisonView {

    /** Tests whether a point of the page hits something; fills rect with its bounds. */
    public interface d_2 {
        boolean h(int point, Rect rect);
    }
}
