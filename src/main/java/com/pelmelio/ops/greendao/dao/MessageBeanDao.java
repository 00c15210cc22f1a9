/*
 * Persists MessageBean objects in the MESSAGE_BEAN table, which holds an id key, two nullable text
 * columns and a required creation time. greenDAO's AbstractDao calls bindValues to fill write
 * statements, updateKeyAfterInsert to store the assigned id, and readKey or readEntity to turn
 * cursor rows back into objects. Column positions are shared by Properties, the table definition,
 * the bind indexes (position plus one) and the cursor offsets. A column that is added or reordered
 * must therefore change in all four places together.
 */
package com.pelmelio.ops.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmelio.ops.mvp.model.entity.MessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_BEAN".
*/
public class MessageBeanDao extends AbstractDao<MessageBean, Long> {

    public static final String TABLENAME = "MESSAGE_BEAN";

    /**
     * Properties of entity MessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property TargetType = new Property(2, String.class, "targetType", false, "TARGET_TYPE");
        public final static Property CreatedAt = new Property(3, long.class, "createdAt", false, "CREATED_AT");
    }

    public MessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"TARGET_TYPE\" TEXT," + // 2: targetType
                "\"CREATED_AT\" INTEGER NOT NULL);"); // 3: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageBean entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind, and
        // without this the previous entity's value would be written in its place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindString(3, targetType);
        }
        // createdAt is a primitive long, so it is always bound; the column is NOT NULL to match.
        stmt.bindLong(4, entity.getCreatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageBean entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android statement; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindString(3, targetType);
        }
        stmt.bindLong(4, entity.getCreatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a NULL key column comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageBean readEntity(Cursor cursor, int offset) {
        MessageBean entity = new MessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetType
            cursor.getLong(offset + 3) // createdAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, so the instance can be
        // refreshed in place; nullable columns become null, and createdAt is copied as is.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatedAt(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageBean entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one; an entity whose id
        // is null is treated as having no key.
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class write the new row id back through updateKeyAfterInsert
     * after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
