package app.calendar2;

import com.qualatec.ultracalendar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The calendar palette. Indexes 0..6 are the colors a subscribed calendar can be given, and 7 is
 * kept for the current user's own calendars. An index outside the palette falls back to 1, the
 * default color of a subscribed calendar.
 */
public class ColorRepository {
    private static final int DEFAULT_INDEX = 1;
    private static final ColorRepository INSTANCE = new ColorRepository();

    private final List<ColorOption> colors = new ArrayList<>();

    public static ColorRepository getInstance() {
        return INSTANCE;
    }

    private ColorRepository() {
        loadColors();
    }

    public synchronized void loadColors() {
        colors.clear();
        colors.add(new ColorOption(R.color.bm_cl_sub_user_event_color_red));
        colors.add(new ColorOption(R.color.bm_cl_sub_user_event_color_orange));
        colors.add(new ColorOption(R.color.bm_cl_sub_user_event_color_yellow));
        colors.add(new ColorOption(R.color.bm_cl_sub_user_event_color_green));
        colors.add(new ColorOption(R.color.bm_cl_sub_user_event_color_purple));
        colors.add(new ColorOption(R.color.bm_cl_sub_user_event_color_pink));
        colors.add(new ColorOption(R.color.bm_cl_sub_user_event_color_black));
        colors.add(new ColorOption(R.color.bm_cl_sub_user_event_color_blue));
    }

    public synchronized List<ColorOption> getColors() {
        return Collections.unmodifiableList(new ArrayList<>(colors));
    }

    public synchronized ColorOption getColorOption(int index) {
        if (index < 0 || index >= colors.size()) {
            index = DEFAULT_INDEX;
        }
        return colors.get(index);
    }
}
