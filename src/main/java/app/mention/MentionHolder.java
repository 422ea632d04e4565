/*
 * Carries a mention block list with no logic or defaults.
 */
package app.mention;

import com.qualatec.im.feature.mention.MentionBlock;

import java.util.List;

public class MentionHolder
{
	public List<MentionBlock> mentions;
}
