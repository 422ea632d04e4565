/*
 * Serializable data holder for a poll, holding group id, poll id, question, int-valued anonymity
 * and multi-choice flags, an expiry time and the option list. Its nested OptionBean is the option
 * type BeemPollMessage places in its JSON payload and rebuilds from it.
 */
package com.qualatec.protocol.im.message.poll;

import java.io.Serializable;
import java.util.List;

public class NewPollEntity implements Serializable {

    private String grpId;
    private String id;
    /**
     * Both flags are ints here, while BeemPollMessage keeps the same ideas as booleans.
     */
    private int isAnonymity;
    private int isMulti;
    private List<OptionBean> options;
    private String question;
    private long expireTime;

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

    /**
     * One poll option. id and seq go into BeemPollMessage's JSON as "optionUId" and "optionSeq";
     * isSelected is not among the keys that encode writes, so a decoded option always starts
     * unselected.
     */
    public static class OptionBean implements Serializable {
        private long id;
        private String optionText;
        /**
         * Boxed, so it can be null; decoding parses it with Byte.parseByte, which bounds it to
         * -128 to 127.
         */
        private Byte seq;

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
