/*
 * Defines the concrete Room database that owns 24 tables and hands out 27 lazily built DAO
 * objects. When the helper from createOpenHelper first opens the file, RoomOpenHelper drives the
 * inner delegate: createAllTables builds the schema and stamps the identity hash on a new file,
 * dropAllTables clears the tables on a destructive migration, and onValidateSchema checks each
 * table's columns, keys and indices. onOpen stores the connection and starts the invalidation
 * tracker, whose table list from createInvalidationTracker names the same 24 tables. Each DAO
 * getter caches one instance in a volatile field using double-checked locking on this database.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums the file.
 */
package com.qualatec.im.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.BroadcastInfoDaoImpl;
import app.db.dao.BroadcastMessageInfoDao;
import app.db.dao.CacheFileDaoImpl;
import app.db.dao.CacheFilePathDao;
import app.db.dao.ContactBookDao;
import app.db.dao.ContactSyncDao;
import app.db.dao.ContactUploadFailedDao;
import app.db.dao.ContactUserInfoDao;
import app.db.dao.ContactUserInfoDaoImpl;
import app.db.dao.ConversationLocationDao;
import app.db.dao.ConversationLocationDaoImpl;
import app.db.dao.DraftMessageDao;
import app.db.dao.ExternalContactDao;
import app.db.dao.ExternalContactDaoImpl;
import app.db.dao.GroupAnnouncementDao;
import app.db.dao.GroupAnnouncementDaoImpl;
import app.db.dao.GroupDao;
import app.db.dao.GroupDaoImpl;
import app.db.dao.GroupMemberDao;
import app.db.dao.GroupMemberDaoImpl;
import app.db.dao.MessageReadInfoDao;
import app.db.dao.MessageReadInfoDaoImpl;
import app.db.dao.MessageWithLinkDao;
import app.db.dao.MessageWithLinkDaoImpl;
import app.db.dao.NewContactDao;
import app.db.dao.NewContactDaoImpl;
import app.db.dao.OrgInfoDao2;
import app.db.dao.ContactDaoImpl;
import app.db.dao.DraftMessageDao2;
import app.db.dao.OrgDaoImpl;
import app.db.dao.OrgMemberDao2;
import app.db.dao.OrgUserDao;
import app.db.dao.UserInfoDao2;
import app.db.dao.VeldaTorDao2;
import app.db.dao.OrgInfoDaoImpl;
import app.db.dao.OrgMemberDao;
import app.db.dao.OrgMemberSyncDao;
import app.db.dao.OrgSyncDao;
import app.db.dao.OrgSyncDaoImpl;
import app.db.dao.PinnedMessageDao;
import app.db.dao.PinnedMessageDaoImpl;
import app.db.dao.SnapMessageDaoImpl;
import app.db.dao.SnapMessageInfoDao;
import app.db.dao.SpeechToTextDao;
import app.db.dao.SpeechToTextDaoImpl;
import app.db.dao.VeldaTorDao;
import app.db.dao.StickImageDaoImpl;
import app.db.dao.StickerImageDao;
import app.db.dao.TranslateResultDao;
import app.db.dao.TranslateResultDaoImpl;
import app.db.dao.UploadFailedContactDaoImpl;
import app.db.dao.UserInfoDao;
import app.db.dao.UserInfoDaoImpl;
import app.db.dao.UserTransactionDao;

/**
 * Final subclass that supplies the open helper, invalidation tracker, table wipe and DAO factories
 * its abstract parent declares. Every DAO it builds receives this instance in its constructor, so
 * all of them reach the data through this database and its open helper.
 */
public final class AbstractUmbrellaWorkDatabase_Impl extends AbstractUmbrellaWorkDatabase {
  /**
   * Holds the NewContactDaoImpl built by getNewContactDao, or null before that first call. It is
   * volatile so that a thread reading it without the lock sees a fully built object, which the
   * getters' lock-free fast path relies on. The field is public and not final, so a write from
   * elsewhere replaces what every getter returns.
   */
  public volatile NewContactDao _newContactDao;

  /**
   * Null until getContactUploadFailedDao stores an UploadFailedContactDaoImpl here. After that the
   * same object is returned on every call.
   */
  public volatile ContactUploadFailedDao _contactUploadFailedDao;

  /**
   * Cache for getGroupDao, filled once with a GroupDaoImpl bound to this database.
   */
  public volatile GroupDao _groupDao;

  /**
   * Cache for getGroupMemberDao, filled with a GroupMemberDaoImpl on first request.
   */
  public volatile GroupMemberDao _groupMemberDao;

  /**
   * Declared as OrgMemberDao but filled by getOrgMemberDao with an OrgMemberDao2 instance. It
   * stays null until that getter first runs.
   */
  public volatile OrgMemberDao _orgMemberDao;

  /**
   * Cache for getOrgMemberSyncDao, which stores an OrgDaoImpl here under the OrgMemberSyncDao
   * type.
   */
  public volatile OrgMemberSyncDao _orgMemberSyncDao;

  /**
   * Cache for getExternalContactDao, filled once with an ExternalContactDaoImpl.
   */
  public volatile ExternalContactDao _externalContactDao;

  /**
   * Typed as ContactSyncDao. getContactSyncDao fills it with a ContactDaoImpl on first use.
   */
  public volatile ContactSyncDao _contactSyncDao;

  /**
   * Cache for getOrgSyncDao, which stores an OrgSyncDaoImpl.
   */
  public volatile OrgSyncDao _orgSyncDao;

  /**
   * Cache for getConversationLocationDao, filled with a ConversationLocationDaoImpl.
   */
  public volatile ConversationLocationDao _conversationLocationDao;

  /**
   * Typed as VeldaTorDao and filled by getVeldaTorDao with a VeldaTorDao2 instance.
   */
  public volatile VeldaTorDao _veldaTorDao;

  /**
   * Cache for getStickerImageDao, which builds a StickImageDaoImpl for the StickerImageDao type.
   */
  public volatile StickerImageDao _stickerImageDao;

  /**
   * Cache for getTranslateResultDao, filled once with a TranslateResultDaoImpl.
   */
  public volatile TranslateResultDao _translateResultDao;

  /**
   * Cache for getSpeechToTextDao, filled once with a SpeechToTextDaoImpl.
   */
  public volatile SpeechToTextDao _speechToTextDao;

  /**
   * Cache for getMessageReadInfoDao, filled with a MessageReadInfoDaoImpl.
   */
  public volatile MessageReadInfoDao _messageReadInfoDao;

  /**
   * Cache for getGroupAnnouncementDao, filled with a GroupAnnouncementDaoImpl.
   */
  public volatile GroupAnnouncementDao _groupAnnouncementDao;

  /**
   * Cache for getPinnedMessageDao, filled with a PinnedMessageDaoImpl.
   */
  public volatile PinnedMessageDao _pinnedMessageDao;

  /**
   * Typed as DraftMessageDao. getDraftMessageDao stores a DraftMessageDao2 instance here.
   */
  public volatile DraftMessageDao _draftMessageDao;

  /**
   * Cache for getMessageWithLinkDao, filled with a MessageWithLinkDaoImpl.
   */
  public volatile MessageWithLinkDao _messageWithLinkDao;

  /**
   * Typed as BroadcastMessageInfoDao. getBroadcastMessageInfoDao fills it with a
   * BroadcastInfoDaoImpl.
   */
  public volatile BroadcastMessageInfoDao _broadcastMessageInfoDao;

  /**
   * Typed as SnapMessageInfoDao. getSnapMessageInfoDao fills it with a SnapMessageDaoImpl.
   */
  public volatile SnapMessageInfoDao _snapMessageInfoDao;

  /**
   * Typed as CacheFilePathDao. getCacheFilePathDao fills it with a CacheFileDaoImpl.
   */
  public volatile CacheFilePathDao _cacheFilePathDao;

  /**
   * Declared with OrgInfoDao2, the return type of getOrgInfoDao, which fills it with an
   * OrgInfoDaoImpl.
   */
  public volatile OrgInfoDao2 _orgInfoDao;

  /**
   * Cache for getUserInfoDao, filled once with a UserInfoDaoImpl.
   */
  public volatile UserInfoDao _userInfoDao;

  /**
   * Typed as UserTransactionDao. getUserTransactionDao fills it with an OrgUserDao instance.
   */
  public volatile UserTransactionDao _userTransactionDao;

  /**
   * Cache for getContactUserInfoDao, filled with a ContactUserInfoDaoImpl.
   */
  public volatile ContactUserInfoDao _contactUserInfoDao;

  /**
   * Typed as ContactBookDao. getContactBookDao fills it with a UserInfoDao2 instance.
   */
  public volatile ContactBookDao _contactBookDao;

  /**
   * Room calls this during database setup with the builder's configuration. It wraps the schema
   * delegate below in a RoomOpenHelper callback and asks the configured factory for the real
   * SQLite helper. Nothing is opened here. The file is opened, created or migrated on the first
   * getWritableDatabase or getReadableDatabase call, and that call then invokes the delegate's
   * methods.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version 22 is compared with the version stored in the file. A lower stored
    // version makes RoomOpenHelper run the builder's migrations, or the destructive path through
    // dropAllTables and createAllTables. The two hash strings passed after the delegate are
    // compared with the row in room_master_table when the file opens, and a mismatch with both
    // stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(22) {
      // Runs for a brand-new file, and again after dropAllTables on the destructive path. Every
      // statement uses IF NOT EXISTS, so running it over tables that already exist leaves them
      // untouched. The DDL must stay in step with onValidateSchema, which RoomOpenHelper runs
      // right after creation, so changing a column here alone makes the open fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by contact_hash alone, so the table holds one row per hash, and contact_name is
        // the only nullable column. The non-unique index on contact_upload_type lets queries
        // filter by that column without a full scan, and it is listed again in the validation
        // block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_contact_failed_entity` (`contact_name` TEXT, `contact_hash` TEXT NOT NULL, `contact_upload_type` INTEGER NOT NULL, PRIMARY KEY(`contact_hash`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_upload_contact_failed_entity_contact_upload_type` ON `upload_contact_failed_entity` (`contact_upload_type`)");
        // Composite key (user_id, org_code): the same user_id can appear once per org_code, and a
        // second row for the same pair conflicts. The table has no secondary index, which matches
        // the empty index set its validation block expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `org_member_info` (`user_id` TEXT NOT NULL, `org_code` TEXT NOT NULL, `member_id` TEXT, `create_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `role` INTEGER NOT NULL, `join_type` INTEGER NOT NULL, `invite_user` TEXT, `activation_time` INTEGER NOT NULL, `activation_status` INTEGER NOT NULL, `sync_time` INTEGER NOT NULL, `create_user` TEXT, `update_time` INTEGER NOT NULL, `update_user` TEXT, PRIMARY KEY(`user_id`, `org_code`))");
        // Keyed by (group_id, user_id), so a user has at most one row per group. Only nickname,
        // nickname_spelling, inviter_id and origin_org_code may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_member_entity` (`group_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `nickname` TEXT, `nickname_spelling` TEXT, `role` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `join_time` INTEGER NOT NULL, `inviter_id` TEXT, `status` INTEGER NOT NULL, `member_version` INTEGER NOT NULL, `origin_org_code` TEXT, PRIMARY KEY(`group_id`, `user_id`))");
        // The table name is a SQL keyword, so it works only when backquoted, as every statement in
        // this class writes it. The column orgCode is camel-case, unlike the rest of this table,
        // and validation expects that exact spelling. None of the 21 INTEGER columns has a
        // DEFAULT, so an insert that omits one fails the NOT NULL constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`id` TEXT NOT NULL, `orgCode` TEXT NOT NULL, `portrait_url` TEXT, `name` TEXT, `name_spelling` TEXT, `name_spelling_initial` TEXT, `order_spelling` TEXT, `member_count` INTEGER NOT NULL, `max_member_count` INTEGER NOT NULL, `owner_user_id` TEXT, `create_user_id` TEXT, `owner_logo` TEXT, `owner_name` TEXT, `type` INTEGER NOT NULL, `bulletin` TEXT, `bulletin_time` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `status` INTEGER NOT NULL, `delete_at` INTEGER NOT NULL, `is_in_contact` INTEGER NOT NULL, `regular_clear_state` INTEGER NOT NULL, `is_mute_all` INTEGER NOT NULL, `certification_status` INTEGER NOT NULL, `member_protection` INTEGER NOT NULL, `role` INTEGER NOT NULL, `version` INTEGER NOT NULL, `member_list_version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `expiration_time` INTEGER NOT NULL, `qr_code_url` TEXT, `kick_out_message_delay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // index_group_id duplicates the primary key column but must exist with the UNIQUE flag.
        // Validation compares the unique flag, so a plain index of the same name would fail the
        // open.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_id` ON `group` (`id`)");
        // Keyed by user_id with 19 columns. The TEXT columns other than the key may be null, while
        // the INTEGER columns (friend_status, version, create_time, status, user_status, stranger)
        // are NOT NULL with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_entity` (`user_id` TEXT NOT NULL, `portrait_uri` TEXT, `name` TEXT, `name_spelling` TEXT, `name_spelling_initial` TEXT, `alias` TEXT, `alias_spelling` TEXT, `alias_spelling_initial` TEXT, `region` TEXT, `phone_number` TEXT, `friend_status` INTEGER NOT NULL, `order_spelling` TEXT, `st_account` TEXT, `gender` TEXT, `version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `user_status` INTEGER NOT NULL, `stranger` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Holds one row per user_id with a single NOT NULL integer, new_contact.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_contact_user_info_entity` (`user_id` TEXT NOT NULL, `new_contact` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Keyed by (region, phone_number) rather than user_id, so a phone number with no matching
        // user can be stored with user_id null. The separate non-unique index on user_id allows
        // several numbers to point to the same user and speeds lookups by user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_user_info_entity` (`user_id` TEXT, `portrait_uri` TEXT, `local_name` TEXT, `first_char` TEXT, `local_phone_number` TEXT, `region` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `hash_code` TEXT, `version` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, PRIMARY KEY(`region`, `phone_number`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_user_info_entity_user_id` ON `contact_user_info_entity` (`user_id`)");
        // The two columns org_member_list_initial and org_department_member_list_initial carry
        // DEFAULT 1, so a row inserted without them stores 1. Validation expects the default text
        // "1" for both, so changing the DEFAULT here without changing validation fails the open.
        // The expiration-time columns are TEXT here, not INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `org_info` (`org_code` TEXT NOT NULL, `org_name` TEXT, `logo_url` TEXT, `member_count` INTEGER NOT NULL, `version` INTEGER NOT NULL, `member_list_version` INTEGER NOT NULL, `department_member_list_version` INTEGER NOT NULL, `external_contact_list_version` INTEGER NOT NULL, `department_list_version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `create_user` TEXT, `update_time` INTEGER NOT NULL, `update_user` TEXT, `org_description` TEXT, `short_name` TEXT, `order_number` INTEGER NOT NULL, `org_owner` INTEGER NOT NULL, `status` INTEGER NOT NULL, `qrcode_uri` TEXT, `qrcode_uri_expiration_time` TEXT, `invite_code` TEXT, `invite_cod_expiration_time` TEXT, `org_approve` TEXT, `org_member_list_initial` INTEGER NOT NULL DEFAULT 1, `org_department_member_list_initial` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`org_code`))");
        // This index and the next two each cover one version column of org_info. They are separate
        // single-column indices, which validation lists one by one.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_org_info_version` ON `org_info` (`version`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_org_info_member_list_version` ON `org_info` (`member_list_version`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_org_info_department_member_list_version` ON `org_info` (`department_member_list_version`)");
        // Three-part key (external_contact_user_id, org_code, invite_user_id): the same external
        // user is stored once per organization and inviting user. The order inside PRIMARY KEY,
        // not the column order, sets the key positions 1, 2 and 3 that validation checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `external_contact_entity` (`org_code` TEXT NOT NULL, `external_org_id` TEXT NOT NULL, `external_contact_user_id` TEXT NOT NULL, `invite_user_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `create_user` TEXT, `update_time` INTEGER NOT NULL, `update_user` TEXT, PRIMARY KEY(`external_contact_user_id`, `org_code`, `invite_user_id`))");
        // A single-column table in which the presence of an id is the whole record. Inserting an
        // id that is already present conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `black_list` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by (target_id, channel_id), giving one row per target and channel pair. The two
        // time columns are indexed separately below, so queries ordering or filtering by either
        // time can use an index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_location_entity` (`target_id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `last_sync_send_time` INTEGER NOT NULL, `last_read_send_time` INTEGER NOT NULL, `conversation_type` INTEGER NOT NULL, `offset_to_top` INTEGER NOT NULL, `message_id` INTEGER NOT NULL, `sent_status` INTEGER NOT NULL, PRIMARY KEY(`target_id`, `channel_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_location_entity_last_sync_send_time` ON `conversation_location_entity` (`last_sync_send_time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_location_entity_last_read_send_time` ON `conversation_location_entity` (`last_read_send_time`)");
        // last_message_sent_time is part of the key, so one target and channel pair can hold
        // several rows that differ only in that time. read_time gets its own non-unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_read_info_entity` (`last_message_sent_time` INTEGER NOT NULL, `target_id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `read_time` INTEGER NOT NULL, `conversationType` INTEGER NOT NULL, PRIMARY KEY(`last_message_sent_time`, `target_id`, `channel_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_read_info_entity_read_time` ON `message_read_info_entity` (`read_time`)");
        // One row per search_key, and saving the same key again conflicts on the primary key.
        // delete_at, create_time and update_time are all NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`search_key` TEXT NOT NULL, `delete_at` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`search_key`))");
        // Keyed by (message_id, language): message 7, for example, may hold one row per language
        // but never two rows for the same language. result is NOT NULL, so an empty translation
        // must still be a string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translate_result` (`message_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `result` TEXT NOT NULL, PRIMARY KEY(`message_id`, `language`))");
        // Keyed by the TEXT id. local_url is the only nullable column, so label and url must be
        // set on every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_image_entity` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `source` INTEGER NOT NULL, `status` INTEGER NOT NULL, `url` TEXT NOT NULL, `local_url` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Because the key is the composite (_id, messageUid), _id is not an alias of SQLite's
        // rowid, so it gets no automatic value. A caller must supply it, and NULL is rejected by
        // NOT NULL. The column names here are camel-case, unlike most tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `starred_message` (`_id` INTEGER NOT NULL, `fromUserID` TEXT, `targetId` TEXT, `messageUid` TEXT NOT NULL, `objectName` TEXT, `conversationType` INTEGER NOT NULL, `channelId` TEXT, `dateTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`_id`, `messageUid`))");
        // One row per groupId. ocode is NOT NULL even though it is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_announcement` (`groupId` TEXT NOT NULL, `ocode` TEXT NOT NULL, `announcement` TEXT, `order_index` INTEGER NOT NULL, `ext_1` TEXT, `ext_2` TEXT, `editor_id` TEXT, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // Shares the composite-key rule of starred_message: _id has no automatic value because it
        // is paired with message_uid in the key. conversation_key is nullable yet indexed below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pinned_messages` (`_id` INTEGER NOT NULL, `target_id` TEXT, `message_uid` TEXT NOT NULL, `channel_id` TEXT, `conversation_key` TEXT, `datetime` INTEGER NOT NULL, PRIMARY KEY(`_id`, `message_uid`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pinned_messages_conversation_key` ON `pinned_messages` (`conversation_key`)");
        // conversation_key is both the single primary key and the subject of a separate non-unique
        // index, giving one draft per conversation key. target_id, content and channel_id may be
        // null, but message_uid may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_messages` (`target_id` TEXT, `message_uid` TEXT NOT NULL, `content` TEXT, `channel_id` TEXT, `conversation_key` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`conversation_key`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_messages_conversation_key` ON `draft_messages` (`conversation_key`)");
        // Keyed by message_uid. The three single-column indices created next are independent, not
        // one combined index, so a query filtering on two of those columns uses at most one of
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_with_link_entity` (`message_uid` TEXT NOT NULL, `target_id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `conversation_type` INTEGER NOT NULL, `send_time` INTEGER NOT NULL, PRIMARY KEY(`message_uid`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_with_link_entity_conversation_type` ON `message_with_link_entity` (`conversation_type`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_with_link_entity_target_id` ON `message_with_link_entity` (`target_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_with_link_entity_channel_id` ON `message_with_link_entity` (`channel_id`)");
        // One recognition result per message_id, and recognize_result is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `speech_to_text` (`message_id` INTEGER NOT NULL, `recognize_result` TEXT NOT NULL, PRIMARY KEY(`message_id`))");
        // Keyed by receive_message_uid, which also gets a unique index. broadcast_message_uid has
        // only a non-unique index, so many receive rows can share one broadcast message uid. The
        // four time columns are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `im_broadcast_info` (`broadcast_id` TEXT NOT NULL, `broadcast_message_uid` TEXT NOT NULL, `receiver_id` TEXT NOT NULL, `channel` TEXT NOT NULL, `receive_message_uid` TEXT NOT NULL, `send_time` INTEGER NOT NULL, `delivery_time` INTEGER NOT NULL, `read_time` INTEGER NOT NULL, `played_time` INTEGER NOT NULL, PRIMARY KEY(`receive_message_uid`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_broadcast_info_receive_message_uid` ON `im_broadcast_info` (`receive_message_uid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_im_broadcast_info_broadcast_message_uid` ON `im_broadcast_info` (`broadcast_message_uid`)");
        // Keyed by message_uid, which is also covered by a unique index that validation requires.
        // The flag-like columns is_snap_message_sent and has_expired are stored as NOT NULL
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `snap_message_info` (`message_uid` TEXT NOT NULL, `message_direction` INTEGER NOT NULL, `conversation_type` INTEGER NOT NULL, `target_id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `snap_start_time` INTEGER NOT NULL, `countdown` INTEGER NOT NULL, `is_snap_message_sent` INTEGER NOT NULL, `has_expired` INTEGER NOT NULL, PRIMARY KEY(`message_uid`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_snap_message_info_message_uid` ON `snap_message_info` (`message_uid`)");
        // Three-part key (remote_url, local_path, msg_id), so the same remote_url can be recorded
        // for several local paths or messages. Each column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_file_path` (`remote_url` TEXT NOT NULL, `local_path` TEXT NOT NULL, `msg_id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `target_id` TEXT NOT NULL, `is_owner` INTEGER NOT NULL, `is_origin` INTEGER NOT NULL, `file_length` INTEGER NOT NULL, PRIMARY KEY(`remote_url`, `local_path`, `msg_id`))");
        // Room's bookkeeping table. Its one row holds the schema identity hash that RoomOpenHelper
        // checks on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. Re-running creation after
        // dropAllTables, which leaves this table in place, therefore overwrites the hash instead
        // of adding a second row. The string must equal the first hash passed to RoomOpenHelper,
        // or the identity check rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27d52f4f73bfd17006aec59937f55e6f')");
      }

      // Used on the destructive migration path. It drops each of the 24 entity tables, and
      // RoomOpenHelper then calls createAllTables to rebuild them empty. room_master_table is not
      // dropped, because createAllTables replaces its row. IF EXISTS makes a missing table
      // harmless, for example in a file whose older schema never had it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `upload_contact_failed_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `org_member_info`");
        _db.execSQL("DROP TABLE IF EXISTS `group_member_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `group`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `new_contact_user_info_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_user_info_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `org_info`");
        _db.execSQL("DROP TABLE IF EXISTS `external_contact_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `black_list`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation_location_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `message_read_info_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `translate_result`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker_image_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `starred_message`");
        _db.execSQL("DROP TABLE IF EXISTS `group_announcement`");
        _db.execSQL("DROP TABLE IF EXISTS `pinned_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `message_with_link_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `speech_to_text`");
        _db.execSQL("DROP TABLE IF EXISTS `im_broadcast_info`");
        _db.execSQL("DROP TABLE IF EXISTS `snap_message_info`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_file_path`");
        // Registered callbacks hear of the destructive migration only after every drop has
        // succeeded. mCallbacks is null when the builder registered none, and the loop reads the
        // size once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables has built a new schema, so callbacks see
      // all tables already in place. It runs no SQL of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so the database object refers to this open connection before the tracker
        // or any callback reacts to the open.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection for the tables listed in
        // createInvalidationTracker. It runs before the user callbacks, so tracking is already in
        // place when they run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes Room's FTS sync triggers from the file. None of
      // the 24 tables created in this class is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each of the 24 tables, builds the expected TableInfo from literal column, key and
      // index descriptions, reads the actual one from the open file, and compares the two. The
      // first mismatch returns an invalid result whose message shows both sides, and
      // RoomOpenHelper turns it into an IllegalStateException. Tables after the failing one are
      // not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count, 3 here. Each TableInfo.Column takes the name,
        // type affinity, NOT NULL flag, primary-key position (0 for none, 1-based otherwise),
        // default value and origin. For example, contact_hash gives true and 1, matching NOT NULL
        // and PRIMARY KEY(contact_hash).
        final HashMap<String, TableInfo.Column> _columnsUploadContactFailedEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsUploadContactFailedEntity.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadContactFailedEntity.put("contact_hash", new TableInfo.Column("contact_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadContactFailedEntity.put("contact_upload_type", new TableInfo.Column("contact_upload_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares a foreign key, so every block passes an empty
        // foreign-key set, and a foreign key added to the DDL alone would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadContactFailedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadContactFailedEntity = new HashSet<TableInfo.Index>(1);
        // Each Index takes the index name, a unique flag (false here), the column list and a sort
        // order per column. The name must match the CREATE INDEX statement exactly.
        _indicesUploadContactFailedEntity.add(new TableInfo.Index("index_upload_contact_failed_entity_contact_upload_type", false, Arrays.asList("contact_upload_type"), Arrays.asList("ASC")));
        final TableInfo _infoUploadContactFailedEntity = new TableInfo("upload_contact_failed_entity", _columnsUploadContactFailedEntity, _foreignKeysUploadContactFailedEntity, _indicesUploadContactFailedEntity);
        final TableInfo _existingUploadContactFailedEntity = TableInfo.read(_db, "upload_contact_failed_entity");
        // Equality covers the table name, columns, foreign keys and indices. One differing
        // attribute, such as a NOT NULL flag, fails the whole table and returns at once.
        if (! _infoUploadContactFailedEntity.equals(_existingUploadContactFailedEntity)) {
          // The message names the table, then in parentheses the entity class it maps, then the
          // expected and found descriptions. It becomes the text of the exception raised when the
          // open fails.
          return new RoomOpenHelper.ValidationResult(false, "upload_contact_failed_entity(com.qualatec.im.db.dbentity.UploadFailedContactPhoneEntity).\n"
                  + " Expected:\n" + _infoUploadContactFailedEntity + "\n"
                  + " Found:\n" + _existingUploadContactFailedEntity);
        }
        // Fourteen columns. user_id and org_code carry key positions 1 and 2 because PRIMARY KEY
        // lists them in that order; swapping them in the DDL would make the found side report 2
        // and 1.
        final HashMap<String, TableInfo.Column> _columnsOrgMemberInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsOrgMemberInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("org_code", new TableInfo.Column("org_code", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("member_id", new TableInfo.Column("member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("join_type", new TableInfo.Column("join_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("invite_user", new TableInfo.Column("invite_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("activation_time", new TableInfo.Column("activation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("activation_status", new TableInfo.Column("activation_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("sync_time", new TableInfo.Column("sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("create_user", new TableInfo.Column("create_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgMemberInfo.put("update_user", new TableInfo.Column("update_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrgMemberInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrgMemberInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrgMemberInfo = new TableInfo("org_member_info", _columnsOrgMemberInfo, _foreignKeysOrgMemberInfo, _indicesOrgMemberInfo);
        final TableInfo _existingOrgMemberInfo = TableInfo.read(_db, "org_member_info");
        if (! _infoOrgMemberInfo.equals(_existingOrgMemberInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "org_member_info(com.qualatec.im.db.dbentity.OrgMemberInfoEntity).\n"
                  + " Expected:\n" + _infoOrgMemberInfo + "\n"
                  + " Found:\n" + _existingOrgMemberInfo);
        }
        // group_id has position 1 and user_id position 2, mirroring PRIMARY KEY(group_id,
        // user_id), and the index set is empty.
        final HashMap<String, TableInfo.Column> _columnsGroupMemberEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsGroupMemberEntity.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("nickname_spelling", new TableInfo.Column("nickname_spelling", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("join_time", new TableInfo.Column("join_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("inviter_id", new TableInfo.Column("inviter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("member_version", new TableInfo.Column("member_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberEntity.put("origin_org_code", new TableInfo.Column("origin_org_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMemberEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMemberEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupMemberEntity = new TableInfo("group_member_entity", _columnsGroupMemberEntity, _foreignKeysGroupMemberEntity, _indicesGroupMemberEntity);
        final TableInfo _existingGroupMemberEntity = TableInfo.read(_db, "group_member_entity");
        if (! _infoGroupMemberEntity.equals(_existingGroupMemberEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "group_member_entity(com.qualatec.im.db.dbentity.GroupMemberInfoEntity).\n"
                  + " Expected:\n" + _infoGroupMemberEntity + "\n"
                  + " Found:\n" + _existingGroupMemberEntity);
        }
        // Thirty-one columns, the largest table. id has key position 1, while orgCode has position
        // 0 with NOT NULL set, since it is required but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(31);
        _columnsGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("orgCode", new TableInfo.Column("orgCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("portrait_url", new TableInfo.Column("portrait_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("name_spelling", new TableInfo.Column("name_spelling", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("name_spelling_initial", new TableInfo.Column("name_spelling_initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("order_spelling", new TableInfo.Column("order_spelling", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("member_count", new TableInfo.Column("member_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("max_member_count", new TableInfo.Column("max_member_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("owner_user_id", new TableInfo.Column("owner_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("create_user_id", new TableInfo.Column("create_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("owner_logo", new TableInfo.Column("owner_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("bulletin", new TableInfo.Column("bulletin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("bulletin_time", new TableInfo.Column("bulletin_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("delete_at", new TableInfo.Column("delete_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("is_in_contact", new TableInfo.Column("is_in_contact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("regular_clear_state", new TableInfo.Column("regular_clear_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("is_mute_all", new TableInfo.Column("is_mute_all", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("certification_status", new TableInfo.Column("certification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("member_protection", new TableInfo.Column("member_protection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("member_list_version", new TableInfo.Column("member_list_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("expiration_time", new TableInfo.Column("expiration_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("qr_code_url", new TableInfo.Column("qr_code_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("kick_out_message_delay", new TableInfo.Column("kick_out_message_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(1);
        // The unique flag is true here, so the index found in the file must also be UNIQUE.
        _indicesGroup.add(new TableInfo.Index("index_group_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoGroup = new TableInfo("group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(_db, "group");
        if (! _infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "group(com.qualatec.im.db.dbentity.GroupEntity).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // Nineteen columns, with only user_id in the key. Every TEXT column besides the key is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsUserInfoEntity = new HashMap<String, TableInfo.Column>(19);
        _columnsUserInfoEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("portrait_uri", new TableInfo.Column("portrait_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("name_spelling", new TableInfo.Column("name_spelling", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("name_spelling_initial", new TableInfo.Column("name_spelling_initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("alias_spelling", new TableInfo.Column("alias_spelling", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("alias_spelling_initial", new TableInfo.Column("alias_spelling_initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("friend_status", new TableInfo.Column("friend_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("order_spelling", new TableInfo.Column("order_spelling", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("st_account", new TableInfo.Column("st_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("user_status", new TableInfo.Column("user_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("stranger", new TableInfo.Column("stranger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoEntity = new TableInfo("user_info_entity", _columnsUserInfoEntity, _foreignKeysUserInfoEntity, _indicesUserInfoEntity);
        final TableInfo _existingUserInfoEntity = TableInfo.read(_db, "user_info_entity");
        if (! _infoUserInfoEntity.equals(_existingUserInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info_entity(com.qualatec.im.db.dbentity.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfoEntity + "\n"
                  + " Found:\n" + _existingUserInfoEntity);
        }
        // Two columns: the key user_id and the NOT NULL integer new_contact.
        final HashMap<String, TableInfo.Column> _columnsNewContactUserInfoEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsNewContactUserInfoEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewContactUserInfoEntity.put("new_contact", new TableInfo.Column("new_contact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewContactUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewContactUserInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewContactUserInfoEntity = new TableInfo("new_contact_user_info_entity", _columnsNewContactUserInfoEntity, _foreignKeysNewContactUserInfoEntity, _indicesNewContactUserInfoEntity);
        final TableInfo _existingNewContactUserInfoEntity = TableInfo.read(_db, "new_contact_user_info_entity");
        if (! _infoNewContactUserInfoEntity.equals(_existingNewContactUserInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "new_contact_user_info_entity(com.qualatec.im.db.dbentity.NewContactUserInfoEntity).\n"
                  + " Expected:\n" + _infoNewContactUserInfoEntity + "\n"
                  + " Found:\n" + _existingNewContactUserInfoEntity);
        }
        // user_id has position 0 and NOT NULL false, so it is neither required nor part of the
        // key. region and phone_number take positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsContactUserInfoEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsContactUserInfoEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("portrait_uri", new TableInfo.Column("portrait_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("local_name", new TableInfo.Column("local_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("first_char", new TableInfo.Column("first_char", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("local_phone_number", new TableInfo.Column("local_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("region", new TableInfo.Column("region", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("hash_code", new TableInfo.Column("hash_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactUserInfoEntity.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactUserInfoEntity = new HashSet<TableInfo.Index>(1);
        _indicesContactUserInfoEntity.add(new TableInfo.Index("index_contact_user_info_entity_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoContactUserInfoEntity = new TableInfo("contact_user_info_entity", _columnsContactUserInfoEntity, _foreignKeysContactUserInfoEntity, _indicesContactUserInfoEntity);
        final TableInfo _existingContactUserInfoEntity = TableInfo.read(_db, "contact_user_info_entity");
        if (! _infoContactUserInfoEntity.equals(_existingContactUserInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_user_info_entity(com.qualatec.im.db.dbentity.ContactUserInfoEntity).\n"
                  + " Expected:\n" + _infoContactUserInfoEntity + "\n"
                  + " Found:\n" + _existingContactUserInfoEntity);
        }
        // Twenty-five columns and three indices. The two default values below are compared as part
        // of each column's description.
        final HashMap<String, TableInfo.Column> _columnsOrgInfo = new HashMap<String, TableInfo.Column>(25);
        _columnsOrgInfo.put("org_code", new TableInfo.Column("org_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("org_name", new TableInfo.Column("org_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("member_count", new TableInfo.Column("member_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("member_list_version", new TableInfo.Column("member_list_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("department_member_list_version", new TableInfo.Column("department_member_list_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("external_contact_list_version", new TableInfo.Column("external_contact_list_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("department_list_version", new TableInfo.Column("department_list_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("create_user", new TableInfo.Column("create_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("update_user", new TableInfo.Column("update_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("org_description", new TableInfo.Column("org_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("org_owner", new TableInfo.Column("org_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("qrcode_uri", new TableInfo.Column("qrcode_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("qrcode_uri_expiration_time", new TableInfo.Column("qrcode_uri_expiration_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("invite_code", new TableInfo.Column("invite_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("invite_cod_expiration_time", new TableInfo.Column("invite_cod_expiration_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("org_approve", new TableInfo.Column("org_approve", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the text "1", mirroring DEFAULT 1 in the DDL. This and the next
        // column are the only ones in the schema with a default.
        _columnsOrgInfo.put("org_member_list_initial", new TableInfo.Column("org_member_list_initial", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgInfo.put("org_department_member_list_initial", new TableInfo.Column("org_department_member_list_initial", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrgInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrgInfo = new HashSet<TableInfo.Index>(3);
        // The three org_info indices are non-unique, single-column and ascending. Removing one
        // from either the DDL or this set alone makes validation fail.
        _indicesOrgInfo.add(new TableInfo.Index("index_org_info_version", false, Arrays.asList("version"), Arrays.asList("ASC")));
        _indicesOrgInfo.add(new TableInfo.Index("index_org_info_member_list_version", false, Arrays.asList("member_list_version"), Arrays.asList("ASC")));
        _indicesOrgInfo.add(new TableInfo.Index("index_org_info_department_member_list_version", false, Arrays.asList("department_member_list_version"), Arrays.asList("ASC")));
        final TableInfo _infoOrgInfo = new TableInfo("org_info", _columnsOrgInfo, _foreignKeysOrgInfo, _indicesOrgInfo);
        final TableInfo _existingOrgInfo = TableInfo.read(_db, "org_info");
        if (! _infoOrgInfo.equals(_existingOrgInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "org_info(com.qualatec.protocol.db.dbentity.OrgInfoEntity).\n"
                  + " Expected:\n" + _infoOrgInfo + "\n"
                  + " Found:\n" + _existingOrgInfo);
        }
        // The map is filled in field order, but the key positions follow the PRIMARY KEY clause.
        // org_code gets 2, external_contact_user_id gets 1, and invite_user_id gets 3, while
        // external_org_id is NOT NULL with position 0.
        final HashMap<String, TableInfo.Column> _columnsExternalContactEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsExternalContactEntity.put("org_code", new TableInfo.Column("org_code", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("external_org_id", new TableInfo.Column("external_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("external_contact_user_id", new TableInfo.Column("external_contact_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("invite_user_id", new TableInfo.Column("invite_user_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("create_user", new TableInfo.Column("create_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalContactEntity.put("update_user", new TableInfo.Column("update_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalContactEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalContactEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalContactEntity = new TableInfo("external_contact_entity", _columnsExternalContactEntity, _foreignKeysExternalContactEntity, _indicesExternalContactEntity);
        final TableInfo _existingExternalContactEntity = TableInfo.read(_db, "external_contact_entity");
        if (! _infoExternalContactEntity.equals(_existingExternalContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "external_contact_entity(com.qualatec.im.db.dbentity.ExternalContactEntity).\n"
                  + " Expected:\n" + _infoExternalContactEntity + "\n"
                  + " Found:\n" + _existingExternalContactEntity);
        }
        // A single column, id, as position 1 of the key, with no indices.
        final HashMap<String, TableInfo.Column> _columnsBlackListEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsBlackListEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlackListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlackListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlackListEntity = new TableInfo("black_list", _columnsBlackListEntity, _foreignKeysBlackListEntity, _indicesBlackListEntity);
        final TableInfo _existingBlackListEntity = TableInfo.read(_db, "black_list");
        if (! _infoBlackListEntity.equals(_existingBlackListEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "black_list(com.qualatec.im.db.dbentity.BlackListEntity).\n"
                  + " Expected:\n" + _infoBlackListEntity + "\n"
                  + " Found:\n" + _existingBlackListEntity);
        }
        // target_id and channel_id take key positions 1 and 2, and the two time columns each have
        // one non-unique index.
        final HashMap<String, TableInfo.Column> _columnsConversationLocationEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsConversationLocationEntity.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationLocationEntity.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationLocationEntity.put("last_sync_send_time", new TableInfo.Column("last_sync_send_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationLocationEntity.put("last_read_send_time", new TableInfo.Column("last_read_send_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationLocationEntity.put("conversation_type", new TableInfo.Column("conversation_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationLocationEntity.put("offset_to_top", new TableInfo.Column("offset_to_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationLocationEntity.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationLocationEntity.put("sent_status", new TableInfo.Column("sent_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationLocationEntity = new HashSet<TableInfo.Index>(2);
        _indicesConversationLocationEntity.add(new TableInfo.Index("index_conversation_location_entity_last_sync_send_time", false, Arrays.asList("last_sync_send_time"), Arrays.asList("ASC")));
        _indicesConversationLocationEntity.add(new TableInfo.Index("index_conversation_location_entity_last_read_send_time", false, Arrays.asList("last_read_send_time"), Arrays.asList("ASC")));
        final TableInfo _infoConversationLocationEntity = new TableInfo("conversation_location_entity", _columnsConversationLocationEntity, _foreignKeysConversationLocationEntity, _indicesConversationLocationEntity);
        final TableInfo _existingConversationLocationEntity = TableInfo.read(_db, "conversation_location_entity");
        if (! _infoConversationLocationEntity.equals(_existingConversationLocationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_location_entity(com.qualatec.im.db.dbentity.ConversationLocationEntity).\n"
                  + " Expected:\n" + _infoConversationLocationEntity + "\n"
                  + " Found:\n" + _existingConversationLocationEntity);
        }
        // The three-part key gives last_message_sent_time position 1, target_id 2 and channel_id
        // 3. conversationType is camel-case here, while other tables spell the same idea as
        // conversation_type.
        final HashMap<String, TableInfo.Column> _columnsMessageReadInfoEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageReadInfoEntity.put("last_message_sent_time", new TableInfo.Column("last_message_sent_time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReadInfoEntity.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReadInfoEntity.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReadInfoEntity.put("read_time", new TableInfo.Column("read_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReadInfoEntity.put("conversationType", new TableInfo.Column("conversationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageReadInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageReadInfoEntity = new HashSet<TableInfo.Index>(1);
        _indicesMessageReadInfoEntity.add(new TableInfo.Index("index_message_read_info_entity_read_time", false, Arrays.asList("read_time"), Arrays.asList("ASC")));
        final TableInfo _infoMessageReadInfoEntity = new TableInfo("message_read_info_entity", _columnsMessageReadInfoEntity, _foreignKeysMessageReadInfoEntity, _indicesMessageReadInfoEntity);
        final TableInfo _existingMessageReadInfoEntity = TableInfo.read(_db, "message_read_info_entity");
        if (! _infoMessageReadInfoEntity.equals(_existingMessageReadInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "message_read_info_entity(com.qualatec.im.db.dbentity.MessageReadInfoEntity).\n"
                  + " Expected:\n" + _infoMessageReadInfoEntity + "\n"
                  + " Found:\n" + _existingMessageReadInfoEntity);
        }
        // search_key is the only key column. The three integer columns are NOT NULL with no
        // defaults.
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchHistoryEntity.put("search_key", new TableInfo.Column("search_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistoryEntity.put("delete_at", new TableInfo.Column("delete_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistoryEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistoryEntity.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistoryEntity = new TableInfo("search_history", _columnsSearchHistoryEntity, _foreignKeysSearchHistoryEntity, _indicesSearchHistoryEntity);
        final TableInfo _existingSearchHistoryEntity = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistoryEntity.equals(_existingSearchHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.qualatec.im.db.dbentity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistoryEntity + "\n"
                  + " Found:\n" + _existingSearchHistoryEntity);
        }
        // message_id and language take positions 1 and 2, and result is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTranslateResult = new HashMap<String, TableInfo.Column>(3);
        _columnsTranslateResult.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateResult.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateResult.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateResult = new TableInfo("translate_result", _columnsTranslateResult, _foreignKeysTranslateResult, _indicesTranslateResult);
        final TableInfo _existingTranslateResult = TableInfo.read(_db, "translate_result");
        if (! _infoTranslateResult.equals(_existingTranslateResult)) {
          return new RoomOpenHelper.ValidationResult(false, "translate_result(com.qualatec.im.db.dbentity.TranslateResult).\n"
                  + " Expected:\n" + _infoTranslateResult + "\n"
                  + " Found:\n" + _existingTranslateResult);
        }
        // Seven columns, with id as the key. local_url has NOT NULL false, the only such column in
        // this table.
        final HashMap<String, TableInfo.Column> _columnsStickerImageEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsStickerImageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImageEntity.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImageEntity.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImageEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImageEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImageEntity.put("local_url", new TableInfo.Column("local_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerImageEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerImageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickerImageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerImageEntity = new TableInfo("sticker_image_entity", _columnsStickerImageEntity, _foreignKeysStickerImageEntity, _indicesStickerImageEntity);
        final TableInfo _existingStickerImageEntity = TableInfo.read(_db, "sticker_image_entity");
        if (! _infoStickerImageEntity.equals(_existingStickerImageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_image_entity(com.qualatec.im.db.dbentity.StickImageEntity).\n"
                  + " Expected:\n" + _infoStickerImageEntity + "\n"
                  + " Found:\n" + _existingStickerImageEntity);
        }
        // The local names use VeldaTor while the table checked is starred_message. _id takes key
        // position 1 and messageUid position 2, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVeldaTorEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsVeldaTorEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldaTorEntity.put("fromUserID", new TableInfo.Column("fromUserID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldaTorEntity.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldaTorEntity.put("messageUid", new TableInfo.Column("messageUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldaTorEntity.put("objectName", new TableInfo.Column("objectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldaTorEntity.put("conversationType", new TableInfo.Column("conversationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldaTorEntity.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldaTorEntity.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldaTorEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVeldaTorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVeldaTorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVeldaTorEntity = new TableInfo("starred_message", _columnsVeldaTorEntity, _foreignKeysVeldaTorEntity, _indicesVeldaTorEntity);
        final TableInfo _existingVeldaTorEntity = TableInfo.read(_db, "starred_message");
        if (! _infoVeldaTorEntity.equals(_existingVeldaTorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "starred_message(com.qualatec.im.db.dbentity.VeldaTorEntity).\n"
                  + " Expected:\n" + _infoVeldaTorEntity + "\n"
                  + " Found:\n" + _existingVeldaTorEntity);
        }
        // groupId is the sole key column. ocode, order_index, status, version and the two time
        // columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGroupAnnouncement = new HashMap<String, TableInfo.Column>(11);
        _columnsGroupAnnouncement.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("ocode", new TableInfo.Column("ocode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("announcement", new TableInfo.Column("announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("order_index", new TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("ext_1", new TableInfo.Column("ext_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("ext_2", new TableInfo.Column("ext_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("editor_id", new TableInfo.Column("editor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupAnnouncement.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupAnnouncement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupAnnouncement = new TableInfo("group_announcement", _columnsGroupAnnouncement, _foreignKeysGroupAnnouncement, _indicesGroupAnnouncement);
        final TableInfo _existingGroupAnnouncement = TableInfo.read(_db, "group_announcement");
        if (! _infoGroupAnnouncement.equals(_existingGroupAnnouncement)) {
          return new RoomOpenHelper.ValidationResult(false, "group_announcement(com.qualatec.im.db.dbentity.GroupAnnouncementEntity).\n"
                  + " Expected:\n" + _infoGroupAnnouncement + "\n"
                  + " Found:\n" + _existingGroupAnnouncement);
        }
        // _id and message_uid take positions 1 and 2. conversation_key is nullable and carries the
        // one non-unique index.
        final HashMap<String, TableInfo.Column> _columnsPinnedMessages = new HashMap<String, TableInfo.Column>(6);
        _columnsPinnedMessages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedMessages.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedMessages.put("message_uid", new TableInfo.Column("message_uid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedMessages.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedMessages.put("conversation_key", new TableInfo.Column("conversation_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedMessages.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinnedMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinnedMessages = new HashSet<TableInfo.Index>(1);
        _indicesPinnedMessages.add(new TableInfo.Index("index_pinned_messages_conversation_key", false, Arrays.asList("conversation_key"), Arrays.asList("ASC")));
        final TableInfo _infoPinnedMessages = new TableInfo("pinned_messages", _columnsPinnedMessages, _foreignKeysPinnedMessages, _indicesPinnedMessages);
        final TableInfo _existingPinnedMessages = TableInfo.read(_db, "pinned_messages");
        if (! _infoPinnedMessages.equals(_existingPinnedMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "pinned_messages(com.qualatec.im.db.dbentity.PinnedMessageEntity).\n"
                  + " Expected:\n" + _infoPinnedMessages + "\n"
                  + " Found:\n" + _existingPinnedMessages);
        }
        // conversation_key takes key position 1 though it is declared fifth. message_uid is NOT
        // NULL but outside the key.
        final HashMap<String, TableInfo.Column> _columnsDraftMessages = new HashMap<String, TableInfo.Column>(6);
        _columnsDraftMessages.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftMessages.put("message_uid", new TableInfo.Column("message_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftMessages.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftMessages.put("conversation_key", new TableInfo.Column("conversation_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftMessages.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftMessages = new HashSet<TableInfo.Index>(1);
        _indicesDraftMessages.add(new TableInfo.Index("index_draft_messages_conversation_key", false, Arrays.asList("conversation_key"), Arrays.asList("ASC")));
        final TableInfo _infoDraftMessages = new TableInfo("draft_messages", _columnsDraftMessages, _foreignKeysDraftMessages, _indicesDraftMessages);
        final TableInfo _existingDraftMessages = TableInfo.read(_db, "draft_messages");
        if (! _infoDraftMessages.equals(_existingDraftMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_messages(com.qualatec.im.db.dbentity.DraftMessageEntity).\n"
                  + " Expected:\n" + _infoDraftMessages + "\n"
                  + " Found:\n" + _existingDraftMessages);
        }
        // Five columns, all NOT NULL, with message_uid as the key. There are three separate
        // non-unique indices.
        final HashMap<String, TableInfo.Column> _columnsMessageWithLinkEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageWithLinkEntity.put("message_uid", new TableInfo.Column("message_uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageWithLinkEntity.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageWithLinkEntity.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageWithLinkEntity.put("conversation_type", new TableInfo.Column("conversation_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageWithLinkEntity.put("send_time", new TableInfo.Column("send_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageWithLinkEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageWithLinkEntity = new HashSet<TableInfo.Index>(3);
        _indicesMessageWithLinkEntity.add(new TableInfo.Index("index_message_with_link_entity_conversation_type", false, Arrays.asList("conversation_type"), Arrays.asList("ASC")));
        _indicesMessageWithLinkEntity.add(new TableInfo.Index("index_message_with_link_entity_target_id", false, Arrays.asList("target_id"), Arrays.asList("ASC")));
        _indicesMessageWithLinkEntity.add(new TableInfo.Index("index_message_with_link_entity_channel_id", false, Arrays.asList("channel_id"), Arrays.asList("ASC")));
        final TableInfo _infoMessageWithLinkEntity = new TableInfo("message_with_link_entity", _columnsMessageWithLinkEntity, _foreignKeysMessageWithLinkEntity, _indicesMessageWithLinkEntity);
        final TableInfo _existingMessageWithLinkEntity = TableInfo.read(_db, "message_with_link_entity");
        if (! _infoMessageWithLinkEntity.equals(_existingMessageWithLinkEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "message_with_link_entity(com.qualatec.im.db.dbentity.MessageWithLinkEntity).\n"
                  + " Expected:\n" + _infoMessageWithLinkEntity + "\n"
                  + " Found:\n" + _existingMessageWithLinkEntity);
        }
        // message_id is the key and recognize_result is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSpeechToTextEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSpeechToTextEntity.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechToTextEntity.put("recognize_result", new TableInfo.Column("recognize_result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeechToTextEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpeechToTextEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpeechToTextEntity = new TableInfo("speech_to_text", _columnsSpeechToTextEntity, _foreignKeysSpeechToTextEntity, _indicesSpeechToTextEntity);
        final TableInfo _existingSpeechToTextEntity = TableInfo.read(_db, "speech_to_text");
        if (! _infoSpeechToTextEntity.equals(_existingSpeechToTextEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "speech_to_text(com.qualatec.im.db.dbentity.SpeechToTextEntity).\n"
                  + " Expected:\n" + _infoSpeechToTextEntity + "\n"
                  + " Found:\n" + _existingSpeechToTextEntity);
        }
        // receive_message_uid is key position 1 and also has a unique index. broadcast_message_uid
        // has a non-unique one. Every column here is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsIMBroadcastInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsIMBroadcastInfo.put("broadcast_id", new TableInfo.Column("broadcast_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMBroadcastInfo.put("broadcast_message_uid", new TableInfo.Column("broadcast_message_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMBroadcastInfo.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMBroadcastInfo.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMBroadcastInfo.put("receive_message_uid", new TableInfo.Column("receive_message_uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMBroadcastInfo.put("send_time", new TableInfo.Column("send_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMBroadcastInfo.put("delivery_time", new TableInfo.Column("delivery_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMBroadcastInfo.put("read_time", new TableInfo.Column("read_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMBroadcastInfo.put("played_time", new TableInfo.Column("played_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMBroadcastInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIMBroadcastInfo = new HashSet<TableInfo.Index>(2);
        _indicesIMBroadcastInfo.add(new TableInfo.Index("index_im_broadcast_info_receive_message_uid", true, Arrays.asList("receive_message_uid"), Arrays.asList("ASC")));
        _indicesIMBroadcastInfo.add(new TableInfo.Index("index_im_broadcast_info_broadcast_message_uid", false, Arrays.asList("broadcast_message_uid"), Arrays.asList("ASC")));
        final TableInfo _infoIMBroadcastInfo = new TableInfo("im_broadcast_info", _columnsIMBroadcastInfo, _foreignKeysIMBroadcastInfo, _indicesIMBroadcastInfo);
        final TableInfo _existingIMBroadcastInfo = TableInfo.read(_db, "im_broadcast_info");
        if (! _infoIMBroadcastInfo.equals(_existingIMBroadcastInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "im_broadcast_info(com.qualatec.im.db.dbentity.BroadcastMessageInfoEntity).\n"
                  + " Expected:\n" + _infoIMBroadcastInfo + "\n"
                  + " Found:\n" + _existingIMBroadcastInfo);
        }
        // Nine NOT NULL columns with message_uid as the key. The unique index on message_uid must
        // be present as well.
        final HashMap<String, TableInfo.Column> _columnsSnapMessageInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsSnapMessageInfo.put("message_uid", new TableInfo.Column("message_uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapMessageInfo.put("message_direction", new TableInfo.Column("message_direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapMessageInfo.put("conversation_type", new TableInfo.Column("conversation_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapMessageInfo.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapMessageInfo.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapMessageInfo.put("snap_start_time", new TableInfo.Column("snap_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapMessageInfo.put("countdown", new TableInfo.Column("countdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapMessageInfo.put("is_snap_message_sent", new TableInfo.Column("is_snap_message_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnapMessageInfo.put("has_expired", new TableInfo.Column("has_expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnapMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnapMessageInfo = new HashSet<TableInfo.Index>(1);
        _indicesSnapMessageInfo.add(new TableInfo.Index("index_snap_message_info_message_uid", true, Arrays.asList("message_uid"), Arrays.asList("ASC")));
        final TableInfo _infoSnapMessageInfo = new TableInfo("snap_message_info", _columnsSnapMessageInfo, _foreignKeysSnapMessageInfo, _indicesSnapMessageInfo);
        final TableInfo _existingSnapMessageInfo = TableInfo.read(_db, "snap_message_info");
        if (! _infoSnapMessageInfo.equals(_existingSnapMessageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "snap_message_info(com.qualatec.im.db.dbentity.SnapMessageInfo).\n"
                  + " Expected:\n" + _infoSnapMessageInfo + "\n"
                  + " Found:\n" + _existingSnapMessageInfo);
        }
        // remote_url, local_path and msg_id take key positions 1, 2 and 3. The other five columns
        // are NOT NULL and not in the key.
        final HashMap<String, TableInfo.Column> _columnsCacheFilePath = new HashMap<String, TableInfo.Column>(8);
        _columnsCacheFilePath.put("remote_url", new TableInfo.Column("remote_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheFilePath.put("local_path", new TableInfo.Column("local_path", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheFilePath.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheFilePath.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheFilePath.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheFilePath.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheFilePath.put("is_origin", new TableInfo.Column("is_origin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheFilePath.put("file_length", new TableInfo.Column("file_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheFilePath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheFilePath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheFilePath = new TableInfo("cache_file_path", _columnsCacheFilePath, _foreignKeysCacheFilePath, _indicesCacheFilePath);
        final TableInfo _existingCacheFilePath = TableInfo.read(_db, "cache_file_path");
        if (! _infoCacheFilePath.equals(_existingCacheFilePath)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_file_path(com.qualatec.im.db.dbentity.CacheFile).\n"
                  + " Expected:\n" + _infoCacheFilePath + "\n"
                  + " Found:\n" + _existingCacheFilePath);
        }
        // Reached only when all 24 tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "27d52f4f73bfd17006aec59937f55e6f", "e826349045dd3869aa41d2a0fdc2a1d1");
    // Passes the builder's context and database name. A null name gives the in-memory database
    // that SQLite helpers support.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so this class depends only on the
    // SupportSQLiteOpenHelper interface and not on a specific SQLite implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes observers can watch. The 24 names match those in
   * createAllTables, and a table left out here would not notify observers of its changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Maps FTS content tables to their shadow tables. It is empty because no FTS entity exists
    // here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps view names to the tables they read. It is empty because the schema defines no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "upload_contact_failed_entity","org_member_info","group_member_entity","group","user_info_entity","new_contact_user_info_entity","contact_user_info_entity","org_info","external_contact_entity","black_list","conversation_location_entity","message_read_info_entity","search_history","translate_result","sticker_image_entity","starred_message","group_announcement","pinned_messages","draft_messages","message_with_link_entity","speech_to_text","im_broadcast_info","snap_message_info","cache_file_path");
  }

  /**
   * Deletes every row from all 24 tables but keeps the schema, the hash row and the stored
   * version. It must be called off the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    // Getting the writable database may first open, create or migrate the file.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own beginTransaction rather than the connection's, so the invalidation
      // tracker is synced before the deletes and refreshed when the transaction ends. If the
      // caller already holds a transaction, this one nests inside it.
      super.beginTransaction();
      // No table declares a foreign key, so deletion order does not matter. All 24 deletes commit
      // or roll back together.
      _db.execSQL("DELETE FROM `upload_contact_failed_entity`");
      _db.execSQL("DELETE FROM `org_member_info`");
      _db.execSQL("DELETE FROM `group_member_entity`");
      _db.execSQL("DELETE FROM `group`");
      _db.execSQL("DELETE FROM `user_info_entity`");
      _db.execSQL("DELETE FROM `new_contact_user_info_entity`");
      _db.execSQL("DELETE FROM `contact_user_info_entity`");
      _db.execSQL("DELETE FROM `org_info`");
      _db.execSQL("DELETE FROM `external_contact_entity`");
      _db.execSQL("DELETE FROM `black_list`");
      _db.execSQL("DELETE FROM `conversation_location_entity`");
      _db.execSQL("DELETE FROM `message_read_info_entity`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `translate_result`");
      _db.execSQL("DELETE FROM `sticker_image_entity`");
      _db.execSQL("DELETE FROM `starred_message`");
      _db.execSQL("DELETE FROM `group_announcement`");
      _db.execSQL("DELETE FROM `pinned_messages`");
      _db.execSQL("DELETE FROM `draft_messages`");
      _db.execSQL("DELETE FROM `message_with_link_entity`");
      _db.execSQL("DELETE FROM `speech_to_text`");
      _db.execSQL("DELETE FROM `im_broadcast_info`");
      _db.execSQL("DELETE FROM `snap_message_info`");
      _db.execSQL("DELETE FROM `cache_file_path`");
      // Without this mark, endTransaction rolls every delete back, which is what happens when any
      // DELETE above throws.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE threw, and the exception still propagates once the finally block
      // finishes.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main database file before VACUUM. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, which is the case when an outer transaction from
      // the caller is still open. The file is then not compacted, and the deletes take effect when
      // that caller commits.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached UploadFailedContactDaoImpl
   * without locking on later calls. On the first calls, threads that both saw null queue on this
   * database's monitor, and the inner re-check lets only the first one build the object, so every
   * caller gets the same instance.
   */
  @Override
  public ContactUploadFailedDao getContactUploadFailedDao() {
    if (_contactUploadFailedDao != null) {
      return _contactUploadFailedDao;
    } else {
      synchronized(this) {
        if(_contactUploadFailedDao == null) {
          _contactUploadFailedDao = new UploadFailedContactDaoImpl(this);
        }
        return _contactUploadFailedDao;
      }
    }
  }

  /**
   * Same pattern for UserInfoDaoImpl. The lock is this database object, shared by all 27 getters,
   * so the first creation of different DAOs is serialized too, though each happens once.
   */
  @Override
  public UserInfoDao getUserInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDaoImpl(this);
        }
        return _userInfoDao;
      }
    }
  }

  /**
   * Returns the UserTransactionDao interface but constructs an OrgUserDao, the class paired with
   * UserTransactionDao in getRequiredTypeConverters. Later calls return that one instance.
   */
  @Override
  public UserTransactionDao getUserTransactionDao() {
    if (_userTransactionDao != null) {
      return _userTransactionDao;
    } else {
      synchronized(this) {
        if(_userTransactionDao == null) {
          _userTransactionDao = new OrgUserDao(this);
        }
        return _userTransactionDao;
      }
    }
  }

  /**
   * Builds a BroadcastInfoDaoImpl bound to this database and caches it in _broadcastMessageInfoDao
   * for every later call.
   */
  @Override
  public BroadcastMessageInfoDao getBroadcastMessageInfoDao() {
    if (_broadcastMessageInfoDao != null) {
      return _broadcastMessageInfoDao;
    } else {
      synchronized(this) {
        if(_broadcastMessageInfoDao == null) {
          _broadcastMessageInfoDao = new BroadcastInfoDaoImpl(this);
        }
        return _broadcastMessageInfoDao;
      }
    }
  }

  /**
   * Builds a CacheFileDaoImpl once and hands it out as CacheFilePathDao.
   */
  @Override
  public CacheFilePathDao getCacheFilePathDao() {
    if (_cacheFilePathDao != null) {
      return _cacheFilePathDao;
    } else {
      synchronized(this) {
        if(_cacheFilePathDao == null) {
          _cacheFilePathDao = new CacheFileDaoImpl(this);
        }
        return _cacheFilePathDao;
      }
    }
  }

  /**
   * Builds a ContactUserInfoDaoImpl on first use and returns the cached instance afterwards.
   */
  @Override
  public ContactUserInfoDao getContactUserInfoDao() {
    if (_contactUserInfoDao != null) {
      return _contactUserInfoDao;
    } else {
      synchronized(this) {
        if(_contactUserInfoDao == null) {
          _contactUserInfoDao = new ContactUserInfoDaoImpl(this);
        }
        return _contactUserInfoDao;
      }
    }
  }

  /**
   * The ContactBookDao returned is a UserInfoDao2 instance, matching the pairing used in
   * getRequiredTypeConverters.
   */
  @Override
  public ContactBookDao getContactBookDao() {
    if (_contactBookDao != null) {
      return _contactBookDao;
    } else {
      synchronized(this) {
        if(_contactBookDao == null) {
          _contactBookDao = new UserInfoDao2(this);
        }
        return _contactBookDao;
      }
    }
  }

  /**
   * Builds a ConversationLocationDaoImpl once and caches it for every later call.
   */
  @Override
  public ConversationLocationDao getConversationLocationDao() {
    if (_conversationLocationDao != null) {
      return _conversationLocationDao;
    } else {
      synchronized(this) {
        if(_conversationLocationDao == null) {
          _conversationLocationDao = new ConversationLocationDaoImpl(this);
        }
        return _conversationLocationDao;
      }
    }
  }

  /**
   * The DraftMessageDao returned is a DraftMessageDao2, built once under the database lock.
   */
  @Override
  public DraftMessageDao getDraftMessageDao() {
    if (_draftMessageDao != null) {
      return _draftMessageDao;
    } else {
      synchronized(this) {
        if(_draftMessageDao == null) {
          _draftMessageDao = new DraftMessageDao2(this);
        }
        return _draftMessageDao;
      }
    }
  }

  /**
   * Builds an ExternalContactDaoImpl once and caches it in _externalContactDao.
   */
  @Override
  public ExternalContactDao getExternalContactDao() {
    if (_externalContactDao != null) {
      return _externalContactDao;
    } else {
      synchronized(this) {
        if(_externalContactDao == null) {
          _externalContactDao = new ExternalContactDaoImpl(this);
        }
        return _externalContactDao;
      }
    }
  }

  /**
   * The ContactSyncDao returned is a ContactDaoImpl, built once and then reused.
   */
  @Override
  public ContactSyncDao getContactSyncDao() {
    if (_contactSyncDao != null) {
      return _contactSyncDao;
    } else {
      synchronized(this) {
        if(_contactSyncDao == null) {
          _contactSyncDao = new ContactDaoImpl(this);
        }
        return _contactSyncDao;
      }
    }
  }

  /**
   * Builds a GroupAnnouncementDaoImpl on the first call and returns the cached instance
   * afterwards.
   */
  @Override
  public GroupAnnouncementDao getGroupAnnouncementDao() {
    if (_groupAnnouncementDao != null) {
      return _groupAnnouncementDao;
    } else {
      synchronized(this) {
        if(_groupAnnouncementDao == null) {
          _groupAnnouncementDao = new GroupAnnouncementDaoImpl(this);
        }
        return _groupAnnouncementDao;
      }
    }
  }

  /**
   * Builds a GroupDaoImpl on the first call and returns the cached instance afterwards.
   */
  @Override
  public GroupDao getGroupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * Builds a GroupMemberDaoImpl on the first call and returns the cached instance afterwards.
   */
  @Override
  public GroupMemberDao getGroupMemberDao() {
    if (_groupMemberDao != null) {
      return _groupMemberDao;
    } else {
      synchronized(this) {
        if(_groupMemberDao == null) {
          _groupMemberDao = new GroupMemberDaoImpl(this);
        }
        return _groupMemberDao;
      }
    }
  }

  /**
   * Builds a MessageReadInfoDaoImpl once and shares it among all callers.
   */
  @Override
  public MessageReadInfoDao getMessageReadInfoDao() {
    if (_messageReadInfoDao != null) {
      return _messageReadInfoDao;
    } else {
      synchronized(this) {
        if(_messageReadInfoDao == null) {
          _messageReadInfoDao = new MessageReadInfoDaoImpl(this);
        }
        return _messageReadInfoDao;
      }
    }
  }

  /**
   * Builds a MessageWithLinkDaoImpl once and shares it among all callers.
   */
  @Override
  public MessageWithLinkDao getMessageWithLinkDao() {
    if (_messageWithLinkDao != null) {
      return _messageWithLinkDao;
    } else {
      synchronized(this) {
        if(_messageWithLinkDao == null) {
          _messageWithLinkDao = new MessageWithLinkDaoImpl(this);
        }
        return _messageWithLinkDao;
      }
    }
  }

  /**
   * Builds a NewContactDaoImpl once and shares it among all callers.
   */
  @Override
  public NewContactDao getNewContactDao() {
    if (_newContactDao != null) {
      return _newContactDao;
    } else {
      synchronized(this) {
        if(_newContactDao == null) {
          _newContactDao = new NewContactDaoImpl(this);
        }
        return _newContactDao;
      }
    }
  }

  /**
   * Declared to return OrgInfoDao2 and fills the cache with an OrgInfoDaoImpl.
   */
  @Override
  public OrgInfoDao2 getOrgInfoDao() {
    if (_orgInfoDao != null) {
      return _orgInfoDao;
    } else {
      synchronized(this) {
        if(_orgInfoDao == null) {
          _orgInfoDao = new OrgInfoDaoImpl(this);
        }
        return _orgInfoDao;
      }
    }
  }

  /**
   * The OrgMemberDao returned is an OrgMemberDao2, created with this database on first request.
   */
  @Override
  public OrgMemberDao getOrgMemberDao() {
    if (_orgMemberDao != null) {
      return _orgMemberDao;
    } else {
      synchronized(this) {
        if(_orgMemberDao == null) {
          _orgMemberDao = new OrgMemberDao2(this);
        }
        return _orgMemberDao;
      }
    }
  }

  /**
   * The OrgMemberSyncDao returned is an OrgDaoImpl, created on first request and cached.
   */
  @Override
  public OrgMemberSyncDao getOrgMemberSyncDao() {
    if (_orgMemberSyncDao != null) {
      return _orgMemberSyncDao;
    } else {
      synchronized(this) {
        if(_orgMemberSyncDao == null) {
          _orgMemberSyncDao = new OrgDaoImpl(this);
        }
        return _orgMemberSyncDao;
      }
    }
  }

  /**
   * Builds an OrgSyncDaoImpl once and returns that instance on each call.
   */
  @Override
  public OrgSyncDao getOrgSyncDao() {
    if (_orgSyncDao != null) {
      return _orgSyncDao;
    } else {
      synchronized(this) {
        if(_orgSyncDao == null) {
          _orgSyncDao = new OrgSyncDaoImpl(this);
        }
        return _orgSyncDao;
      }
    }
  }

  /**
   * Builds a PinnedMessageDaoImpl once and returns that instance on each call.
   */
  @Override
  public PinnedMessageDao getPinnedMessageDao() {
    if (_pinnedMessageDao != null) {
      return _pinnedMessageDao;
    } else {
      synchronized(this) {
        if(_pinnedMessageDao == null) {
          _pinnedMessageDao = new PinnedMessageDaoImpl(this);
        }
        return _pinnedMessageDao;
      }
    }
  }

  /**
   * The SnapMessageInfoDao returned is a SnapMessageDaoImpl, created once and cached.
   */
  @Override
  public SnapMessageInfoDao getSnapMessageInfoDao() {
    if (_snapMessageInfoDao != null) {
      return _snapMessageInfoDao;
    } else {
      synchronized(this) {
        if(_snapMessageInfoDao == null) {
          _snapMessageInfoDao = new SnapMessageDaoImpl(this);
        }
        return _snapMessageInfoDao;
      }
    }
  }

  /**
   * Builds a SpeechToTextDaoImpl once and returns that instance on each call.
   */
  @Override
  public SpeechToTextDao getSpeechToTextDao() {
    if (_speechToTextDao != null) {
      return _speechToTextDao;
    } else {
      synchronized(this) {
        if(_speechToTextDao == null) {
          _speechToTextDao = new SpeechToTextDaoImpl(this);
        }
        return _speechToTextDao;
      }
    }
  }

  /**
   * The VeldaTorDao returned is a VeldaTorDao2, created once with this database.
   */
  @Override
  public VeldaTorDao getVeldaTorDao() {
    if (_veldaTorDao != null) {
      return _veldaTorDao;
    } else {
      synchronized(this) {
        if(_veldaTorDao == null) {
          _veldaTorDao = new VeldaTorDao2(this);
        }
        return _veldaTorDao;
      }
    }
  }

  /**
   * The StickerImageDao returned is a StickImageDaoImpl, created once and cached.
   */
  @Override
  public StickerImageDao getStickerImageDao() {
    if (_stickerImageDao != null) {
      return _stickerImageDao;
    } else {
      synchronized(this) {
        if(_stickerImageDao == null) {
          _stickerImageDao = new StickImageDaoImpl(this);
        }
        return _stickerImageDao;
      }
    }
  }

  /**
   * Builds a TranslateResultDaoImpl once and returns that instance on each call.
   */
  @Override
  public TranslateResultDao getTranslateResultDao() {
    if (_translateResultDao != null) {
      return _translateResultDao;
    } else {
      synchronized(this) {
        if(_translateResultDao == null) {
          _translateResultDao = new TranslateResultDaoImpl(this);
        }
        return _translateResultDao;
      }
    }
  }

  /**
   * No auto migrations are declared, so Room receives an empty list. Any version change must come
   * from migrations set on the builder or from the destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set: with no auto migrations, Room needs no AutoMigrationSpec instances from
   * the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Tells Room which type converter classes each DAO needs, so it can check that the builder
   * supplied them. Each of the 27 DAO interfaces maps to the static getRequiredConverters list of
   * the class its getter builds.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the interface type the getter returns, and the list comes from the implementation
    // class that getter constructs. The two must stay paired, for example UserTransactionDao with
    // OrgUserDao, as in getUserTransactionDao.
    _typeConvertersMap.put(OrgInfoDao2.class, OrgInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserTransactionDao.class, OrgUserDao.getRequiredConverters());
    _typeConvertersMap.put(ContactUserInfoDao.class, ContactUserInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactBookDao.class, UserInfoDao2.getRequiredConverters());
    _typeConvertersMap.put(NewContactDao.class, NewContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactUploadFailedDao.class, UploadFailedContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupMemberDao.class, GroupMemberDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrgMemberDao.class, OrgMemberDao2.getRequiredConverters());
    _typeConvertersMap.put(OrgMemberSyncDao.class, OrgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExternalContactDao.class, ExternalContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactSyncDao.class, ContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrgSyncDao.class, OrgSyncDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationLocationDao.class, ConversationLocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VeldaTorDao.class, VeldaTorDao2.getRequiredConverters());
    _typeConvertersMap.put(StickerImageDao.class, StickImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TranslateResultDao.class, TranslateResultDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SpeechToTextDao.class, SpeechToTextDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageReadInfoDao.class, MessageReadInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupAnnouncementDao.class, GroupAnnouncementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PinnedMessageDao.class, PinnedMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DraftMessageDao.class, DraftMessageDao2.getRequiredConverters());
    _typeConvertersMap.put(MessageWithLinkDao.class, MessageWithLinkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BroadcastMessageInfoDao.class, BroadcastInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SnapMessageInfoDao.class, SnapMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CacheFilePathDao.class, CacheFileDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
