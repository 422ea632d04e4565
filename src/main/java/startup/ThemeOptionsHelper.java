/*
 * Registers views for ViewPreloader to inflate ahead of use and shows nothing itself. It adds two
 * layouts keyed "0" and, for each entry of THEME_IDS, one item keyed by that entry's resolved
 * string. All items share a ContextThemeWrapper that carries R.style.AppTheme.
 */
package startup;

import android.content.Context;
import android.view.ContextThemeWrapper;

import cn.rongcloud.sealmeeting.R;

import com.qualatec.protocol.utils.ViewPreloader;

import java.util.ArrayList;
import java.util.List;

public class ThemeOptionsHelper {

    // 字符串资源 id
    public static final int[] THEME_IDS = {
            2132019394,
            2132019390,
            2132019392,
            2132019391,
            2132019395,
    };

    public static void showThemePicker(Context context) {
        ContextThemeWrapper dialogContext = new ContextThemeWrapper(context, R.style.AppTheme);
        // 布局资源 id
        int[] normalLayouts = {2131558485, 2131559421};
        List<ViewPreloader.PreloadItem> items = new ArrayList<>();
        for (int normalLayout : normalLayouts) {
            items.add(new ViewPreloader.PreloadItem("0", normalLayout, null, false));
        }

        for (int themeId : THEME_IDS) {
            // Each key is resolved through the original context, and items for every entry share
            // the same layout id.
            String themeName = context.getString(themeId);
            items.add(new ViewPreloader.PreloadItem(themeName, 2131559033, null, false));
        }
        ViewPreloader.getInstance().setPreloadItems(dialogContext, items);
    }
}
