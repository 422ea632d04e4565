package cn.rongcloud.sealmeeting.net.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.qualatec.baselib.net.RetrofitClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ControlModelTest {

    /** Keeps each call the service builds (without sending it), so its request can be read. */
    private final List<Call<?>> calls = new ArrayList<>();

    private ControlModel model() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://meeting.test/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit r) {
                        Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
                        return new CallAdapter<Object, Object>() {
                            @Override
                            public Type responseType() {
                                return body;
                            }

                            @Override
                            public Object adapt(Call<Object> call) {
                                calls.add(call);
                                return null;
                            }
                        };
                    }
                })
                .build();
        return new ControlModel(new RetrofitClient(ApplicationProvider.getApplicationContext(), "http://meeting.test/") {
            @Override
            public <T> T createService(Class<T> service) {
                return retrofit.create(service);
            }
        });
    }

    @Test
    public void controlCallsGoToTheMeetingsPath() {
        ControlModel model = model();
        model.cancelSpeaker("m42", "u1");
        model.transferHost("m42", "u1");

        assertEquals("/meeting/v1/control/m42/unSetSpeaker", calls.get(0).request().url().encodedPath());
        assertEquals("/meeting/v1/control/m42/transferHost", calls.get(1).request().url().encodedPath());
    }
}
