package morepanel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * One entry of the main "more" panel: a title and an icon, resolved through a Context. The panel
 * lists the entries in the order of the pages at the end of the main pager.
 */
public abstract class MoreItem {

    @StringRes
    public abstract int getTitleResId();

    @DrawableRes
    public abstract int getIconResId();

    public String getTitle(Context context) {
        return context.getString(getTitleResId());
    }

    public Drawable getIcon(Context context) {
        return AppCompatResources.getDrawable(context, getIconResId());
    }
}
