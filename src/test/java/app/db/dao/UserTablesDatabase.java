package app.db.dao;

import androidx.room.RoomDatabase;

/**
 * Test database holding the app's user_info_entity table as AbstractUmbrellaWorkDatabase_Impl
 * creates it. The app's own database class does not compile yet (ContactBookDao and OrgSyncDao
 * wait for app.util5.AppInfo and baselib's Logger), so the DAOs are opened over this one.
 */
public abstract class UserTablesDatabase extends RoomDatabase {
}
