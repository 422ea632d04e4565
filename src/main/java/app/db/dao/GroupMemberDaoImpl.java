package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.DbGroupMember;
import com.qualatec.im.db.action.update.UpdateGroupMemberInfoEntity;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.im.db.model.GroupMemberSimpleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for group members (table group_member_entity). Result rows are read by
 * column name; a column that a query does not select leaves its field at the default.
 */
public final class GroupMemberDaoImpl implements GroupMemberDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GroupMemberInfoEntity> __insertionAdapterOfGroupMemberInfoEntity;

  public final EntityDeletionOrUpdateAdapter<UpdateGroupMemberInfoEntity> __updateAdapterOfUpdateGroupMemberInfoEntity;

  public GroupMemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupMemberInfoEntity = new EntityInsertionAdapter<GroupMemberInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_member_entity` (`group_id`,`user_id`,`nickname`,`nickname_spelling`,`role`,`create_time`,`update_time`,`join_time`,`inviter_id`,`status`,`member_version`,`origin_org_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMemberInfoEntity value) {
        bindString(stmt, 1, value.getGroupId());
        bindString(stmt, 2, value.getUserId());
        bindString(stmt, 3, value.getNickName());
        bindString(stmt, 4, value.getNickNameSpelling());
        stmt.bindLong(5, value.getRole());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUpdateTime());
        stmt.bindLong(8, value.getJoinTime());
        bindString(stmt, 9, value.getInviterId());
        stmt.bindLong(10, value.getStatus());
        stmt.bindLong(11, value.getMemberVersion());
        bindString(stmt, 12, value.getOriginOrgCode());
      }
    };
    this.__updateAdapterOfUpdateGroupMemberInfoEntity = new EntityDeletionOrUpdateAdapter<UpdateGroupMemberInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `group_member_entity` SET `group_id` = ?,`user_id` = ?,`nickname` = ?,`role` = ?,`status` = ?,`create_time` = ?,`origin_org_code` = ?,`member_version` = ? WHERE `group_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateGroupMemberInfoEntity value) {
        bindString(stmt, 1, value.getGroupId());
        bindString(stmt, 2, value.getUserId());
        bindString(stmt, 3, value.getNickName());
        stmt.bindLong(4, value.getRole());
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getCreateTime());
        bindString(stmt, 7, value.getOriginOrgCode());
        stmt.bindLong(8, value.getMemberVersion());
        bindString(stmt, 9, value.getGroupId());
        bindString(stmt, 10, value.getUserId());
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public LiveData<List<ContactGroupMemberInfo>> observeActiveMembers(String groupId) {
    final String _sql = "SELECT group_member_entity.user_id,group_member_entity.origin_org_code, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, user_info_entity.name as nickname,user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.create_time as join_time, nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = ? LEFT JOIN org_info ON org_info.org_code = `group`.orgCode where group_id=? and group_member_entity.status<=2 GROUP BY group_member_entity.user_id ORDER BY group_member_entity.role DESC,group_member_entity.create_time ASC,group_member_entity.user_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity","user_info_entity","contact_user_info_entity","group","org_info"}, false, new Callable<List<ContactGroupMemberInfo>>() {
      @Override
      public List<ContactGroupMemberInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContactGroupMemberInfo> _result = new ArrayList<ContactGroupMemberInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readContactGroupMemberInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactGroupMemberInfo>> observeMembersByName(String groupId, String filterByName) {
    final String _sql = "SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, group_member_entity.role, group_member_entity.join_time, nickname_spelling,user_info_entity.name, user_info_entity.name_spelling, user_info_entity.portrait_uri, user_info_entity.alias,org_info.org_code,org_info.org_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id  LEFT JOIN `group` ON group_member_entity.group_id = `group`.id  LEFT JOIN org_info ON org_info.org_code = `group`.orgCode  where group_id=? and (group_member_entity.nickname like '%' || ? || '%' OR user_info_entity.name like '%' || ? || '%')ORDER BY group_member_entity.create_time asc,group_member_entity.role desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (filterByName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterByName);
    }
    _argIndex++;
    if (filterByName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterByName);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity","user_info_entity","group","org_info"}, false, new Callable<List<ContactGroupMemberInfo>>() {
      @Override
      public List<ContactGroupMemberInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContactGroupMemberInfo> _result = new ArrayList<ContactGroupMemberInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readContactGroupMemberInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getMemberVersion(String groupId, String memberId) {
    final String _sql = "SELECT group_member_entity.member_version FROM group_member_entity where group_id=? and group_member_entity.user_id==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Long> observeMemberVersion(String groupId, String memberId) {
    final String _sql = "SELECT group_member_entity.member_version FROM group_member_entity where group_id=? and group_member_entity.user_id==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int updateMemberVersion(String groupId, String memberId, long version) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE group_member_entity set member_version = ? where group_id=? and group_member_entity.user_id==?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    _argIndex++;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMemberRole(String groupId, String memberId, int role) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE group_member_entity set role = ? where group_id=? and user_id==?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, role);
    _argIndex++;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateNickname(String groupAlias, String groupId, String userId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE `group_member_entity` SET nickname=? where group_id=? And user_id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (groupAlias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupAlias);
    }
    _argIndex++;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMemberInfo(UpdateGroupMemberInfoEntity member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateGroupMemberInfoEntity.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GroupMemberInfoEntity getGroupMember(String groupId, String memberId) {
    final String _sql = "SELECT * from `group_member_entity` WHERE group_id=? And user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readGroupMemberInfoEntity(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertMember(GroupMemberInfoEntity groupMemberInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMemberInfoEntity.insert(groupMemberInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMembers(List<GroupMemberInfoEntity> groupMemberInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMemberInfoEntity.insert(groupMemberInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContactGroupMemberInfo>> observeGroupMemberList(String groupId) {
    final String _sql = "SELECT group_member_entity.user_id,group_member_entity.origin_org_code, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, user_info_entity.name as nickname,user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.create_time as join_time, nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = ? LEFT JOIN org_info ON org_info.org_code = `group`.orgCode where group_id=? and group_member_entity.status<=2 GROUP BY group_member_entity.user_id ORDER BY group_member_entity.role desc,group_member_entity.create_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity","user_info_entity","contact_user_info_entity","group","org_info"}, false, new Callable<List<ContactGroupMemberInfo>>() {
      @Override
      public List<ContactGroupMemberInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContactGroupMemberInfo> _result = new ArrayList<ContactGroupMemberInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readContactGroupMemberInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ContactGroupMemberInfo> getGroupMemberList(String groupId) {
    final String _sql = "SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, user_info_entity.name as nickname,user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.create_time as join_time, nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = ? LEFT JOIN org_info ON org_info.org_code = `group`.orgCode where group_id=? and group_member_entity.status<=2 GROUP BY group_member_entity.user_id ORDER BY group_member_entity.role desc,group_member_entity.create_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactGroupMemberInfo> _result = new ArrayList<ContactGroupMemberInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readContactGroupMemberInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ContactGroupMemberInfo> observeMemberInfo(String groupId, String memberId) {
    final String _sql = "SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, group_member_entity.role, group_member_entity.join_time, nickname_spelling,user_info_entity.name, user_info_entity.name_spelling, user_info_entity.portrait_uri, user_info_entity.alias,org_info.org_code,org_info.org_name FROM group_member_entity LEFT JOIN `group` ON group_member_entity.group_id = `group`.id  LEFT JOIN org_info ON org_info.org_code = `group`.orgCode  LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id where group_id=? and group_member_entity.user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity","user_info_entity","group","org_info"}, false, new Callable<ContactGroupMemberInfo>() {
      @Override
      public ContactGroupMemberInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readContactGroupMemberInfo(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ContactGroupMemberInfo getMemberInfo(String groupId, String memberId) {
    final String _sql = "SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, group_member_entity.role, group_member_entity.join_time, nickname_spelling,user_info_entity.name, user_info_entity.name_spelling, user_info_entity.portrait_uri, user_info_entity.alias,org_info.org_code,org_info.org_name FROM group_member_entity LEFT JOIN `group` ON group_member_entity.group_id = `group`.id  LEFT JOIN org_info ON org_info.org_code = `group`.orgCode  LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id where group_id=? and group_member_entity.user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readContactGroupMemberInfo(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateMemberStatus(String groupId, String memberId, int status) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE group_member_entity set status = ? where group_id=? and user_id==?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex++;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markMembersInactive(String groupId, List<String> memberIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update group_member_entity set status = 3 where user_id in (");
    StringUtil.appendPlaceholders(_stringBuilder, memberIdList.size());
    _stringBuilder.append(") and group_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : memberIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DbGroupMember getDbGroupMember(String groupId, String userId) {
    final String _sql = "SELECT group_member_entity.user_id, org_member_info.org_code,group_member_entity.group_id, user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.local_name,org_member_info.role FROM group_member_entity LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = group_member_entity.group_id LEFT JOIN org_member_info ON org_member_info.org_code = `group`.orgCode AND org_member_info.user_id = group_member_entity.user_id INNER JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id where group_id=? and group_member_entity.user_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readDbGroupMember(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void markMemberInactive(String groupId, String userId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update group_member_entity set status = 3 where group_id=? and user_id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markGroupMembersInactive(String groupId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update group_member_entity set status = 3 where group_id=?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<GroupInfoAndMemberInfoEntity> observeMemberWithGroupInfo(String groupId, String memberId) {
    final String _sql = "SELECT group_member_entity.user_id, group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, group_member_entity.role, group_member_entity.join_time, group_member_entity.create_time,group_member_entity.update_time,group_member_entity.member_version, nickname_spelling, `group`.type FROM group_member_entity LEFT JOIN `group` ON `group`.id =? WHERE group_id=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity","group"}, false, new Callable<GroupInfoAndMemberInfoEntity>() {
      @Override
      public GroupInfoAndMemberInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readGroupInfoAndMemberInfoEntity(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactGroupMemberInfo>> observeMembersExcludingId(String groupId, String filterById) {
    final String _sql = "SELECT group_member_entity.user_id,group_member_entity.origin_org_code, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, user_info_entity.name as nickname, group_member_entity.role, user_info_entity.portrait_uri, group_member_entity.create_time as join_time, group_member_entity.nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = ? LEFT JOIN org_info ON org_info.org_code = `group`.orgCode WHERE group_id=? and group_member_entity.status<=2 AND (group_member_entity.user_id != ? )GROUP BY group_member_entity.user_id ORDER BY group_member_entity.role desc,group_member_entity.create_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (filterById == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterById);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity","user_info_entity","contact_user_info_entity","group","org_info"}, false, new Callable<List<ContactGroupMemberInfo>>() {
      @Override
      public List<ContactGroupMemberInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContactGroupMemberInfo> _result = new ArrayList<ContactGroupMemberInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readContactGroupMemberInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContactGroupMemberInfo>> observeMembersByIds(String groupId, Collection<String> userIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname,user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.join_time, group_member_entity.create_time, nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = group_member_entity.group_id LEFT JOIN org_info ON org_info.org_code = `group`.orgCode WHERE group_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and group_member_entity.status<=2 and group_member_entity.user_id in (");
    StringUtil.appendPlaceholders(_stringBuilder, userIdList.size());
    _stringBuilder.append(") ORDER BY group_member_entity.create_time asc,group_member_entity.role desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + userIdList.size());
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    for (String _item : userIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity","user_info_entity","contact_user_info_entity","group","org_info"}, false, new Callable<List<ContactGroupMemberInfo>>() {
      @Override
      public List<ContactGroupMemberInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContactGroupMemberInfo> _result = new ArrayList<ContactGroupMemberInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readContactGroupMemberInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GroupMemberSimpleInfo> getMemberSimpleEntityByGroupAndUserId(String groupId) {
    final String _sql = "SELECT group_member_entity.user_id,group_member_entity.group_id,user_info_entity.portrait_uri,user_info_entity.name,`group`.orgCode AS org_code,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = ? where group_id=? and group_member_entity.status<=2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMemberSimpleInfo> _result = new ArrayList<GroupMemberSimpleInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readGroupMemberSimpleInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ContactGroupMemberInfo>> observeSortedGroupMembers(String groupId) {
    final String _sql = "SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.join_time, nickname_spelling,user_info_entity.name, user_info_entity.name_spelling, user_info_entity.portrait_uri,org_info.org_code,org_info.org_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id INNER JOIN `group` ON `group`.id = group_member_entity.group_id LEFT JOIN org_info ON `group`.orgCode = org_info.org_code where group_id=? and group_member_entity.status<=2 ORDER BY group_member_entity.create_time asc,group_member_entity.role desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_entity","user_info_entity","group","org_info"}, false, new Callable<List<ContactGroupMemberInfo>>() {
      @Override
      public List<ContactGroupMemberInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContactGroupMemberInfo> _result = new ArrayList<ContactGroupMemberInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readContactGroupMemberInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static ContactGroupMemberInfo readContactGroupMemberInfo(Cursor _cursor) {
    final ContactGroupMemberInfo _item = new ContactGroupMemberInfo();
    int _index;
    _index = CursorUtil.getColumnIndex(_cursor, "group_id");
    if (_index != -1) {
      _item.setGroupId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "user_id");
    if (_index != -1) {
      _item.setUserId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "portrait_uri");
    if (_index != -1) {
      _item.setPortraitUri(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "nickname");
    if (_index != -1) {
      _item.setGroupNickName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "nickname_spelling");
    if (_index != -1) {
      _item.setGroupNickNameSpelling(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "name");
    if (_index != -1) {
      _item.setName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "local_name");
    if (_index != -1) {
      _item.setLocalName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "name_spelling");
    if (_index != -1) {
      _item.setNameSpelling(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "role");
    if (_index != -1) {
      _item.setRole(_cursor.getInt(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "join_time");
    if (_index != -1) {
      _item.setJoinTime(_cursor.getLong(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "org_name");
    if (_index != -1) {
      _item.setOrgName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "org_code");
    if (_index != -1) {
      _item.setOrgCode(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "inviter_id");
    if (_index != -1) {
      _item.setInviterId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "origin_org_code");
    if (_index != -1) {
      _item.setOriginOrgCode(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "status");
    if (_index != -1) {
      _item.setStatus(_cursor.getInt(_index));
    }
    return _item;
  }

  private static DbGroupMember readDbGroupMember(Cursor _cursor) {
    final DbGroupMember _item = new DbGroupMember(readString(_cursor, "group_id"), readString(_cursor, "user_id"), readString(_cursor, "org_code"), readString(_cursor, "name"), readString(_cursor, "portrait_uri"));
    _item.localName = readString(_cursor, "local_name");
    final int _index = CursorUtil.getColumnIndex(_cursor, "role");
    if (_index != -1) {
      _item.role = _cursor.getInt(_index);
    }
    return _item;
  }

  /** The column's text, or null when the column is NULL or not in the result. */
  private static String readString(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndex(_cursor, column);
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static GroupInfoAndMemberInfoEntity readGroupInfoAndMemberInfoEntity(Cursor _cursor) {
    final GroupInfoAndMemberInfoEntity _item = new GroupInfoAndMemberInfoEntity();
    int _index;
    _index = CursorUtil.getColumnIndex(_cursor, "group_id");
    if (_index != -1) {
      _item.setGroupId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "user_id");
    if (_index != -1) {
      _item.setUserId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "nickname");
    if (_index != -1) {
      _item.setNickName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "nickname_spelling");
    if (_index != -1) {
      _item.setNickNameSpelling(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "role");
    if (_index != -1) {
      _item.setRole(_cursor.getInt(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "type");
    if (_index != -1) {
      _item.setType(_cursor.getInt(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "status");
    if (_index != -1) {
      _item.setStatus(_cursor.getInt(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "join_time");
    if (_index != -1) {
      _item.setJoinTime(_cursor.getLong(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "create_time");
    if (_index != -1) {
      _item.setCreateTime(_cursor.getLong(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "update_time");
    if (_index != -1) {
      _item.setUpdateTime(_cursor.getLong(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "member_version");
    if (_index != -1) {
      _item.setMemberVersion(_cursor.getLong(_index));
    }
    return _item;
  }

  private static GroupMemberInfoEntity readGroupMemberInfoEntity(Cursor _cursor) {
    final GroupMemberInfoEntity _item = new GroupMemberInfoEntity();
    int _index;
    _index = CursorUtil.getColumnIndex(_cursor, "group_id");
    if (_index != -1) {
      _item.setGroupId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "user_id");
    if (_index != -1) {
      _item.setUserId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "nickname");
    if (_index != -1) {
      _item.setNickName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "nickname_spelling");
    if (_index != -1) {
      _item.setNickNameSpelling(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "role");
    if (_index != -1) {
      _item.setRole(_cursor.getInt(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "create_time");
    if (_index != -1) {
      _item.setCreateTime(_cursor.getLong(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "update_time");
    if (_index != -1) {
      _item.setUpdateTime(_cursor.getLong(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "join_time");
    if (_index != -1) {
      _item.setJoinTime(_cursor.getLong(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "inviter_id");
    if (_index != -1) {
      _item.setInviterId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "status");
    if (_index != -1) {
      _item.setStatus(_cursor.getInt(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "member_version");
    if (_index != -1) {
      _item.setMemberVersion(_cursor.getLong(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "origin_org_code");
    if (_index != -1) {
      _item.setOriginOrgCode(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    return _item;
  }

  private static GroupMemberSimpleInfo readGroupMemberSimpleInfo(Cursor _cursor) {
    final GroupMemberSimpleInfo _item = new GroupMemberSimpleInfo();
    int _index;
    _index = CursorUtil.getColumnIndex(_cursor, "org_code");
    if (_index != -1) {
      _item.setChannelId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "group_id");
    if (_index != -1) {
      _item.setGroupId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "user_id");
    if (_index != -1) {
      _item.setUserId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "name");
    if (_index != -1) {
      _item.setMemberName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "portrait_uri");
    if (_index != -1) {
      _item.setMemberAvatar(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    _index = CursorUtil.getColumnIndex(_cursor, "local_name");
    if (_index != -1) {
      _item.setLocalName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    }
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
