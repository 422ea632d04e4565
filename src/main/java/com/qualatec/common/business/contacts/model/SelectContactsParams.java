/*
 * Carries the options for a contact-picking screen as a value that can cross Android component
 * boundaries as a Parcelable. Callers fill the nested Builder through chained setters or start
 * from an existing instance with copy(). build() then hands the builder to the constructor, which
 * reads each field through the builder's static getters. writeToParcel and readFromParcel must
 * stay in lockstep: both walk the same fourteen fields in the same order. Enums are encoded as
 * ordinals with -1 for null, booleans as single bytes, and the nested VoipParams as a Parcelable.
 */
package com.qualatec.common.business.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.common.business.contacts.DeduplicationRule;
import com.qualatec.common.business.contacts.From;

/**
 * The arrays held here are the same array objects that were passed to the builder's setters, and
 * nothing copies them. Changing a caller's array after build() therefore also changes this
 * instance.
 */
public class SelectContactsParams implements Parcelable {

    //获取数据来源
    private From from;

    //指定来源组织
    private String[] orgCode;

    //指定来源组织名称
    private String[] orgName;

    //是否包含外部联系人，默认不包含
    private boolean includeExternal;

    //是否可全选外部联系人，默认不可全选
    private boolean canSelectExternalAllMembers;

    //是否包含私人联系人，默认不包含
    private boolean includePrivateContacts;

    /**
     * Defaults to false in the builder. It travels through the parcel as the last of the four
     * consecutive boolean bytes written after excludeOrgCode.
     */
    private boolean canSelectDepartmentAllMembers;

    //去重规则,默认 OrgIdAndUserId
    private DeduplicationRule deduplicationRule;

    //排除的组织编码
    private String[] excludeOrgCode;

    // 是否显示单选效果
    private boolean singleChoice;

    // 是否隐藏第一个搜索框
    private boolean hidFirstSearchView;


    /**
     * Optional nested call options, null when the builder never set them. The parcel round trip
     * keeps that null because writeParcelable and readParcelable both accept it.
     */
    private VoipParams voipParams;


    /**
     * Taken straight from the builder's public field rather than through a static getter. It is
     * null unless setConversationType was called.
     */
    private int[] conversationTypes;

    /**
     * Null unless the builder set it; a null array survives the parcel round trip as null.
     */
    private String[] conversationChannelIds;

    /**
     * Copies each builder value by reference. Building twice from one builder yields two instances
     * that share the same arrays and VoipParams object.
     */
    public SelectContactsParams(Builder builder) {
        orgCode = Builder.getOrgCode2(builder);
        orgName = Builder.getOrgName2(builder);
        from = Builder.getFrom2(builder);
        excludeOrgCode = Builder.getExcludeOrgCode2(builder);
        includeExternal = Builder.getIncludeExternal(builder);
        singleChoice = Builder.getSingleChoice(builder);
        canSelectExternalAllMembers = Builder.getCanSelectExternalAllMembers(builder);
        includePrivateContacts = Builder.getIncludePrivateContacts(builder);
        canSelectDepartmentAllMembers = Builder.getCanSelectDepartmentAllMembers(builder);
        deduplicationRule = Builder.getDeduplicationRule2(builder);
        conversationTypes = builder.conversationTypes;
        voipParams = Builder.getVoipParams2(builder);
        conversationChannelIds = Builder.getConversationChannelIds2(builder);
        hidFirstSearchView = Builder.getHidFirstSearchView(builder);
    }

    /**
     * 从 Parcel 反序列化
     */
    public SelectContactsParams(Parcel in) {
        // Delegates to readFromParcel, so CREATOR and any caller refilling an existing instance
        // use one decoding path.
        readFromParcel(in);
    }

    /**
     * 从 Parcel 读取各字段
     */
    public void readFromParcel(Parcel in) {
        // Reads must follow writeToParcel's order exactly. A Parcel has no field tags, so one
        // skipped or swapped read shifts every later value.
        int tmpFrom = in.readInt();
        // -1 stands for null; any other value indexes From.values(). Writer and reader must
        // therefore agree on the enum's declaration order: an ordinal of 2 maps to whichever
        // constant is third in the reader's From.
        this.from = tmpFrom == -1 ? null : From.values()[tmpFrom];
        orgCode = in.createStringArray();
        orgName = in.createStringArray();
        excludeOrgCode = in.createStringArray();
        // Booleans travel as bytes, and any non-zero byte reads as true, matching the 1 or 0 that
        // is written.
        includeExternal = in.readByte() != 0;
        canSelectExternalAllMembers = in.readByte() != 0;
        includePrivateContacts = in.readByte() != 0;
        canSelectDepartmentAllMembers = in.readByte() != 0;
        int tmpDeduplicationRule = in.readInt();
        this.deduplicationRule = tmpDeduplicationRule == -1 ? null : DeduplicationRule.values()[tmpDeduplicationRule];
        this.conversationTypes = in.createIntArray();
        this.singleChoice = in.readByte() != 0;
        // VoipParams' class loader is passed so the platform can resolve the class name that
        // writeParcelable stored ahead of the contents.
        this.voipParams = in.readParcelable(VoipParams.class.getClassLoader());
        this.conversationChannelIds = in.createStringArray();
        this.hidFirstSearchView = in.readByte() != 0;
    }

    /**
     * 生成器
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
     * 描述
     */
    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are flattened into the parcel.
        return 0;
    }

    /**
     * 序列化，枚举为 null 时写入 -1
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(from == null ? -1 : from.ordinal());
        dest.writeStringArray(orgCode);
        dest.writeStringArray(orgName);
        dest.writeStringArray(excludeOrgCode);
        dest.writeByte((byte) (includeExternal ? 1 : 0));
        dest.writeByte((byte) (canSelectExternalAllMembers ? 1 : 0));
        dest.writeByte((byte) (includePrivateContacts ? 1 : 0));
        dest.writeByte((byte) (canSelectDepartmentAllMembers ? 1 : 0));
        // Uses the same -1-for-null convention as from, with the condition written the other way
        // round. A null rule can only come from setDeduplicationRule(null) or from copying a
        // params that holds null, since the builder defaults to OrgIdAndUserId.
        dest.writeInt(deduplicationRule != null ? deduplicationRule.ordinal() : -1);
        dest.writeIntArray(conversationTypes);
        dest.writeByte((byte) (singleChoice ? 1 : 0));
        // flags is passed through so the nested write follows the same rules as this object's
        // write.
        dest.writeParcelable(voipParams, flags);
        dest.writeStringArray(conversationChannelIds);
        dest.writeByte((byte) (hidFirstSearchView ? 1 : 0));
    }

    /**
     * Holds pending options with defaults: every boolean is false, orgName is an empty array,
     * deduplicationRule is OrgIdAndUserId and everything else is null. Setters return this for
     * chaining and may be called in any order before build().
     */
    public static final class Builder {

        private From from;
        private String[] orgCode;
        /**
         * Only orgName starts non-null. A params built without setOrgName reports an empty array,
         * while one built without setOrgCode or setExcludeOrgCode reports null.
         */
        private String[] orgName = new String[]{};
        private boolean includeExternal = false;
        private boolean canSelectExternalAllMembers = false;
        private boolean includePrivateContacts = false;
        private boolean canSelectDepartmentAllMembers = false;
        private DeduplicationRule deduplicationRule = DeduplicationRule.OrgIdAndUserId;
        private String[] excludeOrgCode;
        private boolean singleChoice = false;
        private boolean hidFirstSearchView = false;
        private VoipParams voipParams;
        /**
         * Public and read directly by the outer constructor; it is the one builder field without a
         * static getter.
         */
        public int[] conversationTypes;

        private String[] conversationChannelIds;

        /**
         * Overwrites every builder field from params, nulls included, so calling it after setters
         * discards their values. A null params leaves the builder unchanged. Arrays and the
         * VoipParams object are shared with params, not cloned.
         */
        public Builder copy(SelectContactsParams params) {
            if (params != null) {
                this.from = params.getFrom();
                this.orgCode = params.getOrgCode();
                this.orgName = params.getOrgName();
                this.excludeOrgCode = params.getExcludeOrgCode();
                this.includeExternal = params.isIncludeExternal();
                this.canSelectExternalAllMembers = params.isCanSelectExternalAllMembers();
                this.includePrivateContacts = params.isIncludePrivateContacts();
                this.canSelectDepartmentAllMembers = params.isCanSelectDepartmentAllMembers();
                this.deduplicationRule = params.getDeduplicationRule();
                this.conversationTypes = params.getConversationTypes();
                this.singleChoice = params.isSingleChoice();
                this.voipParams = params.getVoipParams();
                this.conversationChannelIds = params.getConversationChannelIds();
                this.hidFirstSearchView = params.hidFirstSearchView();
            }
            return this;
        }

        public Builder setFrom(From from) {
            this.from = from;
            return this;
        }

        /**
         * Varargs: setOrgCode() with no arguments stores an empty array, while
         * setOrgCode((String[]) null) stores null. The array is kept exactly as passed.
         */
        public Builder setOrgCode(String... orgCode) {
            this.orgCode = orgCode;
            return this;

        }

        public Builder setOrgName(String... orgName) {
            this.orgName = orgName;
            return this;
        }


        public Builder setExcludeOrgCode(String... excludeOrgCode) {
            this.excludeOrgCode = excludeOrgCode;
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

        public Builder setDeduplicationRule(DeduplicationRule deduplicationRule) {
            this.deduplicationRule = deduplicationRule;
            return this;
        }

        public Builder setCanSelectDepartmentAllMembers(boolean canSelectDepartmentAllMembers) {
            this.canSelectDepartmentAllMembers = canSelectDepartmentAllMembers;
            return this;
        }

        /**
         * The name is singular, but the method stores the whole int array into conversationTypes.
         */
        public Builder setConversationType(int... conversationType) {
            this.conversationTypes = conversationType;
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
        
        public Builder setConversationChannelIds(String... conversationChannelIds) {
            this.conversationChannelIds = conversationChannelIds;
            return this;
        }

        /**
         * The setter name differs from the field and from the outer getter hidFirstSearchView();
         * all three refer to the same flag.
         */
        public Builder setHidingFirstSearchView(boolean hidingFirstSearchView) {
            this.hidFirstSearchView = hidingFirstSearchView;
            return this;
        }

        /**
         * Each call creates a new instance from the current builder state, and the builder stays
         * usable afterwards.
         */
        public SelectContactsParams build() {
            return new SelectContactsParams(this);
        }

        /**
         * These static accessors let the outer constructor read builder fields, and each returns
         * the stored reference unchanged.
         */
        public static From getFrom2(Builder builder) {
            return builder.from;
        }

        public static String[] getOrgCode2(Builder builder) {
            return builder.orgCode;
        }

        public static String[] getOrgName2(Builder builder) {
            return builder.orgName;
        }

        public static String[] getExcludeOrgCode2(Builder builder) {
            return builder.excludeOrgCode;
        }

        public static boolean getIncludeExternal(Builder builder) {
            return builder.includeExternal;
        }

        public static boolean getSingleChoice(Builder builder) {
            return builder.singleChoice;
        }

        public static boolean getCanSelectExternalAllMembers(Builder builder) {
            return builder.canSelectExternalAllMembers;
        }

        public static boolean getIncludePrivateContacts(Builder builder) {
            return builder.includePrivateContacts;
        }

        public static boolean getCanSelectDepartmentAllMembers(Builder builder) {
            return builder.canSelectDepartmentAllMembers;
        }

        public static DeduplicationRule getDeduplicationRule2(Builder builder) {
            return builder.deduplicationRule;
        }

        public static VoipParams getVoipParams2(Builder builder) {
            return builder.voipParams;
        }

        public static String[] getConversationChannelIds2(Builder builder) {
            return builder.conversationChannelIds;
        }

        public static boolean getHidFirstSearchView(final Builder builder) {
            return builder.hidFirstSearchView;
        }
    }

    public boolean isIncludeExternal() {
        return includeExternal;
    }

    public boolean isIncludePrivateContacts() {
        return includePrivateContacts;
    }

    public boolean isCanSelectExternalAllMembers() {
        return canSelectExternalAllMembers;
    }

    public boolean isCanSelectDepartmentAllMembers() {
        return canSelectDepartmentAllMembers;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public From getFrom() {
        return from;
    }

    /**
     * Returns the internal array itself, so writing into it changes this instance.
     */
    public String[] getOrgCode() {
        return orgCode;
    }

    public String[] getOrgName() {
        return orgName;
    }



    public String[] getExcludeOrgCode() {
        return excludeOrgCode;
    }


    public DeduplicationRule getDeduplicationRule() {
        return deduplicationRule;
    }


    public VoipParams getVoipParams() {
        return voipParams;
    }

    public int[] getConversationTypes() {
        return conversationTypes;
    }

    public String[] getConversationChannelIds() {
        return conversationChannelIds;
    }

    /**
     * Unlike the other getters it has no is/get prefix, and Builder.copy calls it by this exact
     * name.
     */
    public boolean hidFirstSearchView() {
        return hidFirstSearchView;
    }

}
