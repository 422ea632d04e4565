/*
 * Plain data holder for a poll's result with getters and setters and no logic of its own. It
 * carries the poll id, question, a vote count, and one OptionVote per option. Each OptionVote
 * holds the option's id, text, percentage, sequence number, voters and vote count.
 * PollResultAdapter reads the OptionVote entries to draw each result row.
 */
package com.qualatec.im.feature.poll.model;

import com.qualatec.kit.model.Voter;

import java.util.List;

public class GetPollResultBean {
    private String id;
    private List<OptionVote>  optionVote;
    private String question;
    private int votes;

    public String getId() {
        return id;
    }

    public List<OptionVote> getOptionVote() {
        return optionVote;
    }

    public String getQuestion() {
        return question;
    }

    public int getVotes() {
        return votes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionVote(List<OptionVote> optionVote) {
        this.optionVote = optionVote;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    /**
     * One poll option's result, read by PollResultAdapter for one row.
     */
    public static class OptionVote {

        /**
         * Stored as a long; PollResultAdapter turns it into a String when opening the detail
         * screen.
         */
        private long id;
        private String optionText;
        /**
         * A percentage held as a numeric string. PollResultAdapter parses it with Float.parseFloat
         * to size the progress bar and appends "%" for the title.
         */
        private String scale;
        private int seq;

        /**
         * PollResultAdapter shows avatars only for the first six entries of this list.
         */
        private List<Voter> voters;
        /**
         * Drives the singular or plural vote word and whether the detail button is shown.
         */
        private int votes;

        public long getId() {
            return id;
        }

        public String getOptionText() {
            return optionText;
        }

        public String getScale() {
            return scale;
        }

        public int getSeq() {
            return seq;
        }

        public List<Voter> getVoters() {
            return voters;
        }

        public int getVotes() {
            return votes;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOptionText(String optionText) {
            this.optionText = optionText;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setVoters(List<Voter> voters) {
            this.voters = voters;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }
    }

}
