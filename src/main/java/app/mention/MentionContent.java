/*
 * Reads and writes the draft form of message text with mentions. The constructor parses it and
 * turns the "mention" value into blocks through parseMentions, while toJson and encode produce it.
 * unregisterMentions passes each parsed block to the EditorManager singleton.
 */
package app.mention;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qualatec.im.feature.mention.MentionBlock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MentionContent
{
	public String content;
	public List<MentionBlock> mentions;

	/**
	 * Empty input leaves both fields null. Input that is not JSON, or that lacks "content",
	 * becomes the content as it is, and mentions stays null.
	 */
	public MentionContent(String userData)
	{

		if (TextUtils.isEmpty(userData))
		{
			return;
		}

		try
		{
			JSONObject object = new JSONObject(userData);
			this.content = object.getString("content");
			this.mentions = parseMentions(object.optString("mention"));
		}
		catch (JSONException e)
		{
			this.content = userData;
		}

	}

	/**
	 * Empty mentionIds returns content unchanged, so a draft without mentions stays plain text.
	 * mentionIds is stored as a string value, not as a nested array.
	 */
	public static String toJson(String content, String mentionIds)
	{
		if (TextUtils.isEmpty(mentionIds))
		{
			return content;
		}

		JSONObject object = new JSONObject();
		try
		{
			return object.putOpt("content", content).putOpt("mention", mentionIds).toString();
		}
		catch (JSONException e)
		{

		}
		return content;
	}

	public String getContent()
	{
		return content;
	}

	/**
	 * Expects a JSON array of user id strings; for example ["a","b"] gives two blocks. Malformed
	 * or empty input returns null rather than an empty list.
	 */
	@Nullable
	public final List<MentionBlock> parseMentions(String mentionIds)
	{

		try
		{
			JSONArray array = new JSONArray(mentionIds);
			List<MentionBlock> list = new ArrayList<>();

			for (int i = 0; i < array.length(); i++)
			{
				String userId = array.getString(i);
				list.add(new MentionBlock(userId));
			}
			return list;
		}
		catch (Exception e)
		{
		}

		return null;
	}

	public void unregisterMentions()
	{
		if (mentions != null)
		{
			for (MentionBlock mention : mentions)
			{
				EditorManager.getInstance().unregisterMention(mention);
			}
		}
	}


	/**
	 * The draft form of text with mentions, as the constructor reads it back: the bare content
	 * without mentions, else {"content", "mention": JSON array of each block's JSON}.
	 */
	public static String encode(String content, List<MentionBlock> mentions)
	{
		if (mentions == null || mentions.isEmpty())
		{
			return content;
		}
		JSONArray array = new JSONArray();
		for (MentionBlock mention : mentions)
		{
			if (mention != null)
			{
				array.put(mention.toString());
			}
		}
		return toJson(content, array.toString());
	}
}
