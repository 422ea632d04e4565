/*
 * Room access to stored translation results, one per message id, with a replacing insert and a
 * LiveData lookup.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.TranslateResult;

@Dao
public interface TranslateResultDao {

  /**
   * REPLACE means a second result for the same message overwrites the first.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(TranslateResult translateResult);

  @Query("SELECT * FROM translate_result WHERE translate_result.message_id = :messageId")
  LiveData<TranslateResult> observeByMessageId(int messageId);
}
