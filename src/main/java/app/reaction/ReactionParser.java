/*
 * Reads a Message's expansion map, where each key is a user id and each value a JSON string, and
 * groups the emoji reactions in it by emoji. Each user id seen is also recorded in users, with a
 * null value unless a User is already there. groups starts empty, and parseReactions does not fill
 * it.
 */
package app.reaction;

import android.text.TextUtils;

import com.qualatec.baselib.common.model.MessageExpansionValue;
import com.qualatec.im.db.model.User;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactionParser {
    public List<ReactionGroup> groups = new ArrayList();
    public HashMap<String, User> users = new HashMap();


    /**
     * Groups the message's quick reactions by emoji; the given user's reaction goes first in its group.
     */
    public Map<String, List<Reaction>> parseReactions(Message iMMessage, String ownId) {
        Map<String, List<Reaction>> reactionsMap = new HashMap();
        Map<String, String> expansion = iMMessage.getExpansion();
        // No expansion gives an empty map, never null.
        if (expansion == null || expansion.isEmpty()) {
            return reactionsMap;
        }
        for (Map.Entry<String, String> entry : expansion.entrySet()) {
            String userId = entry.getKey();
            String expansionValue = entry.getValue();
            // Every key is recorded, even one whose value yields no reaction.
            if (!this.users.containsKey(userId)) {
                this.users.put(userId, null);
            }
            MessageExpansionValue messageExpansionValue = MessageExpansionValue.fromJson(expansionValue);
            // Values that parse to null or carry an empty emoji are skipped.
            if (messageExpansionValue != null) {
                if (!TextUtils.isEmpty(messageExpansionValue.getBeltaTiaEmoji())) {
                    String beltaTiaEmoji = messageExpansionValue.getBeltaTiaEmoji();
                    long timeStamp = messageExpansionValue.getTimeStamp();
                    // Example: entries a and me with emoji X and b with emoji Y, with ownId me,
                    // give X to [me, a] and Y to [b].
                    if (!reactionsMap.containsKey(beltaTiaEmoji)) {
                        reactionsMap.put(beltaTiaEmoji, new ArrayList());
                    }
                    Reaction reaction = new Reaction(beltaTiaEmoji, userId, timeStamp, iMMessage);
                    // The reaction from user ownId goes to index 0 of its group. The others follow
                    // the expansion's iteration order.
                    if (TextUtils.equals(ownId, userId)) {
                        reactionsMap.get(beltaTiaEmoji).add(0, reaction);
                    } else {
                        reactionsMap.get(beltaTiaEmoji).add(reaction);
                    }
                }

            }
        }
        return reactionsMap;
    }
}
