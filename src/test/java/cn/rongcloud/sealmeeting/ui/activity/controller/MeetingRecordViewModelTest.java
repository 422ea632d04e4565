package cn.rongcloud.sealmeeting.ui.activity.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util5.AppContext;
import cn.rongcloud.sealmeeting.bean.repo.UserRecordParamRepo;
import cn.rongcloud.sealmeeting.net.client.ModelClient;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.resultBean.Result;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A record command goes to the meeting server once per user request: a second tap while the first
 * is pending, or a tap with no network, sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingRecordViewModelTest {
    /** Counts the start requests; their answers never arrive, so each stays pending. */
    private static class CountingMeetingModel extends MeetingModel {
        int starts;

        CountingMeetingModel() {
            super(new RetrofitClient(RuntimeEnvironment.getApplication(), "http://localhost/"));
        }

        @Override
        public LiveData<Result<UserRecordParamRepo>> startRecordMeeting(String meetingId, String userId) {
            starts++;
            return new MutableLiveData<>();
        }
    }

    private CountingMeetingModel model;
    private Application oldApplication;
    private Object oldModel;
    private Object oldInit;
    private MeetingRecordViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        model = new CountingMeetingModel();
        oldApplication = AppContext.getInstance().getApplication();
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication());
        oldModel = swap("meetingModel", model);
        oldInit = swap("isInit", true);
        viewModel = new MeetingRecordViewModel();
    }

    @After
    public void tearDown() throws Exception {
        viewModel.onCleared();
        swap("meetingModel", oldModel);
        swap("isInit", oldInit);
        AppContext.getInstance().setApplication(oldApplication);
    }

    @Test
    public void aSecondTapWhileTheStartIsPendingSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        viewModel.startRecord("m1", 0);
        viewModel.startRecord("m1", 0);

        assertEquals(1, model.starts);
    }

    @Test
    public void aTapWithNoNetworkSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setDefaultNetworkActive(false);

        viewModel.startRecord("m1", 0);

        assertEquals(0, model.starts);
    }

    private static Object swap(String name, Object value) throws Exception {
        Field field = ModelClient.class.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(ModelClient.getInstance());
        field.set(ModelClient.getInstance(), value);
        return old;
    }
}
