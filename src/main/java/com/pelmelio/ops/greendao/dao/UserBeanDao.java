package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound at index n+1 and read at offset+n. For example, Token is ordinal 9,
         * so it is bound at index 10 and read at offset+9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Gender = new Property(5, String.class, "gender", false, "GENDER");
        public final static Property Birth = new Property(6, String.class, "birth", false, "BIRTH");
        /**
         * Points is the only primitive field, so it alone maps to a NOT NULL column and is bound
         * on every call.
         */
        public final static Property Points = new Property(7, int.class, "points", false, "POINTS");
        public final static Property Signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        public final static Property Token = new Property(9, String.class, "token", false, "TOKEN");
    }

    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement is skipped when USER_BEAN exists, so repeated calls
        // do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // POINTS is the only NOT NULL column besides the key, and every other field maps to a
        // nullable TEXT column.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"NAME\" TEXT," + // 2: name
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"GENDER\" TEXT," + // 5: gender
                "\"BIRTH\" TEXT," + // 6: birth
                "\"POINTS\" INTEGER NOT NULL ," + // 7: points
                "\"SIGNATURE\" TEXT," + // 8: signature
                "\"TOKEN\" TEXT);"); // 9: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Clearing first makes every parameter NULL, so any of the eight text fields that is null
        // below is stored as NULL and not as the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, and SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(7, birth);
        }
        // points is a primitive int, bound unconditionally at index 8 between birth and signature.
        // Shifting this position would misalign every later column.
        stmt.bindLong(8, entity.getPoints());
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
 
        String token = entity.getToken();
        if (token != null) {
            // Token is the last column, so a new field appended after it would use index 11 here
            // and offset+10 when reading.
            stmt.bindString(10, token);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android statement type. Any change to
     * bind indices must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(7, birth);
        }
        stmt.bindLong(8, entity.getPoints());
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in a possibly wider cursor. With offset 0
        // the key is column 0, and NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order. Text columns are checked with isNull so that NULL
        // maps to null, and POINTS is read directly with getInt because the schema forbids NULL
        // there.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // birth
            cursor.getInt(offset + 7), // points
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Refreshes every field of an existing instance from the row. Absent text values become
        // null, so no stale data remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // POINTS is NOT NULL, so it is read without an isNull check.
        entity.setPoints(cursor.getInt(offset + 7));
        entity.setSignature(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // _id aliases SQLite's rowid, so the insert's rowId is the stored key and is written back
        // to the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserBean entity) {
        // Safe to call with null, which returns null, unlike hasKey below, which dereferences the
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates and refreshes for UserBean rows.
        return true;
    }
    
}
