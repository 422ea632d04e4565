/*
 * Room DAO mapping remote file urls to local cache paths in cache_file_path, with is_owner,
 * is_origin and msg_id columns. Both lookups consider only rows with is_owner=1.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.qualatec.im.db.dbentity.CacheFile

/**
 * @description 缓存文件在本地路径表dao
 */

@Dao
interface CacheFilePathDao {
    /**
     * A null remoteUrl binds as SQL NULL, which = never matches, so the result is null.
     */
    @Query("SELECT local_path FROM cache_file_path WHERE is_owner=1 AND remote_url=:remoteUrl")
    fun getLocalPath(remoteUrl: String?): String?

    @Query("SELECT remote_url FROM cache_file_path WHERE is_owner=1 AND is_origin=:isOrigin AND local_path=:localPath")
    fun getRemoteUrl(localPath: String?, isOrigin: Boolean): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = CacheFile::class)
    fun insertCacheFile(cacheFile: CacheFile)

    @Query("DELETE FROM cache_file_path WHERE msg_id=:msgId")
    fun deleteByMsgId(msgId: Int)

    @Query("DELETE FROM cache_file_path WHERE local_path=:localPath AND is_owner=1")
    fun deleteOwnedByLocalPath(localPath: String)

    @Query("SELECT msg_id FROM cache_file_path WHERE is_owner=0")
    fun getOwnedMsgIds(): List<Int>

    /**
     * Unlike deleteOwnedByLocalPath, this removes every row at the path whatever its is_owner
     * value.
     */
    @Query("DELETE FROM cache_file_path WHERE local_path=:downloadPath")
    fun deleteByLocalPath(downloadPath: String)
}
