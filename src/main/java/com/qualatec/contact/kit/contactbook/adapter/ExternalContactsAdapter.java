/*
 * Binds external contacts from the inherited data list into swipeable rows that each have a name,
 * a portrait and a delete button. When a keyword is set, the first case-insensitive match in the
 * name is coloured. Deleting and swipe state go through two collaborators set from outside: the
 * delete listener receives the tapped contact and its current adapter position, and the touch
 * callback is told to reset the row after a delete tap, or to close an earlier open row when a new
 * touch starts. Row views are reached by id through the base holder's getView, setText and
 * setSpannableText helpers.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.imkit.widget.BeemItemTouchCallBack;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ExternalContactsAdapter extends BaseAdapter<ExternalContactInfoEntity> implements BeemItemTouchCallBack.OnItemMoveListener {

    public Context context;
    public OnDeleteClickListener deleteListener;
    /**
     * Optional; when null, delete taps and touches leave swipe state alone.
     */
    public BeemItemTouchCallBack touchCallback;
    /**
     * Null or empty means names are shown without any highlight.
     */
    public String keyword;

    public ExternalContactsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_external_contact, null);
        return new ExternalContactViewHolder(context, inflate);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExternalContactInfoEntity contact = data.get(position);
        String displayName = contact.getDisplayName();
        if (TextUtils.isEmpty(keyword)) {
            holder.setText(R.id.tv_user_name, displayName);
        } else {
            SpannableString spannableString = new SpannableString(displayName);
            int start = -1;
            // Same matching as the search adapter: the first index where the keyword matches
            // ignoring case, for example "Bob Lee" with "lee" colours characters 4 to 7.
            for (int i = 0; i + keyword.length() <= displayName.length(); i++) {
                if (displayName.regionMatches(true, i, keyword, 0, keyword.length())) {
                    start = i;
                    break;
                }
            }
            if (start != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3370FE"));
                spannableString.setSpan(span, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.setSpannableText(R.id.tv_user_name, spannableString);
            } else {
                holder.setText(R.id.tv_user_name, displayName);
            }
        }

        // The portrait id is looked up through the base holder and cast so Glide and
        // setImageBitmap can use it.
        ImageView portraitView = (ImageView) holder.getView(R.id.iv_user_portrait);
        if (!TextUtils.isEmpty(contact.getPortraitUri()) && contact.getPortraitUri().startsWith("http")) {
            Glide.with(portraitView)
                    .load(contact.getPortraitUri())
                    .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(portraitView);
        } else {
            // Clears any Glide request on this recycled view first, so a remote image requested
            // for an earlier contact cannot arrive later and cover the generated avatar.
            Glide.with(portraitView).clear(portraitView);
            // The generated avatar is keyed on the external user id, not an internal one.
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(contact.getExternalUserId(), displayName);
            portraitView.setImageBitmap(bitmap);
        }

        View deleteView = holder.getView(R.id.btn_external_contact_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // getAbsoluteAdapterPosition is read at tap time, so the index reflects
                    // inserts or removals since binding; RecyclerView returns NO_POSITION (-1) if
                    // the row is no longer bound.
                    deleteListener.onDeleteClick(v, contact, holder.getAbsoluteAdapterPosition());
                }
                // Runs after the listener, so the swiped row closes whether or not a delete
                // listener is set.
                if (touchCallback != null)
                    touchCallback.resetScroll(holder);
            }
        });

        // Only ACTION_DOWN is checked, and the callback's result decides whether that touch is
        // consumed; every other event returns false so clicks and swipes still reach the row.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (touchCallback != null)
                        return touchCallback.closePreviousItem(holder);
                }
                return false;
            }
        });
    }

    public void setTouchCallback(BeemItemTouchCallBack callBack) {
        touchCallback = callBack;
    }

    public void setDeleteListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Declared generic but stored raw in deleteListener, so the item arrives as the
     * ExternalContactInfoEntity bound to that row.
     */
    public interface OnDeleteClickListener<T> {
        void onDeleteClick(View view, T item, int position);
    }

    /**
     * Looks up the row's views by id, while onBindViewHolder reaches them through getView rather
     * than these fields.
     */
    public static class ExternalContactViewHolder extends ViewHolder {

        public TextView nameView;
        public TextView shortNameView;
        public ImageView deleteButton;
        public CircleImageView portraitView;


        public ExternalContactViewHolder(Context context, @NonNull View itemView) {
            super(context, itemView);
            nameView = itemView.findViewById(R.id.tv_user_name);
            shortNameView = itemView.findViewById(R.id.tv_org_shortname);
            deleteButton = itemView.findViewById(R.id.btn_external_contact_delete);
            portraitView = itemView.findViewById(R.id.iv_user_portrait);
        }
    }
}
