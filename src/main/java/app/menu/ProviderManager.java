package app.menu;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.qualatec.imkit.model.UiMessage;

/**
 * One action of a message's long-click menu (copy, delete, forward, pin, ...). MessageMenu builds
 * them with {@link Builder}; the menus show the title and icon and run {@link #action} on a click.
 * The id tells the actions apart, and a higher priority sorts an action further up.
 */
public class ProviderManager {

    public int id;
    @StringRes
    public int titleRes;
    @DrawableRes
    public int iconRes;
    public int priority;
    public ActionListener action;
    public Predicate predicate;

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    /**
     * The value reported as the clicked action's kind: the title the menu shows.
     */
    public String getShowType(Context context) {
        return getTitle(context);
    }

    /**
     * An action without a predicate shows for every message.
     */
    public boolean isVisible(UiMessage uiMessage) {
        return predicate == null || predicate.test(uiMessage);
    }

    public interface ActionListener {
        boolean onClick(Context context, UiMessage uiMessage);
    }

    public interface Predicate {
        boolean test(UiMessage uiMessage);
    }

    public interface ItemFilter {
        boolean accept(ProviderManager item);
    }

    public static class Builder {
        private int id;
        private int titleRes;
        private int iconRes;
        private int priority;
        private ActionListener action;
        private Predicate predicate;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setIcon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setAction(ActionListener action) {
            this.action = action;
            return this;
        }

        public Builder setPredicate(Predicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public ProviderManager build() {
            ProviderManager item = new ProviderManager();
            item.id = id;
            item.titleRes = titleRes;
            item.iconRes = iconRes;
            item.priority = priority;
            item.action = action;
            item.predicate = predicate;
            return item;
        }
    }
}
