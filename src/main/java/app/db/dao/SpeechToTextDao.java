/*
 * Stores speech-to-text entities, replacing any row that conflicts on insert, and fetches one by
 * message_id, returning null when none matches.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.SpeechToTextEntity;

@Dao
public interface SpeechToTextDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(SpeechToTextEntity speechToTextEntity);

  @Query("SELECT * FROM speech_to_text WHERE speech_to_text.message_id = :msgId")
  SpeechToTextEntity findByMessageId(int msgId);

}
