package com.qualatec.im.group.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.databinding.RcMentionListItemBinding;
import com.qualatec.im.conversation.databinding.RcMentionSelectActivityBinding;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.db.converter.WorkDatabaseManager;

/**
 * Picks one member of a group to @mention. The caller starts it for a result with the group id
 * under EXTRA_GROUP_ID; the picked member comes back under EXTRA_USER_ID and EXTRA_USER_NAME.
 * Members are listed by the first letter of their name (the side bar jumps to a letter) and the
 * edit box filters them by name.
 */
public class GroupMemberMentionActivity extends BaseActivity {

    public static final String EXTRA_GROUP_ID = "targetId";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_USER_NAME = "name";

    public RcMentionSelectActivityBinding binding;
    public final List<ContactGroupMemberInfo> allMembers = new ArrayList<>();
    public final MemberAdapter adapter = new MemberAdapter();
    public String groupId;

    public static void startForResult(android.app.Activity activity, String groupId, int requestCode) {
        Intent intent = new Intent(activity, GroupMemberMentionActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RcMentionSelectActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);

        binding.rcBtnCancel.setOnClickListener(v -> finish());
        binding.rcList.setAdapter(adapter);
        binding.rcList.setOnItemClickListener((parent, view, position, id) -> onMemberPicked(adapter.getItem(position)));
        binding.rcSidebar.setTextView(binding.rcPopupBg);
        binding.rcSidebar.setOnTouchingLetterChangedListener(this::scrollToLetter);
        binding.rcEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyFilter(s == null ? "" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }
        WorkDatabaseManager.getInstance().getGroupMemberDao().observeActiveMembers(groupId).observe(this, this::onMembersLoaded);
    }

    public final void onMembersLoaded(List<ContactGroupMemberInfo> members) {
        allMembers.clear();
        if (members != null) {
            allMembers.addAll(members);
        }
        Collections.sort(allMembers, (a, b) -> {
            String la = letterOf(a);
            String lb = letterOf(b);
            // "#" (names that start with no letter) sorts after Z.
            if (!la.equals(lb)) {
                if ("#".equals(la)) {
                    return 1;
                }
                if ("#".equals(lb)) {
                    return -1;
                }
                return la.compareTo(lb);
            }
            return spellingOf(a).compareTo(spellingOf(b));
        });
        applyFilter(binding.rcEditText.getText() == null ? "" : binding.rcEditText.getText().toString());
    }

    public final void applyFilter(String query) {
        String key = query.trim().toLowerCase(Locale.ROOT);
        List<ContactGroupMemberInfo> shown = new ArrayList<>();
        for (ContactGroupMemberInfo member : allMembers) {
            if (key.isEmpty() || nameOf(member).toLowerCase(Locale.ROOT).contains(key)
                    || spellingOf(member).contains(key)) {
                shown.add(member);
            }
        }
        adapter.setMembers(shown);
    }

    public final void scrollToLetter(String letter) {
        int position = adapter.getPositionForLetter(letter);
        if (position >= 0) {
            binding.rcList.setSelection(position);
        }
    }

    public final void onMemberPicked(ContactGroupMemberInfo member) {
        if (member == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_USER_ID, member.getUserId());
        data.putExtra(EXTRA_USER_NAME, nameOf(member));
        setResult(RESULT_OK, data);
        finish();
    }

    /** The group nickname when set, otherwise the member's own display name. */
    public static String nameOf(ContactGroupMemberInfo member) {
        if (!TextUtils.isEmpty(member.getGroupNickName())) {
            return member.getGroupNickName();
        }
        String name = member.getDisplayName();
        return name == null ? "" : name;
    }

    public static String spellingOf(ContactGroupMemberInfo member) {
        String spelling = !TextUtils.isEmpty(member.getGroupNickName()) ? member.getGroupNickNameSpelling() : member.getNameSpelling();
        if (TextUtils.isEmpty(spelling)) {
            spelling = nameOf(member);
        }
        return spelling.toLowerCase(Locale.ROOT);
    }

    public static String letterOf(ContactGroupMemberInfo member) {
        String spelling = spellingOf(member);
        if (!spelling.isEmpty()) {
            char first = Character.toUpperCase(spelling.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }

    public final class MemberAdapter extends BaseAdapter {
        public final List<ContactGroupMemberInfo> members = new ArrayList<>();

        public void setMembers(List<ContactGroupMemberInfo> list) {
            members.clear();
            members.addAll(list);
            notifyDataSetChanged();
        }

        public int getPositionForLetter(String letter) {
            for (int i = 0; i < members.size(); i++) {
                if (letterOf(members.get(i)).equalsIgnoreCase(letter)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public ContactGroupMemberInfo getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RcMentionListItemBinding item;
            if (convertView == null) {
                item = RcMentionListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (RcMentionListItemBinding) convertView.getTag();
            }
            ContactGroupMemberInfo member = members.get(position);
            String letter = letterOf(member);
            // The letter heads the first member of each letter.
            boolean firstOfLetter = position == 0 || !letter.equals(letterOf(members.get(position - 1)));
            item.letter.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
            item.letter.setText(letter);
            item.rcUserName.setText(nameOf(member));
            Context context = parent.getContext();
            Glide.with(context).load(member.getPortraitUri()).placeholder(R.drawable.rc_cs_default_portrait)
                    .into(item.rcUserPortrait);
            return item.getRoot();
        }
    }
}
