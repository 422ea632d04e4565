package ringtone;

/**
 * A notification sound the user can pick: its title, its content uri ("" for none) and whether it is
 * the one shown as picked in a list.
 */
public class RingtoneItem {

    private final String title;
    private final String uri;
    private boolean selected;

    public RingtoneItem(String title, String uri, boolean selected) {
        this.title = title;
        this.uri = uri;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
