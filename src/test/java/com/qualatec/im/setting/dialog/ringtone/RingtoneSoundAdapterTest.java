package com.qualatec.im.setting.dialog.ringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util5.AppContext;
import config.BaseLibConfig;
import ringtone.RingtoneItem;
import router.RouteNavigator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RingtoneSoundAdapterTest {

    @Test
    public void loadedRowsPastThePlaceholderAreAnnouncedAsInserted() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored ringtone is read from the signed-in user's preferences file, as BeemApp sets
        // it up.
        MMKV.initialize(app);
        BaseLibConfigProvider.getInstance().setConfig(new BaseLibConfig.Builder().setAppKey("test").build());
        AppContext.getInstance().setApplication(app);
        RouteNavigator.init(app);
        List<RingtoneItem> list = new ArrayList<>();
        list.add(new RingtoneItem("", "", false));
        RingtoneSoundAdapter adapter = new RingtoneSoundAdapter(app, list, "1", false);
        int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        adapter.replaceItems(Arrays.asList(new RingtoneItem("None", "", false),
                new RingtoneItem("Default", "content://settings/system/notification_sound", false),
                new RingtoneItem("Bell", "content://media/internal/audio/media/7", false)));

        assertArrayEquals(new int[] {1, 2}, inserted);
    }

    /** Once the sounds have loaded, the first row shows a sound, not the loading spinner. */
    @Test
    public void firstRowAfterLoadingIsASoundRow() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        BaseLibConfigProvider.getInstance().setConfig(new BaseLibConfig.Builder().setAppKey("test").build());
        AppContext.getInstance().setApplication(app);
        RouteNavigator.init(app);
        Context context = new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light);
        List<RingtoneItem> list = new ArrayList<>();
        list.add(new RingtoneItem("", "", false));
        RingtoneSoundAdapter adapter = new RingtoneSoundAdapter(context, list, "1", false);
        adapter.setLoading(true);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        layout(recyclerView);

        adapter.setLoading(false);
        adapter.replaceItems(Arrays.asList(new RingtoneItem("None", "", false),
                new RingtoneItem("Default", "content://settings/system/notification_sound", false)));
        layout(recyclerView);

        assertTrue(recyclerView.findViewHolderForAdapterPosition(0) instanceof RingtoneSoundViewHolder);
    }

    private static void layout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }
}
