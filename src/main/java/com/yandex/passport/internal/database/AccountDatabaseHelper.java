/*
 * Reads and deletes client tokens in the legacy AccountManager.db file through SQLiteOpenHelper.
 * Each operation first checks that the file exists and returns early when it does not. Opening a
 * missing database would make SQLiteOpenHelper create an empty one that lacks the token table.
 */
package com.yandex.passport.internal.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.legacy.LegacyLogger;

/**
 * Loads legacy data from AccountManager.db
 */
public class AccountDatabaseHelper extends SQLiteOpenHelper {

    public final Context context;

    public AccountDatabaseHelper(Context context) {
        super(context, "AccountManager.db", null, 2);
        this.context = context;
    }

    /**
     * Both callbacks are empty, so this helper never creates or changes tables; it only works with
     * a token table already present in the file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void dropClientTokenByValue(final String clientTokenValue) {
        LegacyLogger.debug("dropClientTokenByTokenValue");
        if (!hasDatabaseFile()) {
            return;
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Deletes every row with this token value, whatever its login or client id, and rows is
        // zero when none matches.
        int rows = writableDatabase.delete("token", "token = ?", new String[]{clientTokenValue});
        LegacyLogger.debug("dropClientTokenByTokenValue: rows=" + rows);
    }

    @SuppressLint("NewApi")
    public ClientToken getClientToken(String accountName, String clientId) {
        LegacyLogger.debug("getClientToken: accountName=" + accountName + " decryptedClientId=" + clientId);

        if (!hasDatabaseFile()) {
            return null;
        }

        SQLiteDatabase database = getReadableDatabase();
        try (Cursor query = database.query(
                "token",
                tokenColumns,
                "login = ? AND clientId = ?",
                new String[]{
                        accountName,
                        clientId
                },
                null,
                null,
                null)) {
            // Only the first matching row is used, and the returned token carries the client id
            // passed in rather than one read from the table.
            if (query.moveToNext()) {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("token");
                ClientToken clientToken = new ClientToken(
                        query.getString(columnIndexOrThrow),
                        clientId);
                LegacyLogger.debug("getClientToken: got token " + clientToken);
                return clientToken;
            }
            LegacyLogger.debug("getClientToken: no token");
            return null;
        }

    }

    /**
     * Projection for the query above, so only the token column is read.
     */
    public static final String[] tokenColumns = {
            "token"
    };

    public final boolean hasDatabaseFile() {
        return context.getDatabasePath("AccountManager.db").exists();
    }

    /**
     * The legacy token table lives in AccountManager.db, so it exists when the file does.
     */
    public final boolean tokenTableExists() {
        // Returns true on file existence alone, without checking that the token table is present.
        return hasDatabaseFile();
    }
}
