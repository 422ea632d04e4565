/*
 * Holds display data for one badge: a title, a subtitle, a list of items, a timestamp and a
 * selection flag, plus a count and a pixel width derived from them. The four-argument constructor
 * sets count from the list size and, when count is positive, derives badgeWidth by measuring the
 * count's digits with a size-10 Paint and adding two ReactionUtils spacing constants.
 */
package message.ui;

import android.graphics.Paint;

import com.qualatec.im.util.ReactionUtils;

import java.util.List;

public class BadgeInfo {
    public int count;
    public boolean checked;
    public String title;
    public int badgeWidth;
    public long timestamp;

    public String subtitle;
    public List<String> items;

    public BadgeInfo() {
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getBadgeWidth() {
        return badgeWidth;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public BadgeInfo(String title, String subtitle, List<String> items, long timestamp) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.checked = false;
        // A null list leaves count at 0, the same as an empty list.
        if (items != null) this.count = items.size();
        this.timestamp = timestamp;
        // With a count of 0, badgeWidth keeps its default 0 and no Paint is created.
        if (this.count > 0) {
            Paint countTextPaint = new Paint();
            countTextPaint.setTextSize(10);
            badgeWidth = (int) (countTextPaint.measureText(String.valueOf(this.count)) + ReactionUtils.MIN_ITEM_WIDTH + ReactionUtils.ITEM_SPACING);
        }
    }
}
