package app.calendar.setting;

/**
 * One swatch of the calendar color picker: the resolved color value and whether it is the
 * current pick.
 */
public class ColorItem {
    private final int color;
    private boolean checked;

    public ColorItem(int color, boolean checked) {
        this.color = color;
        this.checked = checked;
    }

    public int getColor() {
        return color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
