package app.emoji;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.tencent.mmkv.MMKV;

import config.BaseLibConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Picked emoji go to the front of the history tab without duplicates, at most 28 of them, and the
 * board has one list per tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiHistoryManagerTest {

    @Test
    public void keepsNewestFirstWithoutDuplicates() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        BaseLibConfigProvider.getInstance().setConfig(new BaseLibConfig.Builder().setAppKey("test").build());

        List<String> smileys = EmojiAnimationRegistry.INSTANCE.getEmojis().get(EmojiTab.SMILEYS_PEOPLE);
        EmojiHistoryManager.INSTANCE.addToHistory(smileys.subList(0, 30));
        EmojiHistoryManager.INSTANCE.addToHistory(Arrays.asList(smileys.get(5), smileys.get(40)));

        List<String> history = new ArrayList<>(EmojiAnimationRegistry.getTabs().get(EmojiTab.HISTORY));
        assertEquals(28, history.size());
        assertEquals(Arrays.asList(smileys.get(5), smileys.get(40), smileys.get(0)), history.subList(0, 3));
        assertEquals(28, EmojiHistoryManager.INSTANCE.getTabCount(EmojiTab.HISTORY));
        assertEquals(EmojiTab.values().length, EmojiAnimationRegistry.INSTANCE.getEmojis().size());
    }
}
