/*
 * Supplies an adapter-backed view with one image cell per quick emoji, taking the count and
 * drawables from the QuickEmojiManager singleton, which the constructor initializes before any
 * getCount call. getView reuses convertView and its tagged ViewHolder so the image view is looked
 * up only when a cell is first inflated.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.rongcloud.sealmeeting.R;
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.QuickEmojiManager;

public class QuickEmojiAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public QuickEmojiAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        QuickEmojiManager.INSTANCE.init(context);
    }
    @Override
    public int getCount() {
        return QuickEmojiManager.INSTANCE.getEmojiCount();
    }

    /**
     * No item objects or distinct ids are exposed; getItem returns null and every id is 0, so
     * callers work with positions.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            // Inflating with a null root means the inflater ignores the layout params declared on
            // the item layout's root.
            convertView = mLayoutInflater.inflate(
                    R.layout.common_business_ext_emoji_item, null);
            holder.emojiIV = (ImageView) convertView
                    .findViewById(R.id.rc_ext_emoji_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The drawable is fetched by position on every call, including for recycled cells.
        Drawable drawable = QuickEmojiManager.INSTANCE.getEmojiDrawable(mContext,position);
        holder.emojiIV.setImageDrawable(drawable);
        return convertView;
    }

    public static class ViewHolder {
        ImageView emojiIV;
    }
}
