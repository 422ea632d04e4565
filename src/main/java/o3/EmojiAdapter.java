package o3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvelix.imageeditlibrary.editimage2.EmojiSelectDialog;
import com.xinlan.imageeditlibrary.R;

import java.util.Collections;
import java.util.List;

import app.emoji.EmojiAnimationRegistry;
import app.emoji.EmojiTab;

/**
 * The emoji grid of the image editor's emoji dialog. The type is the dialog's category 0..7: the
 * board's categories after its history tab (smileys & people .. flags). A click hands the emoji to
 * the listener.
 */
public class EmojiAdapter extends BaseAdapter {

    private final Context context;
    private final EmojiSelectDialog.EmojiSelectListener listener;
    private List<String> emojis = Collections.emptyList();

    public EmojiAdapter(Context context, int type, EmojiSelectDialog.EmojiSelectListener listener) {
        this.context = context;
        this.listener = listener;
        loadType(type);
    }

    /** Shows the given category. */
    public void setType(int type) {
        loadType(type);
        notifyDataSetChanged();
    }

    private void loadType(int type) {
        List<String> list = EmojiAnimationRegistry.INSTANCE.getEmojis().get(EmojiTab.fromIndex(type + 1));
        emojis = list == null ? Collections.<String>emptyList() : list;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public String getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.imageeditlibrary_dialog_emoji_select_item, parent, false);
        TextView emojiView = view.findViewById(R.id.rc_ext_emoji_item);
        final String emoji = emojis.get(position);
        emojiView.setText(emoji);
        emojiView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiClick(emoji);
            }
        });
        return view;
    }
}
