package com.yandex.passport.internal.database.diary;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import com.yandex.passport.internal.report.diary.DiaryMethodStats;
import com.yandex.passport.internal.report.diary.DiaryParameterStats;
import l.v.i;
import l.v.k_2;
import l.v.m_2;

/**
 * Tracks which diary rows have been sent. An upload row records when, and method and parameter
 * rows get its id in uploadId.
 */
public final class DiaryUploadDao extends BaseUploadDao {
    public final i database;
    public final l.v.e<DiaryUpload> uploadInsertionAdapter;
    public final m_2 markMethodsUploadedStatement;
    public final m_2 markParametersUploadedStatement;
    public final m_2 deleteOldMethodsStatement;
    public final m_2 deleteOldParametersStatement;

    public DiaryUploadDao(i database) {
        super(database);
        this.database = database;
        uploadInsertionAdapter = new l.v.e(database) {
            @Override
            public void e(l.x.a.f statement, Object item) {
                DiaryUpload upload = (DiaryUpload) item;
                // An id of 0 becomes NULL through nullif in the SQL below.
                statement.n0(1, upload.id);
                statement.n0(2, upload.uploadedAt);
            }

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `diary_upload` (`id`,`uploadedAt`) VALUES (nullif(?, 0),?)";
            }
        };
        markMethodsUploadedStatement = new m_2(database) {
            @Override
            public String c() {
                // Both bounds are inclusive and already-marked rows are skipped. With bounds 100
                // and 200, unmarked rows issued at 100, 150 and 200 all get the new uploadId.
                return "UPDATE diary_method set uploadId = ? WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ?";
            }
        };
        markParametersUploadedStatement = new m_2(database) {
            @Override
            public String c() {
                return "UPDATE diary_parameter set uploadId = ? WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ?";
            }
        };
        deleteOldMethodsStatement = new m_2(database) {
            @Override
            public String c() {
                // Only rows already marked with an upload are removed. Unmarked rows stay no
                // matter how old they are.
                return "DELETE FROM diary_method WHERE uploadId is not null AND issuedAt <= ?";
            }
        };
        deleteOldParametersStatement = new m_2(database) {
            @Override
            public String c() {
                return "DELETE FROM diary_parameter WHERE uploadId is not null AND issuedAt <= ?";
            }
        };
    }

    @Override
    public void deleteOldMethods(long timeAgo) {
        database.b();
        l.x.a.f statement = deleteOldMethodsStatement.a();
        // timeAgo is compared with issuedAt, so it must use the same time unit. Rows issued
        // exactly at timeAgo are deleted too.
        statement.n0(1, timeAgo);
        database.c();
        try {
            statement.C();
            database.p();
        } finally {
            database.f();
            // give the shared statement back
            m_2 sharedStatement = deleteOldMethodsStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a_4.set(false);
            }
        }
    }

    @Override
    public void deleteOldParameters(long timeAgo) {
        database.b();
        l.x.a.f statement = deleteOldParametersStatement.a();
        statement.n0(1, timeAgo);
        database.c();
        try {
            statement.C();
            database.p();
        } finally {
            database.f();
            // This releases the shared statement the same way as deleteOldMethods.
            m_2 sharedStatement = deleteOldParametersStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a_4.set(false);
            }
        }
    }

    @Override
    public DiaryUpload findUploadById(long uploadId) {
        k_2 query = k_2.c("SELECT * from diary_upload WHERE id = ?", 1);
        query.n0(1, uploadId);
        database.b();
        DiaryUpload upload = null;
        Cursor cursor = l.v.o.b.b(database, query, false, null);
        try {
            int idIndex = l.t.a.F(cursor, "id");
            int uploadedAtIndex = l.t.a.F(cursor, "uploadedAt");
            // Returns null when no upload has this id. Only the first row is read.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long uploadedAt = cursor.getLong(uploadedAtIndex);
                upload = new DiaryUpload(id, uploadedAt);
            }
        } finally {
            cursor.close();
            query.h();
        }
        return upload;
    }

    @Override
    public Long getMinMethodIssuedAt() {
        k_2 query = k_2.c("SELECT min(issuedAt) FROM diary_method", 0);
        database.b();
        Long result = null;
        Cursor cursor = l.v.o.b.b(database, query, false, null);
        try {
            // min() over an empty table still gives one row holding NULL. That is returned as null
            // rather than 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
        } finally {
            cursor.close();
            query.h();
        }
    }

    @Override
    public Long getMaxUploadedAt() {
        k_2 query = k_2.c("SELECT max(uploadedAt) FROM diary_upload", 0);
        database.b();
        Long result = null;
        Cursor cursor = l.v.o.b.b(database, query, false, null);
        try {
            // The same holds for max(): null means no upload has been recorded yet.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
        } finally {
            cursor.close();
            query.h();
        }
    }

    @Override
    public List<DiaryMethodStats> getMethodCounts(long fromIssuedAt, long toIssuedAt) {
        // The WHERE matches markMethodsUploaded, so with the same bounds the counts cover the rows
        // that call would mark. COUNT(name) skips NULL names, so a NULL-name group reports 0.
        k_2 query = k_2.c("SELECT name, COUNT(name) as count FROM diary_method WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name",
                2);
        query.n0(1, fromIssuedAt);
        query.n0(2, toIssuedAt);
        database.b();
        Cursor cursor = l.v.o.b.b(database, query, false, null);
        ArrayList<DiaryMethodStats> list;
        try {
            // The list is sized to the number of groups. An empty range gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(0) ? null : cursor.getString(0);
                int count = cursor.getInt(1);
                list.add(new DiaryMethodStats(name, count));
            }
        } finally {
            cursor.close();
            query.h();
        }
        return list;
    }

    @Override
    public List<DiaryParameterStats> getParameterCounts(long fromIssuedAt, long toIssuedAt) {
        // COUNT(*) counts every row in the group, unlike COUNT(name) in getMethodCounts.
        k_2 query = k_2.c("SELECT name, methodName, value, COUNT(*) as count FROM diary_parameter WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name",
                2);
        query.n0(1, fromIssuedAt);
        query.n0(2, toIssuedAt);
        database.b();
        Cursor cursor = l.v.o.b.b(database, query, false, null);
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
            query.h();
        }
        return list;
    }

    @Override
    public long insertUpload(DiaryUpload diaryUpload) {
        database.b();
        database.c();
        long id;
        try {
            id = uploadInsertionAdapter.g(diaryUpload);
            database.p();
        } finally {
            database.f();
        }
        return id;
    }

    @Override
    public void markMethodsUploaded(long fromIssuedAt, long toIssuedAt, long uploadId) {
        database.b();
        l.x.a.f statement = markMethodsUploadedStatement.a();
        // Slot 1 is the new uploadId and slots 2 and 3 are the bounds, following the order of the
        // placeholders in the UPDATE.
        statement.n0(1, uploadId);
        statement.n0(2, fromIssuedAt);
        statement.n0(3, toIssuedAt);
        database.c();
        try {
            statement.C();
            database.p();
        } finally {
            database.f();
            m_2 sharedStatement = markMethodsUploadedStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a_4.set(false);
            }
        }
    }

    @Override
    public void markParametersUploaded(long fromIssuedAt, long toIssuedAt, long uploadId) {
        database.b();
        l.x.a.f statement = markParametersUploadedStatement.a();
        // Uses the same slot order as markMethodsUploaded: uploadId first, then the lower and
        // upper bound.
        statement.n0(1, uploadId);
        statement.n0(2, fromIssuedAt);
        statement.n0(3, toIssuedAt);
        database.c();
        try {
            statement.C();
            database.p();
        } finally {
            database.f();
            m_2 sharedStatement = markParametersUploadedStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a_4.set(false);
            }
        }
    }
}
