/*
 * Shows group members in a RecyclerView as a letter-grouped, searchable selection list. setItems
 * copies the given models, then sortItems fills each contact's show name, photo URI and index
 * letter and sorts the list so letters follow the sidebar letter order and "#" entries come last.
 * Binding colors the item's filter text inside the name, shows a letter header only on the first
 * row of each letter group, and shows or hides the selection icon by select mode. Outside
 * secret-chat mode a click toggles the selection state, and the new state is reported to the
 * registered listener.
 */
package com.qualatec.im.selectmember.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.GroupMemberContacts;
import com.qualatec.im.conversation.model.SelectContactInfo;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.protocol.contacts.utils.ContactNameUtils;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import selectmode.SelectMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberViewHolder> {
    private List<SelectModel<?>> items;
    /**
     * Index letters in display order, loaded from the sidebar letter array on the first sort that
     * finds it empty; both the sort order and which letters get their own group depend on its
     * contents.
     */
    private List<String> sectionLetters;
    private Context context;
    private GroupMemberItemClickListener itemClickListener;
    /**
     * Chooses between secret-chat mode, where a tap only reports and no selection icon is shown,
     * and toggle-selection mode.
     */
    private SelectMode selectMode;

    public GroupMemberAdapter(Context context, SelectMode selectMode) {
        this.context = context;

        this.selectMode = selectMode;
        items = new ArrayList<>();
    }


    /**
     * Orders two index letters by their position in sectionLetters, e.g. with A before C,
     * compareLetters("A", "C") is negative. Letters equal ignoring case give 0, and if either
     * letter is not in the list the result is -1.
     */
    private int compareLetters(String s1, String s2) {
        if (s1.equalsIgnoreCase(s2)) {
            return 0;
        }

        if (sectionLetters.contains(s1) && sectionLetters.contains(s2)) {
            return sectionLetters.indexOf(s1) - sectionLetters.indexOf(s2);
        }

        return -1;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the screen only
     * after a notify call.
     */
    public List<SelectModel<?>> getItems() {
        return items;
    }

    /**
     * Runs only when the first item holds a SelectContactInfo, and then casts every item to that
     * type, so the list must not mix data types. It fills the show name, photo URI and first char
     * that onBindViewHolder and the section lookups read, so it must run before any bind.
     */
    private void sortItems() {
        if (items == null || items.size() == 0) {
            return;
        }

        if (sectionLetters == null || sectionLetters.size() == 0) {
            sectionLetters = Arrays.asList(context.getResources().getStringArray(R.array.sidebar_letter_all));
        }

        if (items.get(0).getData() instanceof SelectContactInfo) {
            ContactNameUtils contactNameUtils = ContactNameUtils.getInstance();

            String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
            for (int i = 0; i < items.size(); i++) {
                SelectContactInfo contactInfo = (SelectContactInfo) items.get(i).getData();
                String name = contactInfo.getContactUserInfo().getLocalName();
                // The current user always shows under the account name, even when a local name is
                // set; other members use their local name whenever it is not empty.
                if (TextUtils.isEmpty(name) || contactInfo.getContactUserInfo().getUserId().equals(currentUserId)) {
                    name = contactInfo.getContactUserInfo().getName();
                }

                String photoUri = contactInfo.getContactUserInfo().getPortraitUri();
                // Any URI not starting with http, including an empty one, is replaced by a
                // generated avatar URI built from the user id and the chosen name.
                if (TextUtils.isEmpty(photoUri) || !photoUri.startsWith("http")) {
                    photoUri = AvatarUtils.getOrCreateAvatarUri(context, contactInfo.getContactUserInfo().getUserId(), name);
                }

                contactInfo.getContactUserInfo().setShowName(name);
                contactInfo.getContactUserInfo().setPhotoUri(photoUri);

                // Takes the first character of the spelled first-char string for the name, after
                // trimming, upper-cased; e.g. a result of " zhang" gives "Z".
                String sortStr = contactNameUtils.getSellingFirstChar(name).trim().substring(0, 1).toUpperCase();

                // Characters that are not in sectionLetters, such as digits, are filed under "#".
                if (sectionLetters.contains(sortStr)) {
                    contactInfo.getContactUserInfo().setFirstChar(sortStr);
                } else {
                    contactInfo.getContactUserInfo().setFirstChar("#");
                }
            }


            Collections.sort(items, new Comparator<SelectModel<?>>() {
                @Override
                public int compare(SelectModel<?> o1, SelectModel<?> o2) {
                    // Entries filed under "#" go after all letters
                    String item1Letter = ((SelectContactInfo) o2.getData()).getContactUserInfo().getFirstChar();
                    // item1Letter holds o2's letter and item2Letter holds o1's, so returning -1
                    // when only o2 is "#" puts o1 first, and returning 1 when only o1 is "#" puts
                    // o1 last.
                    String item2Letter = ((SelectContactInfo) o1.getData()).getContactUserInfo().getFirstChar();
                    if ("#".equals(item1Letter) && "#".equals(item2Letter)) {
                        return 0;
                    } else if ("#".equals(item1Letter)) {
                        return -1;
                    } else if ("#".equals(item2Letter)) {
                        return 1;
                    } else {
                        // Both are letters, so the order follows their positions in
                        // sectionLetters.
                        return compareLetters(((SelectContactInfo) o1.getData()).getContactUserInfo().getFirstChar(),
                                ((SelectContactInfo) o2.getData()).getContactUserInfo().getFirstChar());
                    }
                }

            });
        }
    }


    /**
     * Copies the given list into the adapter's own list, then sorts that copy and redraws
     * everything; the caller's list is not reordered.
     */
    public void setItems(List<SelectModel<?>> items) {
        this.items.clear();
        this.items.addAll(items);
        sortItems();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_member_item_layout, parent, false);
        return new GroupMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMemberViewHolder holder, int position) {
        if (items.get(position).getData() instanceof SelectContactInfo) {
            // The filter is matched as a substring of the show name, ignoring case, and only its
            // first occurrence is colored. E.g. name "Anna Lee" with filter "lee" gives start 5,
            // so characters 5 to 7 are colored.
            String filterString = items.get(position).getFilter();

            SelectContactInfo contactInfo = (SelectContactInfo) items.get(position).getData();
            String name = contactInfo.getContactUserInfo().getShowName();
            SpannableString spStr = new SpannableString(name);

            int start = name.toUpperCase().indexOf(filterString.toUpperCase());

            if (start != -1) {
                spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#7565D0")), start, start + filterString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(spStr);
            } else {
                holder.nameView.setText(name);
            }

            // An empty URI skips the load and leaves the image view as it was.
            if (!TextUtils.isEmpty(contactInfo.getContactUserInfo().getPhotoUri())) {
                Glide.with(context).load(contactInfo.getContactUserInfo().getPhotoUri()).into(holder.photo);
            }

            // getSectionForPosition gives this row's letter as a char code and
            // getPositionForSection gives the first row with that letter, so the header shows only
            // on the first row of each group. E.g. with letters A, A, B, row 1 maps to 'A', whose
            // first row is 0, so row 1 has no header.
            if (position == getPositionForSection(getSectionForPosition(position))) {
                holder.firstCharView.setText(contactInfo.getContactUserInfo().getFirstChar());
                holder.firstCharLayout.setVisibility(View.VISIBLE);
            } else {
                holder.firstCharLayout.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // In secret-chat mode the tap only reports the current status and does not
                    // change it.
                    if (selectMode == SelectMode.SELECT_MODE_SECRET_CHAT) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, holder.getLayoutPosition(), contactInfo.getSelectStatus());
                        }
                    } else {
                        // Other modes flip between selected and unselected, redraw the row so its
                        // icon follows, then report the new status. A TYPE_UN_CLICK item matches
                        // neither branch, so the tap changes nothing and the listener is not
                        // called.
                        if (contactInfo.getSelectStatus() == GroupMemberContacts.SelectSatus.TYPE__SELECTED) {
                            contactInfo.setSelectStatus(GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED);
                            notifyItemChanged(holder.getLayoutPosition());
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(v, holder.getLayoutPosition(), contactInfo.getSelectStatus());
                            }
                        } else if (contactInfo.getSelectStatus() == GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED) {
                            contactInfo.setSelectStatus(GroupMemberContacts.SelectSatus.TYPE__SELECTED);
                            notifyItemChanged(holder.getLayoutPosition());
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(v, holder.getLayoutPosition(), contactInfo.getSelectStatus());
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The selection icon is hidden in secret-chat mode and otherwise drawn from the
            // current status.
            if (selectMode == SelectMode.SELECT_MODE_SECRET_CHAT) {
                holder.selectStatusView.setVisibility(View.GONE);
            } else {
                holder.selectStatusView.setVisibility(View.VISIBLE);

                switch (contactInfo.getSelectStatus()) {
                    case TYPE_UN_CLICK:
                        Glide.with(context).load(R.mipmap.ic_un_click).into(holder.selectStatusView);
                        break;
                    case TYPE_UN_SELECTED:
                        Glide.with(context).load(R.mipmap.ic_unselect).into(holder.selectStatusView);
                        break;
                    case TYPE__SELECTED:
                        Glide.with(context).load(R.mipmap.ic_select).into(holder.selectStatusView);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Returns the first row whose upper-cased first char equals the given char code, or -1 if none
     * matches. It scans the whole list on each call and casts every item to SelectContactInfo.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            SelectContactInfo contactInfo = (SelectContactInfo) items.get(i).getData();
            String sortStr = contactInfo.getContactUserInfo().getFirstChar();
            char firstChar = sortStr.toUpperCase().charAt(0);

            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the char code of the row's first char as set by sortItems, e.g. 65 for "A" and 35
     * for "#".
     */
    public int getSectionForPosition(int position) {
        SelectContactInfo contactInfo = (SelectContactInfo) items.get(position).getData();
        String sortStr = contactInfo.getContactUserInfo().getFirstChar();
        return sortStr.charAt(0);
    }


    /**
     * Holds the views of one member row, looked up once when the row is inflated.
     */
    public static class GroupMemberViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout itemView;
        private ImageView photo;
        private TextView nameView;
        private ImageView selectStatusView;
        private LinearLayout firstCharLayout;
        private TextView firstCharView;

        public GroupMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            // This field hides RecyclerView.ViewHolder.itemView, so holder.itemView in
            // onBindViewHolder is the item_view layout found here, and the click listener is set
            // on it.
            this.itemView = itemView.findViewById(R.id.item_view);
            photo = itemView.findViewById(R.id.imv_group_member_item_photo);
            nameView = itemView.findViewById(R.id.tv_group_member_item_name);
            selectStatusView = itemView.findViewById(R.id.iv_group_member_item_select_status);
            firstCharLayout = itemView.findViewById(R.id.ll_firstchar_select_member);
            firstCharView = itemView.findViewById(R.id.tv_firstchar_select_member);
        }
    }

    public void setItemClickListener(GroupMemberItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Receives the clicked view, the row's layout position and the select status after any toggle.
     */
    public interface GroupMemberItemClickListener {
        void onItemClick(View view, int postion, GroupMemberContacts.SelectSatus selectSatus);
    }
}
