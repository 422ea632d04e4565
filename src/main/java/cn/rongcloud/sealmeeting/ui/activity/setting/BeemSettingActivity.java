/*
 * Lets the user pick one of three video resolutions and keeps the choice in the default
 * KeyValueStore under "meeting_resolution". initView puts the three option views into an ordered
 * list and marks the stored choice, saving the 360 content first when nothing is stored yet. Each
 * option's click handler stores its ResolutionType content, then moves the activated state by list
 * index through initSelector. The cancel view only finishes the activity.
 */
package cn.rongcloud.sealmeeting.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util5.KeyValueStore;
import app.util5.StatusBarUtils;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;

import com.qualatec.protocol.utils.ThemeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.sealmeetinglib.util.ResolutionType;

public class BeemSettingActivity extends BaseSealMeetingActivity {

    private TextView ll_low;
    private TextView ll_standard;
    private TextView ll_high;
    /**
     * Ordered as low, standard, high, so positions 0, 1 and 2 are the indexes that the click
     * handlers and initView pass to initSelector.
     */
    private List<TextView> selectors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beem_setting_activity);
        statusBarMode(true);
        initView();
        initListener();
    }

    @Override
    public boolean allowAttachTopView() {
        return false;
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passes the inverse of the theme's dark-mode flag, so the status bar setting follows the
        // current light or dark theme.
        StatusBarUtils.setStatusBarDarkMode(this, !ThemeUtils.isDarkMode(this), true);
    }

    private void initListener() {
        ll_low.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The choice is saved at once, before the highlight changes; there is no separate
                // confirm step.
                setVideoResolution(ResolutionType.RESOLUTION_240);
                selectResolutionOption(BeemSettingActivity.this, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setVideoResolution(ResolutionType.RESOLUTION_360);
                selectResolutionOption(BeemSettingActivity.this, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_high.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setVideoResolution(ResolutionType.RESOLUTION_720);
                selectResolutionOption(BeemSettingActivity.this, 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing undoes nothing, since every option tap has already written its value to
                // the store.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Clears all three views before activating one, so exactly one option shows as selected; an
     * index outside 0 to 2 makes List.get throw IndexOutOfBoundsException.
     */
    private void initSelector(int index) {
        for (TextView textView : selectors) {
            textView.setActivated(false);
        }
        selectors.get(index).setActivated(true);
    }

    private void initView() {
        ll_low = findViewById(R.id.ll_low);
        ll_standard = findViewById(R.id.ll_standard);
        ll_high = findViewById(R.id.ll_high);
        selectors = new ArrayList<>();
        selectors.add(ll_low);
        selectors.add(ll_standard);
        selectors.add(ll_high);

        String meetingResolution = KeyValueStore.getDefault().getString("meeting_resolution");
        // An empty stored value counts as no choice yet: the 360 content is saved so later reads
        // find it, and option 1 is marked.
        if (meetingResolution.isEmpty()) {
            KeyValueStore.getDefault().putString("meeting_resolution", ResolutionType.RESOLUTION_360.getContent());
            initSelector(1);
        } else if (meetingResolution.equals(ResolutionType.RESOLUTION_720.getContent())) {
            initSelector(2);
        } else if (meetingResolution.equals(ResolutionType.RESOLUTION_360.getContent())) {
            initSelector(1);
        } else {
            // Any other stored string, the 240 content or an unrecognised value, falls back to
            // marking the low option.
            initSelector(0);
        }
    }

    /// 0 is low, 1 is standard, 2 is high.
    public static void selectResolutionOption(BeemSettingActivity activity, int index) {
        activity.initSelector(index);
    }

    public void setVideoResolution(ResolutionType resolution) {
        // Stores the enum's content string, the same form that initView compares against when it
        // restores the selection.
        KeyValueStore.getDefault().putString("meeting_resolution", resolution.getContent());
    }
}
