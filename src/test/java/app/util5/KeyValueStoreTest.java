package app.util5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.tencent.mmkv.MMKV;

import config.BaseLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Values are kept per store name, a blank name is the default store, and a new KeyValueStore over
 * the same name reads what the first one wrote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyValueStoreTest {

    @Test
    public void storesValuesPerName() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        // The stores' cipher key starts from the app key that BeemApp configures.
        BaseLibConfigProvider.getInstance().setConfig(new BaseLibConfig.Builder().setAppKey("test").build());

        KeyValueStore.getInstance("prefs").putInt("count", 3);
        KeyValueStore.getDefault().putString("name", "ada");

        assertEquals(3, new KeyValueStore("prefs").getInt("count"));
        assertEquals(7, KeyValueStore.getInstance("other").getIntOrDefault("count", 7));
        assertSame(KeyValueStore.getDefault(), KeyValueStore.getInstance(" "));
        assertEquals("ada", KeyValueStore.getInstance("").getString("name"));
    }
}
