/*
 * Keeps recently used emoji strings as one JSON array in a key-value store of its own, with one
 * shared instance created by a lazily loaded holder class. Reading parses the stored text with the
 * shared Gson instance, and saving writes the whole list back.
 */
package app.util5;

import android.text.TextUtils;

import com.qualatec.baselib.net.RetrofitUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EmojiHistory {

    public final KeyValueStore instance = KeyValueStore.getInstance("emoji_history");

    public static final class InstanceHolder{
        public static final EmojiHistory instance = new EmojiHistory();
    }
    public static EmojiHistory getInstance(){
        return EmojiHistory.InstanceHolder.instance;
    }


    public List<String> getEmojiHistory(){
        String emojiHistoryData = instance.getStringOrDefault("text_emoji_history_key", "");
        if(!TextUtils.isEmpty(emojiHistoryData)){
            List<String> emojiList = RetrofitUtil.sGson.fromJson(emojiHistoryData, new TypeToken<List<String>>() {}.getType());
            return emojiList;
        }
        return new ArrayList<>(1);
    }

    public void saveEmojiHistory(List<String> emojiList){
        // A null or empty list is ignored, so saving an empty list never overwrites the stored
        // history.
        if(emojiList == null || emojiList.size() == 0){
            return;
        }
        String json = RetrofitUtil.sGson.toJson(emojiList);
        instance.putString("text_emoji_history_key", json);
    }

}
