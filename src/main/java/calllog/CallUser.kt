package calllog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 通话用户
 */
@Entity(tableName = "callUser")
data class CallUser(
    @ColumnInfo(name = "userId")
    @PrimaryKey val userId: String,
    /**
     * 手机号
     */
    val mobile: String
)
