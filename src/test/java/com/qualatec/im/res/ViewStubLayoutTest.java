package com.qualatec.im.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.qualatec.rtc.meetingkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/**
 * A ViewStub names the layout it inflates: the raise-hand stub of a meeting video tile inflates
 * the tip whose image the tile's code finds after ViewStub.inflate().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewStubLayoutTest {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void raiseHandStubInflatesTheTip() throws Exception {
        int layout = stubLayout(R.layout.meeting_video_view_wrapper, R.id.raise_hand_tips_stub);
        assertEquals(R.layout.meeting_hand_raise_tips, layout);

        FrameLayout parent = new FrameLayout(context);
        ViewStub stub = new ViewStub(context, layout);
        parent.addView(stub);
        View inflated = stub.inflate();
        assertNotNull(inflated.findViewById(R.id.iv_raise_hand_tips));
    }

    @Test
    public void meetingStubInflatesTheHandList() throws Exception {
        assertEquals(R.layout.meeting_hand_raise_layout,
                stubLayout(R.layout.activity_meeting, R.id.raise_hand_tips_stub));
    }

    /** The android:layout of the ViewStub with the given id in the compiled layout. */
    private int stubLayout(int parentLayout, int stubId) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(parentLayout)) {
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "ViewStub".equals(parser.getName())
                        && parser.getAttributeResourceValue(ANDROID_NS, "id", 0) == stubId) {
                    return parser.getAttributeResourceValue(ANDROID_NS, "layout", 0);
                }
            }
        }
        return 0;
    }
}
