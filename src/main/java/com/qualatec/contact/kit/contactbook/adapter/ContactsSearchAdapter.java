/*
 * Renders contact search results and colours the first case-insensitive match of the search
 * keyword in each display name. Each result wraps either a stored ContactAndOrgUserInfo or a
 * SearchContactsResponse, and onBindViewHolder runs both through the same steps: highlighted name,
 * an @short-name team tag, and an avatar that is either loaded from an http URL or drawn from the
 * user id and name. setResults stores the keyword and merges a new result list into the old one
 * with per-row change notifications. Each view holder remembers the contact it shows, so a tap
 * hands it to the listener given to the constructor.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.core.model.SearchContactResult;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.interf.CommonUser;
import com.qualatec.im.db.interf.ContactUserMarker;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import util2.DisplayNameUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsSearchAdapter extends RecyclerView.Adapter<ContactsSearchAdapter.ContactViewHolder> {

    /**
     * Changed in place by setResults, which casts every item's data to CommonUser while merging,
     * so all results placed here need data of that kind.
     */
    public List<SearchContactResult> results = new ArrayList<>();
    public OnContactClickListener clickListener;
    /**
     * Starts empty, so before any setResults call every name matches at index 0 with a zero-length
     * span and shows no colour.
     */
    public String keyword = "";
    public Context context;

    public ContactsSearchAdapter(Context context, OnContactClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_contact_book, parent, false);
        return new ContactViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // Search rows never show the letter-group header that this shared contact layout contains.
        holder.firstCharLayout.setVisibility(View.GONE);
        // Returns early for a position the list no longer holds, leaving the row as it was apart
        // from the hidden header.
        if (position >= results.size()) return;
        SearchContactResult contactInfo = results.get(position);
        // Data of any other type leaves the name, tag and avatar as last bound and keeps the
        // previous contact on the holder.
        if (contactInfo.getData() instanceof ContactAndOrgUserInfo) {
            ContactAndOrgUserInfo item = (ContactAndOrgUserInfo) contactInfo.getData();
            String displayName = DisplayNameUtils.getDisplayName(item);
            SpannableString spannableString = new SpannableString(displayName);
            // The match ignores case and is made on the name itself. Example: name "Alice" and
            // keyword "li" give start 1 and a span from 1 to 3 covering "li". An empty keyword
            // matches at 0 with a zero-length span, so nothing is coloured.
            int start = -1;
            // The bound keeps i plus the keyword length within the name, so a keyword longer than
            // the name finds no match and the plain name is shown.
            for (int i = 0; i + keyword.length() <= displayName.length(); i++) {
                if (displayName.regionMatches(true, i, keyword, 0, keyword.length())) {
                    start = i;
                    break;
                }
            }
            if (start != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3370FE"));
                // SPAN_EXCLUSIVE_INCLUSIVE also colours text inserted right at the end of the
                // matched range.
                spannableString.setSpan(span, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.nameView.setText(spannableString);
            } else {
                holder.nameView.setText(displayName);
            }

            // Rows whose org code equals this fixed code hide the tag, and all others show "@"
            // plus the short name, for example short name "Ops" gives "@Ops".
            if (TextUtils.equals("RAUC9MVR", item.getOrgCode())) {
                holder.teamTagView.setVisibility(View.GONE);
            } else {
                holder.teamTagView.setVisibility(View.VISIBLE);
                holder.teamTagView.setText(String.format("@%s", item.getShortName()));
            }

            // Only values starting with "http" are loaded as remote images with a placeholder, and
            // anything else, including null or empty, gets an avatar generated from the user id
            // and display name.
            if (!TextUtils.isEmpty(item.getPortraitUri()) && item.getPortraitUri().startsWith("http")) {
                Glide.with(holder.logoView)
                        .load(item.getPortraitUri())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                        .into(holder.logoView);
            } else {
                // The generated bitmap also goes through Glide with the same circle crop, so both
                // avatar kinds look alike and replace any earlier request on the view.
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(item.getUserId(), displayName);
                Glide.with(holder.logoView)
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.logoView);
            }

            // Stored so the click handler set up in the holder constructor reports this contact.
            holder.setContact(item);
        } else if (contactInfo.getData() instanceof SearchContactsResponse) {
            // Same steps as the branch above, except that the tag uses getOrgShortName and the
            // avatar uses getAvatarUrl.
            SearchContactsResponse searchContactsResponse = (SearchContactsResponse) contactInfo.getData();
            String displayName = DisplayNameUtils.getDisplayName(searchContactsResponse);
            SpannableString spannableString = new SpannableString(displayName);
            int start = -1;
            for (int i = 0; i + keyword.length() <= displayName.length(); i++) {
                if (displayName.regionMatches(true, i, keyword, 0, keyword.length())) {
                    start = i;
                    break;
                }
            }
            if (start != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3370FE"));
                spannableString.setSpan(span, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.nameView.setText(spannableString);
            } else {
                holder.nameView.setText(displayName);
            }

            if (TextUtils.equals("RAUC9MVR", searchContactsResponse.getOrgCode())) {
                holder.teamTagView.setVisibility(View.GONE);
            } else {
                holder.teamTagView.setVisibility(View.VISIBLE);
                holder.teamTagView.setText(String.format("@%s", searchContactsResponse.getOrgShortName()));
            }

            if (!TextUtils.isEmpty(searchContactsResponse.getAvatarUrl()) && searchContactsResponse.getAvatarUrl().startsWith("http")) {
                Glide.with(holder.logoView)
                        .load(searchContactsResponse.getAvatarUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                        .into(holder.logoView);
            } else {
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(searchContactsResponse.getUserId(), displayName);
                Glide.with(holder.logoView)
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.logoView);
            }

            holder.setContact(searchContactsResponse);
        }

    }

    @Override
    public int getItemCount() {
        // Null is treated as empty, although the field starts as an empty list.
        return results == null ? 0 : results.size();
    }


    // Replaces rows whose user changed in place, then appends or trims the tail.
    public void setResults(List<SearchContactResult> newList, String keyword) {
        // A null keyword keeps the previous one, so a list update can be applied without changing
        // the highlight.
        if (keyword != null) {
            this.keyword = keyword;
        }
        // Null or empty input clears all rows with a full refresh.
        if (newList == null || newList.size() == 0) {
            results.clear();
            notifyDataSetChanged();
        } else {

            // i is kept after the loop and ends at the length of the shorter list, which decides
            // below whether rows are appended or trimmed.
            int i = 0;
            for (; i < newList.size(); i++) {
                if (i >= results.size()) {
                    break;
                }
                CommonUser oldUserInfo = (CommonUser) results.get(i).getData();
                CommonUser newUserInfo = (CommonUser) newList.get(i).getData();
                // Rows are compared only by user id, so a row keeping the same user is not
                // replaced even if its other fields differ; the second argument passed to
                // notifyItemChanged is a payload.
                if (!TextUtils.equals(oldUserInfo.getCommonUserId(), newUserInfo.getCommonUserId())) {
                    results.set(i, newList.get(i));
                    notifyItemChanged(i, i);
                }
            }
            // Example: 3 old rows and 5 new ones give i = 3, so rows 3 and 4 are appended and
            // notifyItemRangeInserted(3, 2) is sent.
            if (i < newList.size()) {
                results.addAll(newList.subList(i, newList.size()));
                notifyItemRangeInserted(i, results.size() - i);
            } else if (i < results.size()) {
                int oldSize = results.size();
                // After this the field holds the subList view over the previous list.
                results = results.subList(0, i);
                notifyItemRangeRemoved(i, oldSize - i);
            }
        }
    }

    /**
     * Non-static so its click handler can reach the adapter's clickListener.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoView;
        public TextView nameView;
        public TextView firstCharView;
        public LinearLayout firstCharLayout;
        public ConstraintLayout backgroundLayout;
        public TextView teamTagView;
        public ContactUserMarker contact;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            firstCharView = itemView.findViewById(R.id.tv_char);
            logoView = itemView.findViewById(R.id.iv_user_logo);
            nameView = itemView.findViewById(R.id.tv_user_name);
            firstCharLayout = itemView.findViewById(R.id.ll_firstchar);
            backgroundLayout = itemView.findViewById(R.id.ll_user_bg);
            teamTagView = itemView.findViewById(R.id.tv_search_team_tag);
            // Set once per holder and reads the contact field at tap time, so rebinding through
            // setContact changes what is reported without a new listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onContactClick(contact);
                }
            });
        }

        public void setContact(ContactUserMarker contact) {
            this.contact = contact;
        }
    }
    /**
     * Receives either kind of result data, since both are passed to setContact as
     * ContactUserMarker.
     */
    public interface OnContactClickListener {
        void onContactClick(ContactUserMarker info);
    }
}
