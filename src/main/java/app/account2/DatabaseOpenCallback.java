/*
 * A Room callback that posts true on the "ultra_common/database_opened" bus channel each time the
 * database opens. UltraSessionManager.closeDatabase posts false on the same channel.
 */
package app.account2;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import bus.LiveDataBus;

public class DatabaseOpenCallback extends RoomDatabase.Callback {

    private final UltraSessionManager manager;

    public DatabaseOpenCallback(UltraSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        super.onOpen(db);
        LiveDataBus.getInstance().getChannel("ultra_common/database_opened").postValue(true);
    }
}
