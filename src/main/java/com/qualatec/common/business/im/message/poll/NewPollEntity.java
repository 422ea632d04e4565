/*
 * Plain data holder for a poll and its options. Unlike BeemPollMessage, it stores the anonymous
 * and multiple-choice settings as ints, and it also keeps a group id and an expiry time.
 * OptionBean is the option type that BeemPollMessage sends, and both classes are Serializable so
 * they can be passed around as serialized objects.
 */
package com.qualatec.common.business.im.message.poll;

import java.io.Serializable;
import java.util.List;

public class NewPollEntity implements Serializable {
    private String grpId;
    private String id;
    private int isAnonymity;
    private int isMulti;
    private List<OptionBean> options;
    private String question;
    private long expireTime; // 投票结束时间

    public long getExpireTime() {
        return expireTime;
    }

    public String getGrpId() {
        return grpId;
    }

    public String getId() {
        return id;
    }

    public int getIsAnonymity() {
        return isAnonymity;
    }

    public int getIsMulti() {
        return isMulti;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGrpId(String grpId) {
        this.grpId = grpId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setIsMulti(int isMulti) {
        this.isMulti = isMulti;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public static class OptionBean implements Serializable {
        private long id;
        private String optionText;
        /**
         * Boxed so it can be null; BeemPollMessage leaves it null when the JSON has no optionSeq,
         * and its parse limits the value to -128..127.
         */
        private Byte seq; // 用于排序
        /**
         * Local selection state only: BeemPollMessage.encode writes text, id and seq but not this
         * flag, so an option decoded from JSON always starts unselected.
         */
        private boolean isSelected = false;

        public long getId() {
            return id;
        }

        public String getOptionText() {
            return optionText;
        }

        public Byte getSeq() {
            return seq;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOptionText(String optionText) {
            this.optionText = optionText;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSeq(Byte seq) {
            this.seq = seq;
        }
    }
}
