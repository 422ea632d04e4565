package provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.CalendarUserInfo;

/**
 * Shared view helpers of the calendar's guest lists.
 */
public class ProviderManager {

    private static final ProviderManager INSTANCE = new ProviderManager();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    /**
     * The guest's answer to the invitation (1 accepted, 2 declined, 3 undecided) as the badge on the
     * avatar; an undecided guest shows none.
     */
    public void setStatusIcon(Context context, CalendarUserInfo userInfo, ImageView statusIcon) {
        int status = userInfo.getInviteStatus();
        if (status == 1 || status == 2) {
            statusIcon.setImageResource(status == 1 ? R.drawable.ic_calendar_invite_accept : R.drawable.ic_calendar_invite_reject);
            statusIcon.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setVisibility(View.GONE);
        }
    }
}
