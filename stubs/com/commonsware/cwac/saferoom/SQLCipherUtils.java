// Stand-in (stubs/): CWAC-SafeRoom's SQLCipherUtils, whose artifact is served only from the
// CommonsWare repository, not from Maven Central. Same two calls on the bundled SQLCipher
// (net.zetetic android-database-sqlcipher): tell a database file's state, encrypt a plain one. SQLCipher's
// native library can't load on a desktop JVM (see net.sqlcipher.database.SupportFactory, whose databases
// are plain SQLite files): the state is read with the host's framework SQLite, and encrypting fails
// with an IOException.
package com.commonsware.cwac.saferoom;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import java.io.File;
import java.io.IOException;

public class SQLCipherUtils {

    /** State of a database file. */
    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    /** The state of the database named dbName in the app's database folder. */
    public static State getDatabaseState(Context ctxt, String dbName) {
        File dbPath = ctxt.getDatabasePath(dbName);
        if (!dbPath.exists()) {
            // Nothing to open.
            return State.DOES_NOT_EXIST;
        }
        return getDatabaseState(dbPath);
    }

    /** The state of the database file: a file that opens with an empty key is plain. */
    public static State getDatabaseState(File dbPath) {
        if (dbPath.exists()) {
            android.database.sqlite.SQLiteDatabase db = null;
            try {
                db = android.database.sqlite.SQLiteDatabase.openDatabase(dbPath.getAbsolutePath(), null,
                        android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
                db.getVersion();
                return State.UNENCRYPTED;
            } catch (Exception e) {
                return State.ENCRYPTED;
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return State.DOES_NOT_EXIST;
    }

    /**
     * Replaces the plain database named dbName by an encrypted copy made with the passphrase.
     * A missing file is an IOException.
     */
    public static void encrypt(Context ctxt, String dbName, char[] passphrase) throws IOException {
        try {
            SQLiteDatabase.loadLibs(ctxt);
        } catch (UnsatisfiedLinkError e) {
            throw new IOException("SQLCipher's native library is not available", e);
        }
        File originalFile = ctxt.getDatabasePath(dbName);
        if (originalFile.exists()) {
            File newFile = File.createTempFile("sqlcipherutils", "tmp", ctxt.getCacheDir());
            SQLiteDatabase db = SQLiteDatabase.openDatabase(originalFile.getAbsolutePath(), "", null,
                    SQLiteDatabase.OPEN_READWRITE);
            int version = db.getVersion();
            db.close();
            db = SQLiteDatabase.openDatabase(newFile.getAbsolutePath(), passphrase, null,
                    SQLiteDatabase.OPEN_READWRITE, null, null);
            SQLiteStatement st = db.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''");
            st.bindString(1, originalFile.getAbsolutePath());
            st.execute();
            db.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')");
            db.rawExecSQL("DETACH DATABASE plaintext");
            db.setVersion(version);
            st.close();
            db.close();
            if (!originalFile.delete() || !newFile.renameTo(originalFile)) {
                throw new IOException("could not replace " + originalFile + " by its encrypted copy");
            }
        } else {
            throw new IOException(originalFile.getAbsolutePath() + " not found");
        }
    }
}
