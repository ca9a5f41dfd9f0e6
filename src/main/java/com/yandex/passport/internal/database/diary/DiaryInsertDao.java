package com.yandex.passport.internal.database.diary;

import l.v.i;

/**
 * Writes diary method and parameter rows. Each insert goes through an adapter that is built once
 * in the constructor and reused.
 */
public final class DiaryInsertDao extends BaseDiaryDao {
    public final i database;
    public final l.v.e<DiaryEntry> methodInsertionAdapter;
    public final l.v.e<DiaryParameterEntity> parameterInsertionAdapter;

    public DiaryInsertDao(i database) {
        super(database);
        this.database = database;
        // Slot numbers in e() must follow the column order in the SQL from c(): id, name,
        // isUiMethod, issuedAt, uploadId.
        methodInsertionAdapter = new l.v.e(database) {
            @Override
            public void e(l.x.a.f statement, Object item) {
                DiaryEntry entry = (DiaryEntry) item;
                // nullif(?, 0) turns an id of 0 into NULL, so an entry with id 0 is inserted with
                // a NULL id.
                statement.n0(1, entry.id);
                String name = entry.name;
                if (name == null) {
                    statement.K(2);
                } else {
                    statement.x(2, name);
                }
                // The flag is stored as a number: true becomes 1 and false becomes 0.
                statement.n0(3, (long) (entry.isUiMethod ? 1 : 0));
                statement.n0(4, entry.issuedAt);
                // A null uploadId stays NULL. DiaryUploadDao only marks and counts rows whose
                // uploadId is NULL.
                Long uploadId = entry.uploadId;
                if (uploadId == null) {
                    statement.K(5);
                } else {
                    statement.n0(5, uploadId);
                }
            }

            @Override
            public String c() {
                // With OR ABORT, a constraint violation fails this statement and undoes its
                // changes.
                return "INSERT OR ABORT INTO `diary_method` (`id`,`name`,`isUiMethod`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Slots follow id, name, methodName, value, issuedAt, uploadId. The same nullif rule
        // applies to id 0.
        parameterInsertionAdapter = new l.v.e(database) {
            @Override
            public void e(l.x.a.f statement, Object item) {
                DiaryParameterEntity parameter = (DiaryParameterEntity) item;
                statement.n0(1, parameter.id);
                String name = parameter.name;
                if (name == null) {
                    statement.K(2);
                } else {
                    statement.x(2, name);
                }
                String methodName = parameter.methodName;
                if (methodName == null) {
                    statement.K(3);
                } else {
                    statement.x(3, methodName);
                }
                String value = parameter.value;
                if (value == null) {
                    statement.K(4);
                } else {
                    statement.x(4, value);
                }
                statement.n0(5, parameter.issuedAt);
                Long uploadId = parameter.uploadId;
                if (uploadId == null) {
                    statement.K(6);
                } else {
                    statement.n0(6, uploadId);
                }
            }

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `diary_parameter` (`id`,`name`,`methodName`,`value`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
    }

    @Override
    public long insertMethod(DiaryEntry diaryEntry) {
        database.b();
        database.c();
        long id;
        try {
            // p() is reached only when the insert returns without throwing. f() runs either way.
            id = methodInsertionAdapter.g(diaryEntry);
            database.p();
        } finally {
            database.f();
        }
        return id;
    }

    @Override
    public long insertParameter(DiaryParameterEntity diaryParameterEntity) {
        database.b();
        database.c();
        long id;
        try {
            id = parameterInsertionAdapter.g(diaryParameterEntity);
            database.p();
        } finally {
            database.f();
        }
        return id;
    }
}
