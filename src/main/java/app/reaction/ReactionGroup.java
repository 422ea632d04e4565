/*
 * Collects the reactions that share one emoji, with a title and their count.
 */
package app.reaction;

import java.util.List;

public class ReactionGroup {
    public int count;
    public String emoji;
    public List<Reaction> reactions;
    public String title;

    /**
     * Leaves every field at its default: count 0, the rest null.
     */
    public ReactionGroup(){

    }


    public int getCount() {
        return count;
    }

    public String getEmoji() {
        return emoji;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public ReactionGroup(String emoji, String title, List<Reaction> list) {
        this.emoji = emoji;
        this.title = title;
        this.reactions = list;
        // count is the list size taken once here, so later changes to the list are not reflected
        // in it; a null list gives 0.
        if (list != null) {
            this.count = list.size();
        } else {
            this.count = 0;
        }
    }
}
