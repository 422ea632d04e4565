/*
 * Captures a provider, view and string so that a later run applies the styled text through the
 * provider.
 */
package app.chat.provider;

import android.widget.TextView;

public class TextUpdateTask implements Runnable {

    private final RobotMessageProvider provider;
    private final TextView view;
    private final String text;

    public TextUpdateTask(RobotMessageProvider provider, TextView view, String text) {
        this.provider = provider;
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        // Each run repeats the same call with the values captured at construction.
        provider.setStyledText(view, text);
    }
}
