package app.calendar2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.EventInstance;

import app.util5.DensityUtils;

/**
 * Colors an event in the calendar views by its calendar's palette entry: the current user's own
 * events take the own-calendar color (index 7), events of a subscribed calendar the color picked
 * for that calendar (CalendarCache). The text takes the palette color and the block behind it the
 * matching background color.
 */
public class EventRenderer {
    private static final int OWN_CALENDAR_INDEX = 7;
    private static final float CORNER_RADIUS_DP = 4f;
    private static final EventRenderer INSTANCE = new EventRenderer();

    /** Background colors in the order of ColorRepository's palette. */
    @ColorRes
    private static final int[] BACKGROUND_COLORS = {
            R.color.bm_cl_sub_user_event_bc_color_red,
            R.color.bm_cl_sub_user_event_bc_color_orange,
            R.color.bm_cl_sub_user_event_bc_color_yellow,
            R.color.bm_cl_sub_user_event_bc_color_green,
            R.color.bm_cl_sub_user_event_bc_color_purple,
            R.color.bm_cl_sub_user_event_bc_color_pink,
            R.color.bm_cl_sub_user_event_bc_color_black,
            R.color.bm_cl_sub_user_event_bc_color_blue,
    };

    public static EventRenderer getInstance() {
        return INSTANCE;
    }

    private EventRenderer() {
    }

    /** The palette index of an event's calendar. */
    public int getColorIndex(EventInstance instance) {
        if (instance == null || !instance.isSubscribe()) {
            return OWN_CALENDAR_INDEX;
        }
        return CalendarCache.getInstance().getColorIndex(instance.getCalendarId());
    }

    @ColorInt
    public int getTextColor(Context context, EventInstance instance) {
        return ContextCompat.getColor(context,
                ColorRepository.getInstance().getColorOption(getColorIndex(instance)).getColorRes());
    }

    @ColorInt
    public int getBackgroundColor(Context context, EventInstance instance) {
        int index = getColorIndex(instance);
        if (index < 0 || index >= BACKGROUND_COLORS.length) {
            index = CalendarCache.getInstance().getColorIndex(null);
        }
        return ContextCompat.getColor(context, BACKGROUND_COLORS[index]);
    }

    /**
     * Colors an event view: its background, and the text of the view itself or, for a container,
     * of the text views inside it.
     */
    public void render(Context context, View view, EventInstance instance) {
        if (view == null) {
            return;
        }
        setBackground(context, view, getBackgroundColor(context, instance));
        setTextColor(view, getTextColor(context, instance));
    }

    /** Colors one event block of the week grid. */
    public void applyStyle(Context context, TextView view, EventInstance instance) {
        render(context, view, instance);
    }

    private void setBackground(Context context, View view, @ColorInt int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtils.dpToPx(context, CORNER_RADIUS_DP));
        background.setColor(color);
        view.setBackground(background);
    }

    private void setTextColor(View view, @ColorInt int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColor(group.getChildAt(i), color);
            }
        }
    }
}
