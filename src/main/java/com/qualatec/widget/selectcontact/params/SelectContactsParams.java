/*
 * Carries the options for one opening of the contact picker: which organisations, groups and chats
 * to list, the choice mode, member counts and UI texts. Callers fill a Builder through chained
 * setters and call build(), and the constructor copies each builder field through the Builder's
 * static getters. writeToParcel and the Parcel constructor handle the same fields in the same
 * order, so a field added, removed or moved must change in both places together. selectType,
 * saveSelectedOnSwitch, searchScope and callbackKey have no Builder counterpart and keep Java
 * defaults after build() until assigned directly.
 */
package com.qualatec.widget.selectcontact.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.widget.selectcontact.params.call.VoipParams;
import com.qualatec.widget.selectcontact.params.message.MessageParams;

import app.contacts2.ContactClickSource;

import java.util.Arrays;

public class SelectContactsParams implements Parcelable {

    public ContactClickSource from; //来源 从哪里进入的

    public SelectContactsParams(Parcel in) {
        int tmpFrom = in.readInt();
        // -1 marks a null source, and any other value indexes values(). Reordering the
        // ContactClickSource constants changes which source a parceled int maps back to, and an
        // index past the end throws ArrayIndexOutOfBoundsException.
        this.from = tmpFrom == -1 ? null : ContactClickSource.values()[tmpFrom];
        // Each boolean travels as a single byte, 1 or 0, and any non-zero byte reads back as true.
        this.includeDepartments = in.readByte() != 0;
        // Android's createStringArray returns null when writeStringArray was given null, so null
        // arrays survive the round trip as null.
        this.orgCode = in.createStringArray();
        this.orgName = in.createStringArray();
        this.excludeOrgCode = in.createStringArray();
        this.includeExternal = in.readByte() != 0;
        this.canSelectExternalAllMembers = in.readByte() != 0;
        this.includePrivateContacts = in.readByte() != 0;
        canSelectDepartmentAllMembers = in.readByte() != 0;
        this.conversationTypes = in.createIntArray();
        this.singleChoice = in.readByte() != 0;
        // Nested parcelables are rebuilt with their own class loaders, and a null voipParams or
        // messageParams comes back as null.
        this.voipParams = in.readParcelable(VoipParams.class.getClassLoader());
        this.messageParams = in.readParcelable(MessageParams.class.getClassLoader());
        this.conversationChannelIds = in.createStringArray();
        this.hidFirstSearchView = in.readByte() != 0;
        this.includeGroups = in.readByte() != 0;
        this.includeRecentChats = in.readByte() != 0;
        // No relation between totalMembers and existedMembers is enforced here; both ints pass
        // through as given, negatives included.
        totalMembers = in.readInt();
        this.existedMembers = in.readInt();
        teamIsolation = in.readByte() != 0;
        this.selectConversationsAllMembers = in.readByte() != 0;
        canSwitchChoiceType = in.readByte() != 0;
        this.canCreateGroup = in.readByte() != 0;
        // readString gives null back for a string written as null, so unset texts stay null after
        // the round trip.
        this.confirmBtnContent = in.readString();
        minSelectMemberCount = in.readInt();
        this.title = in.readString();
        this.hasLetterSideBar = in.readByte() != 0;
        this.subTitle = in.readString();
        this.searchHint = in.readString();
        selectLimit = in.readInt();
        // These four fields have no Builder setter, yet they are still written and read, so values
        // assigned after build() survive the parcel.
        selectType = in.readString();
        saveSelectedOnSwitch = in.readByte() != 0;
        searchScope = in.readInt();
        // callbackKey is the last value on the parcel, so anything appended to writeToParcel has
        // to be read after this line.
        callbackKey = in.readString();
    }

    /**
     * Android looks up this field by name to recreate instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates.
     */
    public static final Creator<SelectContactsParams> CREATOR = new Creator<SelectContactsParams>() {
        @Override
        public SelectContactsParams createFromParcel(Parcel in) {
            return new SelectContactsParams(in);
        }

        @Override
        public SelectContactsParams[] newArray(int size) {
            return new SelectContactsParams[size];
        }
    };

    /**
     * Copies builder state by reference, without cloning. Arrays and nested params are shared with
     * the builder, so writing into the builder's arrays after build() shows up in this object.
     */
    public SelectContactsParams(Builder builder) {
        includeDepartments = Builder.getIncludeDepartments(builder);
        this.orgCode = Builder.getOrgCode(builder);
        this.orgName = Builder.getOrgName(builder);
        this.from = Builder.getFrom(builder);
        this.excludeOrgCode = Builder.getExcludeOrgCode(builder);
        this.includeExternal = Builder.getIncludeExternal(builder);
        this.singleChoice = Builder.getSingleChoice(builder);
        this.canSelectExternalAllMembers = Builder.getCanSelectExternalAllMembers(builder);
        this.includePrivateContacts = Builder.getIncludePrivateContacts(builder);
        this.canSelectDepartmentAllMembers = Builder.getCanSelectDepartmentAllMembers(builder);
        // Read from the builder field directly because the Builder has no static getter for
        // conversationTypes.
        this.conversationTypes = builder.conversationTypes;
        this.voipParams = Builder.getVoipParams(builder);
        this.messageParams = Builder.getMessageParams(builder);
        this.conversationChannelIds = Builder.getConversationChannelIds(builder);
        this.hidFirstSearchView = Builder.getHidFirstSearchView(builder);
        this.includeGroups = Builder.getIncludeGroups(builder);
        this.includeRecentChats = Builder.getIncludeRecentChats(builder);
        this.totalMembers = Builder.getTotalMembers(builder);
        this.existedMembers = Builder.getExistedMembers(builder);
        this.teamIsolation = Builder.getTeamIsolation(builder);
        this.selectConversationsAllMembers = Builder.getSelectConversationsAllMembers(builder);
        this.canSwitchChoiceType = Builder.getCanSwitchChoiceType(builder);
        this.canCreateGroup = Builder.getCanCreateGroup(builder);
        // The Builder starts confirmBtnContent and title as "", so built params hold "" rather
        // than null unless the setters are called with null.
        this.confirmBtnContent = Builder.getConfirmBtnContent(builder);
        this.minSelectMemberCount = Builder.getMinSelectMemberCount(builder);
        this.title = Builder.getTitle2(builder);
        this.hasLetterSideBar = Builder.getHasLetterSideBar(builder);
        // subTitle and searchHint have no Builder default and stay null unless set; selectLimit
        // stays 0 unless setSelectLimit is called.
        this.subTitle = Builder.getSubTitle(builder);
        this.searchHint = Builder.getSearchHint(builder);
        this.selectLimit = Builder.getSelectLimit(builder);
    }

    /**
     * The Builder constructor never touches includeDepartments, so it is false after build()
     * unless setIncludeDepartments(true) was called.
     */
    public boolean includeDepartments;
    /**
     * null after build() unless setOrgCode was called, whereas orgName defaults to an empty array
     * in the Builder.
     */
    public String[] orgCode;
    public String[] orgName;
    public String[] excludeOrgCode;

    public int minSelectMemberCount;

    public int getMinSelectMemberCount() {
        return minSelectMemberCount;
    }

    public boolean getIncludeDepartments() {
        return includeDepartments;
    }



    /**
     * ContactClickSource.Others after build() by default. It is null only when setFrom(null) was
     * called, the field was assigned null, or the parcel carried -1.
     */
    public ContactClickSource getFrom() {
        return from;
    }

    public String[] getOrgCode() {
        return orgCode;
    }
    public String[] getOrgName() {
        return orgName;
    }
    public String[] getExcludeOrgCode() {
        return excludeOrgCode;
    }


    // 是否包含外部联系人
    public boolean includeExternal;

    public boolean getIncludeExternal() {
        return includeExternal;
    }


    public boolean canSelectExternalAllMembers;

    public boolean getCanSelectExternalAllMembers() {
        return canSelectExternalAllMembers;
    }


    // 是否包含个人通讯录
    public boolean includePrivateContacts;

    public boolean getIncludePrivateContacts() {
        return includePrivateContacts;
    }

    public boolean canSelectDepartmentAllMembers ;

    public boolean getCanSelectDepartmentAllMembers() {
        return canSelectDepartmentAllMembers;
    }

    /**
     * 指定发下类型范围
     */
    public int[] conversationTypes;

    public int[] getConversationTypes() {
        return conversationTypes;
    }

    public boolean singleChoice;

    public boolean getSingleChoice() {
        return singleChoice;
    }

    public VoipParams voipParams;

    public VoipParams getVoipParams() {
        return voipParams;
    }

    public MessageParams messageParams;

    public MessageParams getMessageParams() {
        return messageParams;
    }

    public String[] getConversationChannelIds() {
        return conversationChannelIds;
    }

    /**
     * 指定群聊可以选取的群
     */
    public String[] conversationChannelIds;

    public boolean getHidFirstSearchView() {
        return hidFirstSearchView;
    }

    /**
     * 是否隐藏一级搜索框
     */
    public boolean hidFirstSearchView;


    public boolean getIncludeGroups() {
        return includeGroups;
    }

    /**
     * 是否包含群组
     */
    public boolean includeGroups;

    public boolean getIncludeRecentChats() {
        return includeRecentChats;
    }

    /**
     * 是否包含最近聊天
     */
    public boolean includeRecentChats;

    public int getTotalMembers() {
        return totalMembers;
    }

    /**
     * 群总人数
     */
    public int totalMembers;

    public int getExistedMembers() {
        return existedMembers;
    }

    /**
     * 群内已存在的人数
     */
    public int existedMembers;

    public boolean getTeamIsolation() {
        return teamIsolation;
    }

    /**
     * 团队间是否为隔离状态, 默认不隔离（即为联通状态）
     */
    public boolean teamIsolation;


    public boolean getSelectConversationsAllMembers() {
        return selectConversationsAllMembers;
    }

    //选择会话中的所有人员
    public boolean selectConversationsAllMembers;

    public boolean getCanSwitchChoiceType() {
        return canSwitchChoiceType;
    }

    //选择类型是否可以切换
    public boolean canSwitchChoiceType;

    public boolean getCanCreateGroup() {
        return canCreateGroup;
    }

    public boolean canCreateGroup;

    public String title;

    public String getTitle() {
        return title;
    }

    public boolean hasLetterSideBar;

    public boolean getHasLetterSideBar() {
        return hasLetterSideBar;
    }

    public String confirmBtnContent;

    public String getConfirmBtnContent() {
        return confirmBtnContent;
    }


    /**
     * Leaves out includeDepartments, subTitle, searchHint, selectLimit, selectType,
     * saveSelectedOnSwitch, searchScope and callbackKey. Arrays go through Arrays.toString, which
     * prints "null" for a null array.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SelectContactsParams{");
        sb.append("from=").append(from);
        sb.append(", orgCode=").append(Arrays.toString(orgCode));
        sb.append(", orgName=").append(Arrays.toString(orgName));
        sb.append(", excludeOrgCode=").append(Arrays.toString(excludeOrgCode));
        sb.append(", includeExternal=").append(includeExternal);
        sb.append(", canSelectExternalAllMembers=").append(canSelectExternalAllMembers);
        sb.append(", includePrivateContacts=").append(includePrivateContacts);
        sb.append(", canSelectDepartmentAllMembers=").append(canSelectDepartmentAllMembers);
        sb.append(", conversationTypes=").append(Arrays.toString(conversationTypes));
        sb.append(", singleChoice=").append(singleChoice);
        sb.append(", voipParams=").append(voipParams);
        sb.append(", messageParams=").append(messageParams);
        sb.append(", conversationChannelIds=").append(Arrays.toString(conversationChannelIds));
        sb.append(", hidFirstSearchView=").append(hidFirstSearchView);
        sb.append(", includeGroups=").append(includeGroups);
        sb.append(", includeRecentChats=").append(includeRecentChats);
        sb.append(", totalMembers=").append(totalMembers);
        sb.append(", existedMembers=").append(existedMembers);
        sb.append(", teamIsolation=").append(teamIsolation);
        sb.append(", selectConversationsAllMembers=").append(selectConversationsAllMembers);
        sb.append(", canSwitchChoiceType=").append(canSwitchChoiceType);
        sb.append(", canCreateGroup=").append(canCreateGroup);
        sb.append(", title=").append(title);
        sb.append(", confirmBtnContent='").append(confirmBtnContent).append('\'');
        sb.append(", minSelectMemberCount='").append(minSelectMemberCount).append('\'');
        sb.append(", hasLetterSideBar ='").append(hasLetterSideBar).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must equal the read order of the Parcel constructor field for field. A
        // write inserted here without the matching read at the same position shifts every later
        // value.
        dest.writeInt(this.from == null ? -1 : this.from.ordinal());
        dest.writeByte(this.includeDepartments ? (byte) 1 : (byte) 0);
        dest.writeStringArray(this.orgCode);
        dest.writeStringArray(this.orgName);
        dest.writeStringArray(this.excludeOrgCode);
        dest.writeByte(this.includeExternal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSelectExternalAllMembers ? (byte) 1 : (byte) 0);
        dest.writeByte(this.includePrivateContacts ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSelectDepartmentAllMembers ? (byte) 1 : (byte) 0);
        // writeIntArray and createIntArray also carry a null array through as null.
        dest.writeIntArray(this.conversationTypes);
        dest.writeByte(this.singleChoice ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name before the contents so the reading side can
        // rebuild the right type; flags are passed on unchanged.
        dest.writeParcelable(this.voipParams, flags);
        dest.writeParcelable(this.messageParams, flags);
        dest.writeStringArray(this.conversationChannelIds);
        dest.writeByte(this.hidFirstSearchView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.includeGroups ? (byte) 1 : (byte) 0);
        dest.writeByte(this.includeRecentChats ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalMembers);
        dest.writeInt(this.existedMembers);
        dest.writeByte(this.teamIsolation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selectConversationsAllMembers ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSwitchChoiceType ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canCreateGroup ? (byte) 1 : (byte) 0);
        dest.writeString(this.confirmBtnContent);
        dest.writeInt(this.minSelectMemberCount);
        dest.writeString(this.title);
        dest.writeByte(this.hasLetterSideBar ? (byte) 1 : (byte) 0);
        dest.writeString(this.subTitle);
        dest.writeString(this.searchHint);
        dest.writeInt(this.selectLimit);
        dest.writeString(this.selectType);
        dest.writeByte(this.saveSelectedOnSwitch ? (byte) 1 : (byte) 0);
        dest.writeInt(this.searchScope);
        dest.writeString(this.callbackKey);
    }

    /** The key of the caller's result handler in SelectContactsResult, when the params carry it. */
    public String callbackKey;

    public String getCallbackKey() {
        return callbackKey;
    }

    /** What the picker is opened for (ArgKeys.NEW_BROADCAST, ArgKeys.TYPE_PINNED_RECIPIENT...); null for a plain pick. */
    public String selectType;

    public String getSelectType() {
        return selectType;
    }

    /** Whether ticks made in one organisation stay when the page switches to another. */
    public boolean saveSelectedOnSwitch;

    public boolean isSaveSelectedOnSwitch() {
        return saveSelectedOnSwitch;
    }

    /** The search's scope (1: the address book without phone numbers). */
    public int searchScope;

    public int getSearchScope() {
        return searchScope;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /**
     * After build() this is 0 unless setSelectLimit was called.
     */
    public int selectLimit;//选择人数上限

    public String subTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public String searchHint;

    public String getSearchHint() {
        return searchHint;
    }

    /**
     * Mutable, chainable holder of picker options. Each setter stores its argument as given and
     * returns this. build() can be called repeatedly, and each call produces a new params object
     * that shares this builder's arrays and nested params.
     */
    public static final class Builder {
        //启动来源
        public ContactClickSource from;
        //组织编码
        public String[] orgCode;
        //组织名称
        public String[] orgName;
        //排除下组织
        public String[] excludeOrgCode;

        public String subTitle;
        public String searchHint;
        //是否加载部门
        public boolean includeDepartments;
        //是否包含外部联系人
        public boolean includeExternal;
        //是否包含个人通讯录
        public boolean includePrivateContacts;
        //是否可以选择部门下的所有人
        public boolean canSelectDepartmentAllMembers;
        //是否可以选择外部联系人下的所有人
        public boolean canSelectExternalAllMembers;

        //指定发下类型范围
        public int[] conversationTypes;
        public boolean singleChoice;

        public VoipParams voipParams;
        public MessageParams messageParams;
        /**
         * 指定群聊可以选取的群
         */
        public String[] conversationChannelIds;
        public boolean hidFirstSearchView;
        //是否包含群组
        public boolean includeGroups;
        //是否包含最近聊天
        public boolean includeRecentChats;

        /**
         * 群总人数
         */
        public int totalMembers;
        /**
         * 群内已存在的人数
         */
        public int existedMembers;

        /**
         * 团队间是否为隔离状态
         */
        public boolean teamIsolation;
        /**
         * 选择会话中的所有人员
         */
        public boolean selectConversationsAllMembers;

        /**
         * 选择类型是否可以切换
         */
        public boolean canSwitchChoiceType;

        /**
         * 是否可以创建群组
         */
        public boolean canCreateGroup;

        /**
         * Starts as the empty string rather than null, so params built without
         * setConfirmBtnContent hold "".
         */
        public String confirmBtnContent = "";
        /**
         * 标题
         */
        public String title = "";

        public boolean hasLetterSideBar;

        //最小选择人数
        public int minSelectMemberCount = 0;

        //选择人数上限
        public int selectLimit;

        /**
         * Only from and orgName get values that differ from their field defaults here: Others and
         * an empty array. The other assignments repeat values the fields already hold.
         * includeDepartments, existedMembers, selectLimit, subTitle, searchHint, hasLetterSideBar,
         * the nested params and the arrays other than orgName keep their Java defaults.
         */
        public Builder() {
            from = ContactClickSource.Others;
            orgName = new String[]{};
            includeExternal = false;
            canSelectExternalAllMembers = false;
            includePrivateContacts = false;
            canSelectDepartmentAllMembers = false;
            singleChoice = false;
            hidFirstSearchView = false;
            includeGroups = false;
            includeRecentChats = false;
            totalMembers = 0;
            teamIsolation = false;
            selectConversationsAllMembers = false;
            canSwitchChoiceType = false;
            canCreateGroup = false;
            confirmBtnContent = "";
            title = "";
            minSelectMemberCount = 0;
        }

        /**
         * This static read accessor and the ones below are what the SelectContactsParams(Builder)
         * constructor calls. They read the public fields and add no logic.
         */
        public static String getTitle2(Builder builder) {
            return builder.title;
        }

        public static int getTotalMembers(Builder builder) {
            return builder.totalMembers;
        }

        public static VoipParams getVoipParams(Builder builder) {
            return builder.voipParams;
        }

        public static boolean getCanCreateGroup(Builder builder) {
            return builder.canCreateGroup;
        }

        public static boolean getCanSelectDepartmentAllMembers(Builder builder) {
            return builder.canSelectDepartmentAllMembers;
        }

        public static boolean getCanSelectExternalAllMembers(Builder builder) {
            return builder.canSelectExternalAllMembers;
        }

        public static boolean getCanSwitchChoiceType(Builder builder) {
            return builder.canSwitchChoiceType;
        }

        public static String getConfirmBtnContent(Builder builder) {
            return builder.confirmBtnContent;
        }

        public static String[] getConversationChannelIds(Builder builder) {
            return builder.conversationChannelIds;
        }

        public static String getSubTitle(Builder builder) {
            return builder.subTitle;
        }

        public static String[] getExcludeOrgCode(Builder builder) {
            return builder.excludeOrgCode;
        }

        public static int getExistedMembers(Builder builder) {
            return builder.existedMembers;
        }

        public static ContactClickSource getFrom(Builder builder) {
            return builder.from;
        }

        public static boolean getHasLetterSideBar(Builder builder) {
            return builder.hasLetterSideBar;
        }

        public static boolean getHidFirstSearchView(Builder builder) {
            return builder.hidFirstSearchView;
        }

        public static int getSelectLimit(Builder builder) {
            return builder.selectLimit;
        }

        public static boolean getIncludeExternal(Builder builder) {
            return builder.includeExternal;
        }

        public static boolean getIncludePrivateContacts(Builder builder) {
            return builder.includePrivateContacts;
        }

        public static boolean getIncludeRecentChats(Builder builder) {
            return builder.includeRecentChats;
        }

        public static boolean getIncludeGroups(Builder builder) {
            return builder.includeGroups;
        }

        public static MessageParams getMessageParams(Builder builder) {
            return builder.messageParams;
        }

        public static boolean getIncludeDepartments(Builder builder) {
            return builder.includeDepartments;
        }

        public static int getMinSelectMemberCount(Builder builder) {
            return builder.minSelectMemberCount;
        }

        public static String[] getOrgCode(Builder builder) {
            return builder.orgCode;
        }

        public static String[] getOrgName(Builder builder) {
            return builder.orgName;
        }

        public static String getSearchHint(Builder builder) {
            return builder.searchHint;
        }

        public static boolean getSelectConversationsAllMembers(Builder builder) {
            return builder.selectConversationsAllMembers;
        }

        public static boolean getSingleChoice(Builder builder) {
            return builder.singleChoice;
        }

        public static boolean getTeamIsolation(Builder builder) {
            return builder.teamIsolation;
        }

        /**
         * A null argument is stored as is and later parcels as -1.
         */
        public Builder setFrom(ContactClickSource from) {
            this.from = from;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * As varargs, setOrgCode() with no arguments stores an empty array, while passing an
         * existing array stores that same array, not a copy.
         */
        public Builder setOrgCode(String... orgCode) {
            this.orgCode = orgCode;
            return this;
        }

        /**
         * Replaces the empty-array default. No length check against orgCode is made.
         */
        public Builder setOrgName(String... orgName) {
            this.orgName = orgName;
            return this;
        }

        public Builder setExcludeOrgCode(String... excludeOrgCode) {
            this.excludeOrgCode = excludeOrgCode;
            return this;
        }

        public Builder setIncludeDepartments(boolean includeDepartments) {
            this.includeDepartments = includeDepartments;
            return this;
        }


        public Builder setIncludeExternal(boolean includeExternal) {
            this.includeExternal = includeExternal;
            return this;
        }

        public Builder setCanSelectExternalAllMembers(boolean canSelectExternalAllMembers) {
            this.canSelectExternalAllMembers = canSelectExternalAllMembers;
            return this;
        }

        public Builder setIncludePrivateContacts(boolean includePrivateContacts) {
            this.includePrivateContacts = includePrivateContacts;
            return this;
        }

        public Builder setCanSelectDepartmentAllMembers(boolean canSelectDepartmentAllMembers) {
            this.canSelectDepartmentAllMembers = canSelectDepartmentAllMembers;
            return this;
        }

        public Builder setConversationTypes(int... conversationTypes) {
            this.conversationTypes = conversationTypes;
            return this;
        }

        public Builder setSingleChoice(boolean singleChoice) {
            this.singleChoice = singleChoice;
            return this;
        }

        public Builder setVoipParams(VoipParams voipParams) {
            this.voipParams = voipParams;
            return this;
        }

        public Builder setMessageParams(MessageParams messageParams) {
            this.messageParams = messageParams;
            return this;
        }

        public Builder setConversationChannelIds(String... conversationChannelIds) {
            this.conversationChannelIds = conversationChannelIds;
            return this;
        }


        public Builder setIncludeGroups(boolean includeGroups) {
            this.includeGroups = includeGroups;
            return this;
        }

        public Builder setIncludeRecentChats(boolean includeRecentChats) {
            this.includeRecentChats = includeRecentChats;
            return this;
        }

        public Builder setTotalMembers(int totalMembers) {
            this.totalMembers = totalMembers;
            return this;
        }

        public Builder setExistedMembers(int existedMembers) {
            this.existedMembers = existedMembers;
            return this;
        }

        public Builder setTeamIsolation(boolean teamIsolation) {
            this.teamIsolation = teamIsolation;
            return this;
        }

        public Builder setSelectConversationsAllMembers(boolean selectConversationsAllMembers) {
            this.selectConversationsAllMembers = selectConversationsAllMembers;
            return this;
        }

        public Builder setCanSwitchChoiceType(boolean canSwitchChoiceType) {
            this.canSwitchChoiceType = canSwitchChoiceType;
            return this;
        }

        public Builder setCanCreateGroup(boolean canCreateGroup) {
            this.canCreateGroup = canCreateGroup;
            return this;
        }

        public Builder setConfirmBtnContent(String confirmBtnContent) {
            this.confirmBtnContent = confirmBtnContent;
            return this;
        }

        public Builder setMinSelectMemberCount(int minSelectMemberCount) {
            this.minSelectMemberCount = minSelectMemberCount;
            return this;
        }

        public Builder setHasLetterSideBar(boolean hasLetterSideBar) {
            this.hasLetterSideBar = hasLetterSideBar;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        /**
         * There is no bounds check, so zero or negative limits are stored as given.
         */
        public Builder setSelectLimit(int limit) {
            this.selectLimit = limit;
            return this;
        }

        public Builder setSearchHint(String searchHint) {
            this.searchHint = searchHint;
            return this;
        }

        /**
         * Each call returns a new instance. Later setter calls on this builder do not reach
         * already built objects, apart from writes into shared arrays.
         */
        public SelectContactsParams build() {
            return new SelectContactsParams(this);
        }
    }
}
