package com.qualatec.im.messagepreview.media;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM kit's picture pager: pictures of messages, one page each, in a ViewPager2. A subclass sets
 * the layout, fills the adapter and registers pageChangeCallback, which keeps currentMessage on the
 * page shown.
 */
public class PicturePagerActivity extends AppCompatActivity {

    protected Message currentMessage;
    protected ImageMessage imageMessage;
    protected Conversation.ConversationType conversationType;
    protected int messageId;
    protected String targetId;
    protected ViewPager2 viewPager;
    protected ImageAdapter imageAdapter;
    protected boolean firstLoad;

    protected final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (imageAdapter != null && position < imageAdapter.items.size()) {
                currentMessage = imageAdapter.items.get(position).message;
            }
        }
    };

    /** One page: the message, its thumbnail and the full picture (a local file or the remote address). */
    public static class PageItem {
        public final Message message;
        public final Uri thumbUri;
        public final Uri largeImageUri;

        public PageItem(Message message, Uri thumbUri, Uri largeImageUri) {
            this.message = message;
            this.thumbUri = thumbUri;
            this.largeImageUri = largeImageUri;
        }
    }

    /** The pages; each shows its full picture, or the thumbnail when there is none. */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<PageItem> items = new ArrayList<>();

        /** Adds the pages after the ones shown (append) or before them. */
        public void setData(List<PageItem> data, boolean append) {
            items.addAll(append ? items.size() : 0, data);
            notifyDataSetChanged();
        }

        public PageItem getItem(int position) {
            return items.get(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PageItem item = items.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(item.largeImageUri != null ? item.largeImageUri : item.thumbUri).into(image);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
