/*
 * Declares a Room database at schema version 22 over the listed entity tables, with shared type
 * converters, abstract DAO getters that Room's generated subclass implements, and a public chain
 * of Migration constants, each moving the on-disk schema exactly one version forward. A builder
 * given all these migrations can upgrade a stored database by running the steps in ascending
 * order, so each step assumes the tables and columns left by the steps before it. Every step
 * issues raw SQL through SupportSQLiteDatabase. When SQLite's ALTER TABLE cannot express a change,
 * the step renames the old table, creates the new shape, copies rows across and drops the old
 * copy. After migrating, Room checks the resulting tables against the entity definitions, so the
 * SQL here has to reproduce those definitions.
 */
package com.qualatec.im.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.qualatec.im.db.dbentity.BlackListEntity;
import com.qualatec.im.db.dbentity.BroadcastMessageInfoEntity;
import com.qualatec.im.db.dbentity.CacheFile;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.ConversationLocationEntity;
import com.qualatec.im.db.dbentity.DraftMessageEntity;
import com.qualatec.im.db.dbentity.ExternalContactEntity;
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.im.db.dbentity.MessageReadInfoEntity;
import com.qualatec.im.db.dbentity.MessageWithLinkEntity;
import com.qualatec.im.db.dbentity.NewContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.dbentity.PinnedMessageEntity;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.db.dbentity.SnapMessageInfo;
import com.qualatec.im.db.dbentity.SpeechToTextEntity;
import com.qualatec.im.db.dbentity.VeldaTorEntity;
import com.qualatec.im.db.dbentity.StickImageEntity;
import com.qualatec.im.db.dbentity.TranslateResult;
import com.qualatec.im.db.dbentity.UploadFailedContactPhoneEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;

import app.db.converter.Converters;

import app.db.dao.ContactBookDao;
import app.db.dao.ContactSyncDao;
import app.db.dao.ContactUploadFailedDao;
import app.db.dao.ContactUserInfoDao;
import app.db.dao.ConversationLocationDao;
import app.db.dao.BroadcastMessageInfoDao;
import app.db.dao.CacheFilePathDao;
import app.db.dao.DraftMessageDao;
import app.db.dao.ExternalContactDao;
import app.db.dao.GroupAnnouncementDao;
import app.db.dao.GroupDao;
import app.db.dao.GroupMemberDao;
import app.db.dao.MessageReadInfoDao;
import app.db.dao.MessageWithLinkDao;
import app.db.dao.NewContactDao;
import app.db.dao.OrgInfoDao2;
import app.db.dao.OrgMemberDao;
import app.db.dao.OrgMemberSyncDao;
import app.db.dao.OrgSyncDao;
import app.db.dao.PinnedMessageDao;
import app.db.dao.SnapMessageInfoDao;
import app.db.dao.SpeechToTextDao;
import app.db.dao.VeldaTorDao;
import app.db.dao.StickerImageDao;
import app.db.dao.TranslateResultDao;
import app.db.dao.UserInfoDao;
import app.db.dao.UserTransactionDao;

/**
 * Raising the version number requires a Migration from the previous number. exportSchema false
 * stops Room from writing schema JSON at build time. The converters named below apply to every
 * entity and DAO of this database.
 */
@Database(entities = {UploadFailedContactPhoneEntity.class, OrgMemberInfoEntity.class, GroupMemberInfoEntity.class, GroupEntity.class, UserInfoEntity.class, NewContactUserInfoEntity.class, ContactUserInfoEntity.class, OrgInfoEntity.class, ExternalContactEntity.class, BlackListEntity.class, ConversationLocationEntity.class, MessageReadInfoEntity.class, SearchHistoryEntity.class, TranslateResult.class, StickImageEntity.class, VeldaTorEntity.class, GroupAnnouncementEntity.class, PinnedMessageEntity.class, DraftMessageEntity.class, MessageWithLinkEntity.class, SpeechToTextEntity.class, BroadcastMessageInfoEntity.class, SnapMessageInfo.class, CacheFile.class}, version = 22, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AbstractUmbrellaWorkDatabase extends RoomDatabase {
    // Version 1 to 2 adds a table keyed by user_id and a stranger column on user_info_entity.
    // SQLite requires a DEFAULT when adding a NOT NULL column, and every existing user row
    // receives that value, 1.
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // user_id is the key, so there is at most one new_contact flag per user, and a row
            // inserted without the flag gets 1.
            database.execSQL("CREATE TABLE new_contact_user_info_entity(user_id TEXT NOT NULL, new_contact INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(user_id))");
            database.execSQL("ALTER TABLE user_info_entity  ADD COLUMN stranger INTEGER NOT NULL DEFAULT 1");
        }
    };
    // Version 2 to 3 rebuilds contact_user_info_entity so its primary key becomes the pair
    // (region, phone_number). SQLite cannot change a primary key in place, so the step creates a
    // _new table, copies the columns, drops the old table and renames the new one into its place.
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE contact_user_info_entity_new (user_id TEXT, portrait_uri TEXT, local_name TEXT, first_char TEXT, local_phone_number TEXT,region TEXT NOT NULL, phone_number TEXT NOT NULL, version INTEGER NOT NULL DEFAULT 0, contact_id INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(region,phone_number))");
            // The copy succeeds only if old rows already have a non-null region and phone_number
            // and no two rows share the same pair, because both columns are now NOT NULL and
            // together form the key.
            database.execSQL("INSERT INTO contact_user_info_entity_new (user_id, portrait_uri, local_name,first_char,local_phone_number,region,phone_number,version,contact_id) SELECT user_id, portrait_uri, local_name,first_char,local_phone_number,region,phone_number,version,contact_id FROM contact_user_info_entity");
            database.execSQL("DROP TABLE contact_user_info_entity");
            database.execSQL("ALTER TABLE contact_user_info_entity_new RENAME TO contact_user_info_entity");
            // The index is created after the rename so it is attached to the final table name. Any
            // index on the dropped table went away with it.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_contact_user_info_entity_user_id ON contact_user_info_entity(user_id)");
        }
    };
    // Version 3 to 4 adds hash_code without a default, so existing contacts read NULL there.
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE contact_user_info_entity ADD COLUMN hash_code TEXT");
        }
    };
    // Version 4 to 5 creates the sticker image table keyed by id. local_url is the only column
    // allowed to be NULL.
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE sticker_image_entity (id TEXT NOT NULL, url TEXT NOT NULL, label TEXT NOT NULL, local_url TEXT ,source INTEGER NOT NULL, status INTEGER NOT NULL, create_time INTEGER NOT NULL, PRIMARY KEY(id))");
        }
    };
    // Version 5 to 6 creates read info keyed by sent time, target and channel together. The
    // composite key does not start with read_time, so a separate index lets queries on read_time
    // alone use one.
    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE message_read_info_entity (last_message_sent_time INTEGER NOT NULL, target_id TEXT NOT NULL, channel_id TEXT NOT NULL, read_time INTEGER NOT NULL, PRIMARY KEY(last_message_sent_time,target_id,channel_id))");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_message_read_info_entity_read_time ON message_read_info_entity(read_time)");
        }
    };
    // Version 6 to 7 adds two unique indexes. The table name group must be quoted because GROUP is
    // an SQL keyword. Here single quotes are used, which SQLite accepts as an identifier in this
    // position; a later step uses backticks for the same table.
    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Building either unique index fails, and the migration throws, if existing rows
            // already repeat the indexed id or the (user_id, org_code) pair.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_group_id ON 'group'(id)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_user_info_entity_user_id_org_code ON user_info_entity(user_id,org_code)");
        }
    };
    // Version 7 to 8 adds create_user_id to group, lowers group versions, and creates the failed
    // contact upload and conversation location tables with their indexes.
    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'group' ADD COLUMN create_user_id TEXT");
            // Every positive version drops by one, for example 5 becomes 4 and 1 becomes 0. Rows
            // already at 0 or below are left unchanged, so no non-negative version turns negative.
            database.execSQL("UPDATE 'group' SET version = version - 1 WHERE version > 0");
            // contact_hash is the key, so at most one failed-upload row exists per hash.
            // contact_upload_type is indexed so rows can be selected by type.
            database.execSQL("CREATE TABLE upload_contact_failed_entity (contact_name TEXT, contact_hash TEXT NOT NULL, contact_upload_type INTEGER NOT NULL, PRIMARY KEY(contact_hash))");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_upload_contact_failed_entity_contact_upload_type ON upload_contact_failed_entity(contact_upload_type)");
            // This first shape keys conversation locations by target_id alone. The 9 to 10 step
            // rebuilds the table with channel_id added to the key.
            database.execSQL("CREATE TABLE conversation_location_entity (target_id TEXT NOT NULL, last_sync_send_time INTEGER NOT NULL, last_read_send_time INTEGER NOT NULL, conversation_type INTEGER NOT NULL, PRIMARY KEY(target_id))");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_conversation_location_entity_last_sync_send_time ON conversation_location_entity(last_sync_send_time)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_conversation_location_entity_last_read_send_time ON conversation_location_entity(last_read_send_time)");
        }
    };
    // Version 8 to 9 creates starred_message keyed by the pair (_id, messageUid). The concatenated
    // literals form one statement, and IF NOT EXISTS leaves an existing table of that name
    // untouched.
    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + "starred_message" + "(" + "_id" + " INTEGER NOT NULL," + "messageUid" + " TEXT NOT NULL," + "fromUserID" + " TEXT," + "targetId" + " TEXT," + "objectName" + " TEXT," + "conversationType" + " INTEGER NOT NULL," + "channelId" + " TEXT," + "dateTime" + " INTEGER NOT NULL," + "status" + " INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(" + "_id" + "," + "messageUid" + "))");
        }
    };
    // Version 9 to 10 is the largest step. migrate first rebuilds the conversation location, join
    // request and search history tables inline. It then calls the four helpers below, and finally
    // creates the department, department member and external contact tables. The helpers are
    // declared on this anonymous subclass, so only migrate can reach them.
    public static final Migration migration9To10 = new Migration(9, 10) {
        // Rebuilds group_member_entity by rename, create, copy and drop, adding inviter_id and
        // keying rows by (group_id, user_id). The copy needs old rows to have non-null ids that
        // are unique on that pair.
        public final void migrateGroupMemberEntity(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE group_member_entity RENAME TO group_member_entity_old");
            database.execSQL("CREATE TABLE group_member_entity" + "(group_id TEXT NOT NULL, user_id TEXT NOT NULL," + "nickname TEXT,inviter_id TEXT, nickname_spelling TEXT, role INTEGER NOT NULL DEFAULT 0," + "create_time INTEGER NOT NULL DEFAULT 0, update_time INTEGER NOT NULL DEFAULT 0," + "join_time INTEGER NOT NULL DEFAULT 0, status INTEGER NOT NULL DEFAULT 0, member_version INTEGER NOT NULL DEFAULT 0," + "PRIMARY KEY(group_id,user_id))");
            // inviter_id is not in the copy list, so every migrated member reads NULL there. Other
            // columns left out of a copy would take their defaults.
            database.execSQL("INSERT INTO group_member_entity (group_id,user_id,nickname,nickname_spelling,role,create_time,update_time,join_time,status,member_version) SELECT group_id,user_id,nickname,nickname_spelling,role,create_time,update_time,join_time,status,member_version FROM group_member_entity_old");
            database.execSQL("DROP TABLE group_member_entity_old");
        }

        // Adds nine organisation member columns, one ALTER per column, since SQLite's ALTER TABLE
        // adds a single column per statement. Each NOT NULL column carries DEFAULT 0 so existing
        // rows get 0; the TEXT columns start as NULL.
        public final void addOrgMemberInfoColumns(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN member_id TEXT");
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN join_type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN invite_user TEXT");
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN activation_time INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN activation_status INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN sync_time INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN create_user TEXT");
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN update_time INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE org_member_info ADD COLUMN update_user TEXT");
        }

        // Rebuilds org_info with many more columns. Only the nine columns named in the copy
        // survive. Every other column of a copied row takes its default: member_count,
        // org_member_list_initial and org_department_member_list_initial become 1, and the
        // department, department member and external contact list versions become 0.
        public final void recreateOrgInfoTable(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE org_info RENAME TO org_info_old");
            database.execSQL("CREATE TABLE org_info" + "(org_code TEXT NOT NULL, org_name TEXT," + "logo_url TEXT, version INTEGER NOT NULL DEFAULT 0, member_list_version INTEGER NOT NULL DEFAULT 0," + " department_member_list_version INTEGER NOT NULL DEFAULT 0," + "create_time INTEGER NOT NULL DEFAULT 0, create_user TEXT, update_time INTEGER NOT NULL DEFAULT 0," + "update_user TEXT, org_description TEXT, short_name TEXT," + "invite_code TEXT, invite_cod_expiration_time TEXT," + "order_number INTEGER NOT NULL DEFAULT 0, member_count INTEGER NOT NULL DEFAULT 1, status INTEGER NOT NULL DEFAULT 0," + " qrcode_uri TEXT, qrcode_uri_expiration_time TEXT, org_owner INTEGER NOT NULL DEFAULT 0," + "org_approve TEXT, department_list_version INTEGER NOT NULL DEFAULT 0," + "org_member_list_initial INTEGER NOT NULL DEFAULT 1," + "org_department_member_list_initial INTEGER NOT NULL DEFAULT 1," + "external_contact_list_version INTEGER NOT NULL DEFAULT 0," + "PRIMARY KEY(org_code))");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_org_info_version ON org_info(version)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_org_info_member_list_version ON org_info(member_list_version)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_org_info_department_member_list_version ON org_info(department_member_list_version)");
            database.execSQL("INSERT INTO org_info (org_code,org_name,logo_url,version,member_list_version,create_time,qrcode_uri,qrcode_uri_expiration_time,org_approve) SELECT org_code,org_name,logo_url,version,member_list_version,create_time,qrcode_uri,qrcode_uri_expiration_time,org_approve FROM org_info_old");
            database.execSQL("DROP TABLE org_info_old");
        }

        // Rebuilds user_info_entity keyed by user_id alone and without org_code. The unique
        // (user_id, org_code) index from the 6 to 7 step stayed on the renamed old table, so it
        // disappears when that table is dropped. stranger now defaults to 0, but copied rows keep
        // their old value because stranger is in the copy list.
        public final void recreateUserInfoTable(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE user_info_entity RENAME TO user_info_entity_old");
            database.execSQL("CREATE TABLE user_info_entity" + "(user_id TEXT NOT NULL, portrait_uri TEXT,name TEXT, name_spelling TEXT, name_spelling_initial TEXT," + "alias TEXT, alias_spelling TEXT, alias_spelling_initial TEXT," + "region TEXT, phone_number TEXT, friend_status INTEGER NOT NULL DEFAULT 0," + "order_spelling TEXT, st_account TEXT, gender TEXT," + "version INTEGER NOT NULL DEFAULT 0, create_time INTEGER NOT NULL DEFAULT 0," + "status INTEGER NOT NULL DEFAULT 0, stranger INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(user_id))");
            // The filter and the grouping make the copy fit the new NOT NULL primary key. Rows
            // with a NULL user_id are skipped, and rows sharing a user_id collapse to one; for
            // example, two rows for one user under different org codes become a single row. SQLite
            // takes the other columns of that row from one of the grouped rows, with no defined
            // choice of which.
            database.execSQL("INSERT INTO user_info_entity (user_id,portrait_uri,name,name_spelling,name_spelling_initial,alias,alias_spelling,alias_spelling_initial,region,phone_number,friend_status,order_spelling,st_account,gender,version,create_time,status,stranger) SELECT user_id,portrait_uri,name,name_spelling,name_spelling_initial,alias,alias_spelling,alias_spelling_initial,region,phone_number,friend_status,order_spelling,st_account,gender,version,create_time,status,stranger FROM user_info_entity_old WHERE user_id IS NOT NULL GROUP BY user_id");
            database.execSQL("DROP TABLE user_info_entity_old");
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Renaming first keeps the old rows readable while the new table, keyed by (target_id,
            // channel_id), is created under the original name.
            database.execSQL("ALTER TABLE conversation_location_entity RENAME TO conversation_location_entity_old");
            database.execSQL("CREATE TABLE conversation_location_entity" + "(target_id TEXT NOT NULL, channel_id TEXT NOT NULL, last_sync_send_time INTEGER NOT NULL," + " last_read_send_time INTEGER NOT NULL," + "conversation_type INTEGER NOT NULL, PRIMARY KEY(target_id,channel_id))");
            // Every existing row receives the same fixed string literal as its channel_id. This
            // satisfies the NOT NULL column and keeps each old target_id unique under the new
            // composite key.
            database.execSQL("INSERT INTO conversation_location_entity (target_id,channel_id,last_sync_send_time,last_read_send_time,conversation_type) SELECT target_id,'" + "RAUC9MVR" + "',last_sync_send_time,last_read_send_time,conversation_type FROM conversation_location_entity_old");
            database.execSQL("DROP TABLE conversation_location_entity_old");
            // The indexes are recreated only after the old table is dropped. The rename carried
            // the old indexes, under these same names, onto the _old table, so IF NOT EXISTS would
            // have skipped them while that table still existed.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_conversation_location_entity_last_sync_send_time ON conversation_location_entity(last_sync_send_time)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_conversation_location_entity_last_read_send_time ON conversation_location_entity(last_read_send_time)");
            database.execSQL("ALTER TABLE request_join_org RENAME TO request_join_org_old");
            // The rebuilt request_join_org copies every column including id, so existing
            // AUTOINCREMENT ids are kept. The 12 to 13 step drops this table.
            database.execSQL("CREATE TABLE request_join_org" + "(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, org_code TEXT NOT NULL, requester_id TEXT NOT NULL, requester_name TEXT," + "requester_portrait TEXT," + "processor_id TEXT, processor_name TEXT," + "processor_time INTEGER NOT NULL," + "inviter_id TEXT,inviter_name TEXT,region TEXT,phone TEXT," + "approve_time INTEGER NOT NULL , status INTEGER NOT NULL DEFAULT 0)");
            database.execSQL("INSERT INTO request_join_org (id,org_code,requester_id,requester_name,requester_portrait,processor_id,processor_name,processor_time,inviter_id,inviter_name,region,phone,approve_time,status)" + "SELECT id,org_code,requester_id,requester_name,requester_portrait,processor_id,processor_name,processor_time,inviter_id,inviter_name,region,phone,approve_time,status FROM request_join_org_old");
            database.execSQL("DROP TABLE request_join_org_old");
            database.execSQL("ALTER TABLE search_history RENAME TO search_history_old");
            // search_history is rebuilt keyed by search_key, with the three time columns
            // defaulting to 0. The copy needs old search keys to be non-null and unique.
            database.execSQL("CREATE TABLE search_history" + "(search_key TEXT NOT NULL, delete_at INTEGER NOT NULL DEFAULT 0,create_time INTEGER NOT NULL DEFAULT 0," + " update_time INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(search_key))");
            database.execSQL("INSERT INTO search_history (search_key,delete_at,create_time,update_time)SELECT search_key,delete_at,create_time,update_time FROM search_history_old");
            database.execSQL("DROP TABLE search_history_old");
            // The four helpers run after the inline rebuilds and before the new tables are
            // created. Each touches a different table and none reads another's table, so their
            // relative order does not change the result.
            recreateUserInfoTable(database);
            migrateGroupMemberEntity(database);
            addOrgMemberInfoColumns(database);
            recreateOrgInfoTable(database);
            // These tables are created without IF NOT EXISTS, so the step throws if a table of
            // that name already exists. department_entity and department_member_entity are dropped
            // again in the 12 to 13 step.
            database.execSQL("CREATE TABLE department_entity" + "(department_id TEXT NOT NULL, org_code TEXT NOT NULL,department_name TEXT," + " department_describe TEXT, parent_department_id TEXT,type INTEGER NOT NULL DEFAULT 0," + " full_path TEXT, status INTEGER NOT NULL DEFAULT 0,create_time INTEGER NOT NULL DEFAULT 0," + " create_user TEXT, update_time INTEGER NOT NULL DEFAULT 0,update_user TEXT," + " level_code TEXT,department_type INTEGER NOT NULL," + " PRIMARY KEY(org_code,department_id))");
            database.execSQL("CREATE TABLE department_member_entity(department_id TEXT NOT NULL, org_code TEXT NOT NULL," + "user_id TEXT NOT NULL,join_type INTEGER NOT NULL DEFAULT 0, status INTEGER NOT NULL DEFAULT 0," + "create_time INTEGER NOT NULL DEFAULT 0, create_user TEXT, update_time INTEGER NOT NULL DEFAULT 0," + " department_version INTEGER NOT NULL DEFAULT 0," + "update_user TEXT, PRIMARY KEY(user_id,org_code,department_id))");
            database.execSQL("CREATE TABLE external_contact_entity(external_contact_user_id TEXT NOT NULL, org_code TEXT NOT NULL," + "external_org_id TEXT NOT NULL, invite_user_id TEXT NOT NULL,type INTEGER NOT NULL, status INTEGER NOT NULL," + "create_time INTEGER NOT NULL, create_user TEXT, update_time INTEGER NOT NULL," + "update_user TEXT, PRIMARY KEY(external_contact_user_id,org_code,invite_user_id))");
        }
    };
    // Version 10 to 11 adds user_status. A NOT NULL column needs its DEFAULT 0, which every
    // existing user row receives.
    public static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE user_info_entity ADD COLUMN user_status INTEGER NOT NULL DEFAULT 0");
            database.execSQL("UPDATE user_info_entity SET user_status = 0 WHERE user_status IS NULL");
        }
    };
    // Version 11 to 12 creates the group announcement table, one row per groupId, and the pinned
    // messages table keyed by (_id, message_uid). The index on conversation_key serves lookups by
    // conversation, which the key does not cover.
    public static final Migration migration11To12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS group_announcement(groupId TEXT NOT NULL,ocode TEXT NOT NULL,announcement TEXT,order_index INTEGER NOT NULL DEFAULT 0,ext_1 TEXT,ext_2 TEXT,editor_id TEXT,status INTEGER NOT NULL DEFAULT 0,version INTEGER NOT NULL DEFAULT 0,create_time INTEGER NOT NULL DEFAULT 0,update_time INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(groupId))");
            database.execSQL("CREATE TABLE IF NOT EXISTS pinned_messages(_id  INTEGER NOT NULL, message_uid TEXT NOT NULL, target_id TEXT, channel_id TEXT, conversation_key TEXT, datetime INTEGER NOT NULL, PRIMARY KEY(_id,message_uid))");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_pinned_messages_conversation_key ON pinned_messages(conversation_key)");
        }
    };
    // Version 12 to 13 drops a set of tables. IF EXISTS makes each drop a no-op when the table is
    // absent, so the step runs whether or not a database holds a given table. It then adds a
    // nullable origin_org_code to group members, which existing members read as NULL.
    public static final Migration migration12To13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS friend");
            database.execSQL("DROP TABLE IF EXISTS group_notice");
            database.execSQL("DROP TABLE IF EXISTS group_exited");
            database.execSQL("DROP TABLE IF EXISTS friend_description");
            database.execSQL("DROP TABLE IF EXISTS group_member_info_des");
            database.execSQL("DROP TABLE IF EXISTS phone_contact");
            database.execSQL("DROP TABLE IF EXISTS request_join_org");
            database.execSQL("DROP TABLE IF EXISTS schedule_entity");
            database.execSQL("DROP TABLE IF EXISTS department_entity");
            database.execSQL("DROP TABLE IF EXISTS department_member_entity");
            database.execSQL("ALTER TABLE group_member_entity ADD COLUMN origin_org_code TEXT");
        }
    };
    public static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("UPDATE `group` SET portrait_url = null WHERE portrait_url NOT LIKE 'http%'");
        }
    };
    // Version 14 to 15 creates draft messages, at most one per conversation_key because that
    // column is the key. It also creates message_with_link_entity keyed by message_uid, with
    // separate indexes on conversation type, target and channel for filtering by any one of them.
    public static final Migration migration14To15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS draft_messages(message_uid TEXT NOT NULL, target_id TEXT, channel_id TEXT, content TEXT, conversation_key TEXT NOT NULL,datetime INTEGER NOT NULL, PRIMARY KEY(conversation_key))");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_draft_messages_conversation_key ON draft_messages(conversation_key)");
            database.execSQL("CREATE TABLE IF NOT EXISTS message_with_link_entity(message_uid TEXT NOT NULL, target_id TEXT NOT NULL, channel_id TEXT NOT NULL, conversation_type INTEGER NOT NULL, send_time INTEGER NOT NULL, PRIMARY KEY(message_uid))");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_message_with_link_conversation_type ON message_with_link_entity(conversation_type)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_message_with_link_target_id ON message_with_link_entity(target_id)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_message_with_link_channel_id ON message_with_link_entity(channel_id)");
        }
    };
    // Version 15 to 16 stores one recognition result per message_id, and the result may not be
    // NULL.
    public static final Migration migration15To16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS speech_to_text(message_id INTEGER NOT NULL, recognize_result TEXT NOT NULL,PRIMARY KEY(message_id))");
        }
    };
    // Version 16 to 17 adds three columns to conversation locations. Each NOT NULL column gets
    // DEFAULT 0, so existing rows start with offset_to_top, message_id and sent_status at 0.
    public static final Migration migration16To17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite adds one column per ALTER TABLE statement, hence three separate statements.
            database.execSQL("ALTER TABLE conversation_location_entity ADD COLUMN offset_to_top INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE conversation_location_entity ADD COLUMN message_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE conversation_location_entity ADD COLUMN sent_status INTEGER NOT NULL DEFAULT 0");
            database.execSQL("UPDATE conversation_location_entity SET offset_to_top = 0 WHERE offset_to_top IS NULL");
            database.execSQL("UPDATE conversation_location_entity SET message_id = 0 WHERE message_id IS NULL");
            database.execSQL("UPDATE conversation_location_entity SET sent_status = 0 WHERE sent_status IS NULL");
        }
    };
    // Version 17 to 18 creates broadcast info keyed by receive_message_uid, so there is one row
    // per receive_message_uid. The index on broadcast_message_uid is not unique, so many rows can
    // share one broadcast message. A unique index on the key column is created as well.
    public static final Migration migration17To18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS im_broadcast_info(broadcast_id TEXT NOT NULL, broadcast_message_uid TEXT NOT NULL, receiver_id TEXT NOT NULL, channel TEXT NOT NULL, receive_message_uid TEXT NOT NULL, send_time INTEGER NOT NULL, delivery_time INTEGER NOT NULL, read_time INTEGER NOT NULL, played_time INTEGER NOT NULL,PRIMARY KEY(receive_message_uid))");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_im_broadcast_info_broadcast_message_uid ON im_broadcast_info(broadcast_message_uid)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_im_broadcast_info_receive_message_uid ON im_broadcast_info(receive_message_uid)");
        }
    };
    // Version 18 to 19 adds conversationType to read info, and existing rows get 0.
    public static final Migration migration18To19 = new Migration(18, 19) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE message_read_info_entity ADD COLUMN conversationType INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Version 19 to 20 creates snap message info keyed by message_uid, with a unique index on the
    // same column. Every column is NOT NULL without a default, so each insert must supply all
    // fields.
    public static final Migration migration19To20 = new Migration(19, 20) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS snap_message_info(message_uid TEXT NOT NULL, message_direction INTEGER NOT NULL, conversation_type INTEGER NOT NULL, target_id TEXT NOT NULL, channel_id TEXT NOT NULL, snap_start_time INTEGER NOT NULL, countdown INTEGER NOT NULL, is_snap_message_sent INTEGER NOT NULL, has_expired INTEGER NOT NULL, PRIMARY KEY(message_uid))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_snap_message_info_message_uid ON snap_message_info(message_uid)");
        }
    };
    // Version 20 to 21 adds kick_out_message_delay to group, with 0 for existing rows. The table
    // name is single-quoted, as in the 6 to 7 step.
    public static final Migration migration20To21 = new Migration(20, 21) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'group' ADD COLUMN kick_out_message_delay INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Version 21 to 22 is the newest step and matches version 22 on the annotation. Going to a
    // further version needs another Migration starting at 22 and a raised version number. The key
    // is the triple (remote_url, local_path, msg_id), so one remote URL may map to several local
    // paths or messages.
    public static final Migration migration21To22 = new Migration(21, 22) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS cache_file_path(remote_url TEXT NOT NULL, local_path TEXT NOT NULL, msg_id INTEGER NOT NULL, channel_id TEXT NOT NULL, target_id TEXT NOT NULL, is_owner INTEGER NOT NULL, is_origin INTEGER NOT NULL,file_length INTEGER NOT NULL,PRIMARY KEY(remote_url,local_path,msg_id))");
        }
    };

    // Room's generated subclass implements each abstract getter below, returning a DAO bound to
    // this database instance.
    public abstract ContactBookDao getContactBookDao();

    public abstract BroadcastMessageInfoDao getBroadcastMessageInfoDao();

    public abstract CacheFilePathDao getCacheFilePathDao();

    public abstract ContactUserInfoDao getContactUserInfoDao();

    public abstract ContactSyncDao getContactSyncDao();

    public abstract DraftMessageDao getDraftMessageDao();

    public abstract ExternalContactDao getExternalContactDao();

    public abstract ConversationLocationDao getConversationLocationDao();

    public abstract StickerImageDao getStickerImageDao();

    public abstract GroupMemberDao getGroupMemberDao();

    public abstract ContactUploadFailedDao getContactUploadFailedDao();

    public abstract GroupDao getGroupDao();

    public abstract UserInfoDao getUserInfoDao();

    public abstract TranslateResultDao getTranslateResultDao();

    public abstract VeldaTorDao getVeldaTorDao();

    public abstract GroupAnnouncementDao getGroupAnnouncementDao();

    public abstract MessageWithLinkDao getMessageWithLinkDao();

    public abstract NewContactDao getNewContactDao();

    public abstract MessageReadInfoDao getMessageReadInfoDao();

    public abstract SpeechToTextDao getSpeechToTextDao();

    public abstract OrgMemberDao getOrgMemberDao();

    public abstract UserTransactionDao getUserTransactionDao();

    public abstract PinnedMessageDao getPinnedMessageDao();

    public abstract OrgSyncDao getOrgSyncDao();

    // The return type is OrgInfoDao2, while the getter name leaves out the 2, so search by type
    // when tracing callers.
    public abstract OrgInfoDao2 getOrgInfoDao();

    public abstract SnapMessageInfoDao getSnapMessageInfoDao();

    public abstract OrgMemberSyncDao getOrgMemberSyncDao();
}
