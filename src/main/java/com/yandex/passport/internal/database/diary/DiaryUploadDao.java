/*
 * Runs the SQL for uploading diary statistics and cleaning up afterwards. The count queries group
 * method and parameter rows that have no uploadId and fall inside an inclusive issuedAt range.
 * insertUpload records an upload. The mark statements write that upload's id into the pending rows
 * of the same range, and the delete statements remove rows that are already marked and old enough.
 * Counting and marking select rows with the same condition, so calling both with equal bounds
 * covers the same rows unless rows are inserted in between. Writes run in a transaction and reuse
 * pooled shared statements; reads use pooled RoomSQLiteQuery objects that are released in finally.
 */
package com.yandex.passport.internal.database.diary;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

import com.yandex.passport.internal.report.diary.DiaryMethodStats;
import com.yandex.passport.internal.report.diary.DiaryParameterStats;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class DiaryUploadDao extends BaseUploadDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DiaryUpload> uploadInsertionAdapter;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and hands out the compiled statement
     * through acquire, so every acquire must be paired with a release.
     */
    public final SharedSQLiteStatement markMethodsUploadedStatement;
    public final SharedSQLiteStatement markParametersUploadedStatement;
    public final SharedSQLiteStatement deleteOldMethodsStatement;
    public final SharedSQLiteStatement deleteOldParametersStatement;

    public DiaryUploadDao(RoomDatabase database) {
        super(database);
        this.database = database;
        uploadInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                DiaryUpload upload = (DiaryUpload) item;
                statement.bindLong(1, upload.id);
                statement.bindLong(2, upload.uploadedAt);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `diary_upload` (`id`,`uploadedAt`) VALUES (nullif(?, 0),?)";
            }
        };
        markMethodsUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Both bounds are inclusive, and rows that already have an uploadId are never
                // overwritten.
                return "UPDATE diary_method set uploadId = ? WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ?";
            }
        };
        markParametersUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE diary_parameter set uploadId = ? WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ?";
            }
        };
        deleteOldMethodsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows that already carry an uploadId can be deleted, so pending rows survive
                // however old they are.
                return "DELETE FROM diary_method WHERE uploadId is not null AND issuedAt <= ?";
            }
        };
        deleteOldParametersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM diary_parameter WHERE uploadId is not null AND issuedAt <= ?";
            }
        };
    }

    @Override
    public void deleteOldMethods(long timeAgo) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = deleteOldMethodsStatement.acquire();
        // The cutoff is bound before the transaction opens. A row issued exactly at timeAgo is
        // deleted as well, because the SQL compares with <=.
        statement.bindLong(1, timeAgo);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Ending the transaction first commits the delete, or rolls it back if
            // executeUpdateDelete threw.
            database.endTransaction();
            // give the shared statement back
            SharedSQLiteStatement sharedStatement = deleteOldMethodsStatement;
            sharedStatement.release(statement);
        }
    }

    @Override
    public void deleteOldParameters(long timeAgo) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = deleteOldParametersStatement.acquire();
        statement.bindLong(1, timeAgo);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The release sits in finally, so the pooled statement is returned even when the
            // delete fails.
            SharedSQLiteStatement sharedStatement = deleteOldParametersStatement;
            sharedStatement.release(statement);
        }
    }

    @Override
    public DiaryUpload findUploadById(long uploadId) {
        // The second argument is the number of bind arguments the query has, here the single id
        // placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from diary_upload WHERE id = ?", 1);
        query.bindLong(1, uploadId);
        database.assertNotMainThread();
        DiaryUpload upload = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so this throws if the diary_upload table lacks an id
            // or uploadedAt column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uploadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadedAt");
            // With no matching row the cursor is empty and the method returns null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long uploadedAt = cursor.getLong(uploadedAtIndex);
                upload = new DiaryUpload(id, uploadedAt);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return upload;
    }

    @Override
    public Long getMinMethodIssuedAt() {
        // The minimum is taken over all method rows, uploaded or not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT min(issuedAt) FROM diary_method", 0);
        database.assertNotMainThread();
        Long result = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // On an empty table min() still returns one row holding NULL, which is why isNull is
            // checked before reading the value.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Long getMaxUploadedAt() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT max(uploadedAt) FROM diary_upload", 0);
        database.assertNotMainThread();
        Long result = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Returns null when diary_upload has no rows, since max() of an empty table is NULL.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<DiaryMethodStats> getMethodCounts(long fromIssuedAt, long toIssuedAt) {
        // COUNT(name) counts only non-null names. Rows whose name is NULL still form a group, but
        // that group is reported with a count of 0. For example, pending rows named a, a and b
        // give (a, 2) and (b, 1).
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name, COUNT(name) as count FROM diary_method WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name",
                2);
        query.bindLong(1, fromIssuedAt);
        query.bindLong(2, toIssuedAt);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<DiaryMethodStats> list;
        try {
            // The list is sized from the cursor's row count. No ORDER BY is given, so callers
            // should not rely on the order of the groups.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(0) ? null : cursor.getString(0);
                int count = cursor.getInt(1);
                list.add(new DiaryMethodStats(name, count));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public List<DiaryParameterStats> getParameterCounts(long fromIssuedAt, long toIssuedAt) {
        // COUNT(*) counts every row, so a group whose name, methodName or value is NULL still gets
        // its real count. That differs from getMethodCounts.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name, methodName, value, COUNT(*) as count FROM diary_parameter WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name, methodName, value",
                2);
        query.bindLong(1, fromIssuedAt);
        query.bindLong(2, toIssuedAt);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<DiaryParameterStats> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(0) ? null : cursor.getString(0);
                String methodName = cursor.isNull(1) ? null : cursor.getString(1);
                String value = cursor.isNull(2) ? null : cursor.getString(2);
                int count = cursor.getInt(3);
                list.add(new DiaryParameterStats(name, methodName, value, count));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public long insertUpload(DiaryUpload diaryUpload) {
        database.assertNotMainThread();
        database.beginTransaction();
        long id;
        try {
            // Returns the new upload's row id, which is the value the mark methods expect as
            // uploadId.
            id = uploadInsertionAdapter.insertAndReturnId(diaryUpload);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    @Override
    public void markMethodsUploaded(long fromIssuedAt, long toIssuedAt, long uploadId) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = markMethodsUploadedStatement.acquire();
        // The bind order follows the placeholders: uploadId first, then the lower and upper
        // issuedAt bounds. For example, marking 100 to 200 with uploadId 7 stamps every pending
        // method row issued from 100 to 200 inclusive.
        statement.bindLong(1, uploadId);
        statement.bindLong(2, fromIssuedAt);
        statement.bindLong(3, toIssuedAt);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            SharedSQLiteStatement sharedStatement = markMethodsUploadedStatement;
            sharedStatement.release(statement);
        }
    }

    @Override
    public void markParametersUploaded(long fromIssuedAt, long toIssuedAt, long uploadId) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = markParametersUploadedStatement.acquire();
        // Same bind order and transaction handling as markMethodsUploaded, applied to
        // diary_parameter rows.
        statement.bindLong(1, uploadId);
        statement.bindLong(2, fromIssuedAt);
        statement.bindLong(3, toIssuedAt);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            SharedSQLiteStatement sharedStatement = markParametersUploadedStatement;
            sharedStatement.release(statement);
        }
    }
}
