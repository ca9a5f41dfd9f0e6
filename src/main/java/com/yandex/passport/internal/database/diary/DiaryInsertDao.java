/*
 * Writes diary rows through Room: one method stores a method entry in diary_method and the other
 * stores a parameter entry in diary_parameter. Each insert first checks that it is off the main
 * thread and opens a transaction. Its insertion adapter then binds the entity's fields to a
 * prepared INSERT and returns the new row id. The finally block commits the transaction or rolls
 * it back. Both adapters are built once in the constructor and reused for every insert on this
 * DAO.
 */
package com.yandex.passport.internal.database.diary;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DiaryInsertDao extends BaseDiaryDao {
    public final RoomDatabase database;
    /**
     * Binds a DiaryEntry to the diary_method insert; bind positions 1 to 5 follow the column order
     * in its createQuery string.
     */
    public final EntityInsertionAdapter<DiaryEntry> methodInsertionAdapter;
    public final EntityInsertionAdapter<DiaryParameterEntity> parameterInsertionAdapter;

    public DiaryInsertDao(RoomDatabase database) {
        super(database);
        this.database = database;
        methodInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                DiaryEntry entry = (DiaryEntry) item;
                // The id is bound as is, even when it is 0; the nullif in the SQL turns a 0 into
                // NULL.
                statement.bindLong(1, entry.id);
                String name = entry.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                statement.bindLong(3, (long) (entry.isUiMethod ? 1 : 0));
                statement.bindLong(4, entry.issuedAt);
                // The upload queries treat a row with a null uploadId as not yet uploaded, so a
                // null here must become SQL NULL, not 0.
                Long uploadId = entry.uploadId;
                if (uploadId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, uploadId);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL so the database assigns the row id. OR
                // ABORT makes a constraint conflict throw, which undoes this statement.
                return "INSERT OR ABORT INTO `diary_method` (`id`,`name`,`isUiMethod`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        parameterInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                DiaryParameterEntity parameter = (DiaryParameterEntity) item;
                // Same layout as the method adapter, but with six bind positions. The strings
                // name, methodName and value can each be NULL independently.
                statement.bindLong(1, parameter.id);
                String name = parameter.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String methodName = parameter.methodName;
                if (methodName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, methodName);
                }
                String value = parameter.value;
                if (value == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value);
                }
                statement.bindLong(5, parameter.issuedAt);
                Long uploadId = parameter.uploadId;
                if (uploadId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, uploadId);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `diary_parameter` (`id`,`name`,`methodName`,`value`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
    }

    @Override
    public long insertMethod(DiaryEntry diaryEntry) {
        // Room's check fails when called on the main thread unless the database was set up to
        // allow main-thread queries.
        database.assertNotMainThread();
        database.beginTransaction();
        long id;
        try {
            // Returns the row id SQLite gave the new row, for example 42 when the entry's id was
            // 0. If the insert throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back.
            id = methodInsertionAdapter.insertAndReturnId(diaryEntry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    @Override
    public long insertParameter(DiaryParameterEntity diaryParameterEntity) {
        database.assertNotMainThread();
        database.beginTransaction();
        long id;
        try {
            // Same transaction pattern as insertMethod: a failed insert leaves no partial row and
            // the exception reaches the caller.
            id = parameterInsertionAdapter.insertAndReturnId(diaryParameterEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }
}
