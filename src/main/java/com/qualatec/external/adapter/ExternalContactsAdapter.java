/*
 * Renders external contacts as list rows showing a display name, an optional "@" organization
 * short name, a portrait and a delete button. The owning fragment wires it through
 * setTouchCallBack, setActionListener and setSearchKeyword. When a keyword is set, each row
 * highlights the first case-insensitive match in its name. A delete click hands the row's entity
 * to the action listener and then closes the row's swipe, so setTouchCallBack must be called
 * before any delete click.
 */
package com.qualatec.external.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contacts.R;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.imkit.widget.BeemItemTouchCallBack;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import di.k_2;

import h1.PortraitUrlBuilder;

import mi.h_2;

public class ExternalContactsAdapter extends BaseAdapter<ExternalContactInfoEntity>
        implements BeemItemTouchCallBack.OnItemMoveListener {

    /**
     * Used to inflate rows and to read the current user id while binding.
     */
    public Context context;
    public BeemItemTouchCallBack touchCallBack;
    public ItemActionListener actionListener;
    /**
     * Null or empty means names are shown without highlighting.
     */
    public String searchKeyword;

    public ExternalContactsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

    }

    /**
     * Called from the delete button with the bound entity and the holder's position at the moment
     * of the click.
     */
    public interface ItemActionListener<T> {
        void onItemAction(View view, T t, int position);
    }



    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        final ExternalContactInfoEntity item = dataList.get(position);
        String name = item.getName();
        // Another user's local name, when set, replaces the name; the current user's own entry
        // keeps getName. For example, "Bob Stone" with local name "Bob (supplier)" shows as "Bob
        // (supplier)".
        String userId = UserCacheInfoManager.getInstance(context).getCurrentUserId();
        if (!TextUtils.equals(item.getExternalUserId(), userId)) {
            if (!TextUtils.isEmpty(item.getLocalName())){
                name = item.getLocalName();
            }
        }
        // Kept as plain text so the default portrait is built from the name without any span.
        String nameString = name;
        if (TextUtils.isEmpty(searchKeyword)) {
            holder.setText(R.id.tv_user_name, name);
        } else {
            SpannableString strName = new SpannableString(name);
            // The match ignores case and is made on the name itself, and only the first
            // occurrence is coloured. For example, name "Alice Lee" with keyword "lee" gives index
            // 6, so characters 6 to 9 are coloured.
            int index = -1;
            // If the keyword is longer than the name, the loop never runs and index stays -1, so
            // the plain name is shown.
            for (int i = 0; i + searchKeyword.length() <= name.length(); i++) {
                if (name.regionMatches(true, i, searchKeyword, 0, searchKeyword.length())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text inserted at
                // either edge.
                strName.setSpan(new ForegroundColorSpan(Color.parseColor("#3370FE")),
                        index, index + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setSpannedText(R.id.tv_user_name, strName);
            } else {
                holder.setText(R.id.tv_user_name,name);
            }
        }
        String shortName = item.getShortName();
        // Visibility is set on every bind because holders are reused; otherwise a row could show a
        // previous contact's short name.
        holder.setVisible(R.id.tv_org_shortname, !TextUtils.isEmpty(shortName));
        if (!TextUtils.isEmpty(shortName)) {
            holder.setText(R.id.tv_org_shortname, "@" + shortName);
        }

        ImageView view = (ImageView) holder.getView(R.id.iv_user_portrait);
        if (!TextUtils.isEmpty(item.getPortraitUri()) && item.getPortraitUri().startsWith("http")) {
            Glide.with(view)
                    .load(item.getPortraitUri())
                    .placeholder(R.mipmap.ic_detault_header_place_holder)
                    .apply(h_2.o0(new k_2()))
                    .into(view);
        } else {
            // Clearing cancels any Glide load still pending for a reused view, which could
            // otherwise overwrite the default portrait set next.
            Glide.with(view).clear(view);
            view.setImageBitmap(PortraitUrlBuilder.createDefaultPortrait(item.getExternalUserId(), nameString));
        }

        // The listener is replaced on each bind so it captures this row's item.
        holder.getView(R.id.btn_external_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onItemAction(view, item, holder.getPosition());
                }

                // The swipe is closed whether or not a listener is set.
                touchCallBack.closeSwipe(holder);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN reaches the callback, whose result decides whether the event is
                // consumed; other actions return false so click handling still sees them.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (touchCallBack != null) {
                        return touchCallBack.handleTouchDown(holder);
                    }
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the root's layout_ attributes are dropped, so the LayoutManager's
        // default layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_external_contact, null);
        ContactViewHolder contactViewHolder = new ContactViewHolder(context, view);
        return contactViewHolder;
    }

    public void setTouchCallBack(BeemItemTouchCallBack touchCallBack) {
        this.touchCallBack = touchCallBack;
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    public static class ContactViewHolder extends ViewHolder {
        public TextView shortNameView;

        public TextView userNameView;

        public CircleImageView portraitView;

        public ImageView deleteButton;

        public ContactViewHolder(Context ctx, View itemView) {
            super(ctx, itemView);
            userNameView = itemView.findViewById(R.id.tv_user_name);
            shortNameView = itemView.findViewById(R.id.tv_org_shortname);
            deleteButton = itemView.findViewById(R.id.btn_external_contact_delete);
            portraitView = itemView.findViewById(R.id.iv_user_portrait);
        }
    }
}
