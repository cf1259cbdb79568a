/*
 * Maps MessageDataBean objects to the MESSAGE_DATA_BEAN table through greenDAO's AbstractDao,
 * keyed by a Long id. createTable and dropTable manage the table, bindValues turns an entity into
 * statement parameters, and readKey and the two readEntity methods turn a cursor row back into a
 * key or an entity. The eight columns keep one order everywhere: ordinals 0 to 7 in Properties,
 * the CREATE TABLE order, cursor offsets offset + 0 to offset + 7, and statement parameters 1 to
 * 8. Every field but isRead may be null; isRead is a primitive boolean stored as a non-null 0 or
 * 1.
 */
package com.bradetor.blackbears.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.bradetor.blackbears.bean.MessageDataBean;

/** 
 * DAO for table "MESSAGE_DATA_BEAN".
*/
public class MessageDataBeanDao extends AbstractDao<MessageDataBean, Long> {

    public static final String TABLENAME = "MESSAGE_DATA_BEAN";

    /**
     * Properties of entity MessageDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Contents = new Property(2, String.class, "contents", false, "CONTENTS");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        /**
         * The column name is the field name upper-cased, so it keeps the field's underscores.
         */
        public final static Property Android_tiaozhuan_url = new Property(4, String.class, "android_tiaozhuan_url", false, "ANDROID_TIAOZHUAN_URL");
        /**
         * time is a nullable Long stored as INTEGER, while format_time beside it is kept as TEXT.
         */
        public final static Property Time = new Property(5, Long.class, "time", false, "TIME");
        public final static Property Format_time = new Property(6, String.class, "format_time", false, "FORMAT_TIME");
        /**
         * boolean.class rather than Boolean, so this property is never null; the table backs it
         * with INTEGER NOT NULL.
         */
        public final static Property IsRead = new Property(7, boolean.class, "isRead", false, "IS_READ");
    }


    public MessageDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is the rowid alias, and IS_READ is the only column declared NOT NULL, which matches
        // the primitive isRead field.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENTS\" TEXT," + // 2: contents
                "\"IMG\" TEXT," + // 3: img
                "\"ANDROID_TIAOZHUAN_URL\" TEXT," + // 4: android_tiaozhuan_url
                "\"TIME\" INTEGER," + // 5: time
                "\"FORMAT_TIME\" TEXT," + // 6: format_time
                "\"IS_READ\" INTEGER NOT NULL );"); // 7: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDataBean entity) {
        // Clearing first turns every skipped null field into NULL instead of a value still bound
        // from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(3, contents);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
 
        String android_tiaozhuan_url = entity.getAndroid_tiaozhuan_url();
        if (android_tiaozhuan_url != null) {
            stmt.bindString(5, android_tiaozhuan_url);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
 
        String format_time = entity.getFormat_time();
        if (format_time != null) {
            stmt.bindString(7, format_time);
        }
        // Unlike the other fields, this one is bound unconditionally: true becomes 1 and false
        // becomes 0, so the NOT NULL column is always filled.
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDataBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read from
        // its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageDataBean readEntity(Cursor cursor, int offset) {
        // IS_READ is read without an isNull check because the column is NOT NULL, and any non-zero
        // value reads back as true; for example, 1 gives true and 0 gives false.
        MessageDataBean entity = new MessageDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contents
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // android_tiaozhuan_url
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // format_time
            cursor.getShort(offset + 7) != 0 // isRead
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContents(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAndroid_tiaozhuan_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFormat_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The same rule as the other readEntity: non-zero means read.
        entity.setIsRead(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageDataBean entity, long rowId) {
        // rowId is the value of _id, since _id is the rowid alias, so the entity now carries its
        // stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageDataBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageDataBean entity) {
        // False only while id is null, that is, before the entity has been stored or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the three-argument readEntity can refresh an existing MessageDataBean
        // through its setters.
        return true;
    }
    
}
