/*
 * Supplies Room with the open helper, invalidation tracker and DAOs of the diary database.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates and drops the three diary tables
 * and accepts any schema on validation. The configured helper factory then opens the named file
 * with it. Each DAO is made on first request, once per database object.
 */
package com.yandex.passport.internal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.yandex.passport.internal.database.diary.BaseDiaryDao;
import com.yandex.passport.internal.database.diary.BaseUploadDao;
import com.yandex.passport.internal.database.diary.DiaryInsertDao;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import java.util.HashMap;

/**
 * The PassportDatabase that Room.databaseBuilder finds by name, written out by hand: the schema
 * of the diary tables and one DAO of each kind, made on first use.
 */
public final class PassportDatabase_Impl extends PassportDatabase {
    /**
     * Passed as both the identity hash and the legacy hash, which Room checks against the hash it
     * stored in the database file.
     */
    private static final String IDENTITY_HASH = "passport-database-1";

    private volatile BaseDiaryDao diaryDao;
    private volatile BaseUploadDao uploadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version that RoomOpenHelper compares with the version of the file.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_method` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isUiMethod` INTEGER NOT NULL, `issuedAt` INTEGER NOT NULL, `uploadId` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_parameter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `methodName` TEXT NOT NULL, `value` TEXT, `issuedAt` INTEGER NOT NULL, `uploadId` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uploadedAt` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `diary_method`");
                db.execSQL("DROP TABLE IF EXISTS `diary_parameter`");
                db.execSQL("DROP TABLE IF EXISTS `diary_upload`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Records the opened database in the base class and starts the invalidation
                // tracker on it, on every open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema as valid without looking at db.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, and the tracker watches the three diary tables
        // by name.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "diary_method", "diary_parameter", "diary_upload");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless the builder allowed main-thread
        // queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Rows are deleted and the tables are kept. The single transaction means a failure
            // leaves all three tables as they were.
            db.execSQL("DELETE FROM `diary_method`");
            db.execSQL("DELETE FROM `diary_parameter`");
            db.execSQL("DELETE FROM `diary_upload`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public BaseDiaryDao diaryDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check under the lock keeps two threads from each creating one.
        if (diaryDao == null) {
            synchronized (this) {
                if (diaryDao == null) {
                    diaryDao = new DiaryInsertDao(this);
                }
            }
        }
        return diaryDao;
    }

    @Override
    public BaseUploadDao uploadDao() {
        // Same pattern as diaryDao, locking on the same object.
        if (uploadDao == null) {
            synchronized (this) {
                if (uploadDao == null) {
                    uploadDao = new DiaryUploadDao(this);
                }
            }
        }
        return uploadDao;
    }
}
