/*
 * Maps DuiZhenTuiJianBean to the DUI_ZHEN_TUI_JIAN_BEAN table for greenDAO. It creates and drops
 * the table, binds an entity's eight fields to statement slots 1 to 8, and rebuilds entities from
 * cursor columns 0 to 7. Properties, the CREATE statement, bindValues and both readEntity methods
 * must keep the same field order. Moving a field in only some of them shifts values into the wrong
 * column. The id is the key: it is null before the insert and is then set from the row id.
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

import com.bradetor.blackbears.bean.DuiZhenTuiJianBean;

/** 
 * DAO for table "DUI_ZHEN_TUI_JIAN_BEAN".
*/
public class DuiZhenTuiJianBeanDao extends AbstractDao<DuiZhenTuiJianBean, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DUI_ZHEN_TUI_JIAN_BEAN";

    /**
     * Properties of entity DuiZhenTuiJianBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and column _id. The ordinals give the cursor offsets that readEntity uses, and
         * the true flag marks this property as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Red_img = new Property(1, String.class, "red_img", false, "RED_IMG");
        public final static Property Blue_img = new Property(2, String.class, "blue_img", false, "BLUE_IMG");
        public final static Property Saicheng_id = new Property(3, String.class, "saicheng_id", false, "SAICHENG_ID");
        public final static Property Duizhen_id = new Property(4, String.class, "duizhen_id", false, "DUIZHEN_ID");
        public final static Property Vs_order = new Property(5, String.class, "vs_order", false, "VS_ORDER");
        public final static Property Is_show = new Property(6, String.class, "is_show", false, "IS_SHOW");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
    }


    public DuiZhenTuiJianBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DuiZhenTuiJianBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE fail when the table already exists, which is what
        // onCreate expects.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches Properties ordinals 0 to 7. Every column except _id is TEXT, so
        // every value is stored and read back as a string.
        db.execSQL("CREATE TABLE " + constraint + "\"DUI_ZHEN_TUI_JIAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RED_IMG\" TEXT," + // 1: red_img
                "\"BLUE_IMG\" TEXT," + // 2: blue_img
                "\"SAICHENG_ID\" TEXT," + // 3: saicheng_id
                "\"DUIZHEN_ID\" TEXT," + // 4: duizhen_id
                "\"VS_ORDER\" TEXT," + // 5: vs_order
                "\"IS_SHOW\" TEXT," + // 6: is_show
                "\"TIME\" TEXT);"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DUI_ZHEN_TUI_JIAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DuiZhenTuiJianBean entity) {
        // Clears the bindings left by the previous entity, since the statement is reused. A null
        // field then stays unbound, and SQLite stores NULL for it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based, so field 0 (id) goes to slot 1 and field 7 (time) to slot 8. A
            // null id leaves _id unbound, and SQLite picks the next rowid.
            stmt.bindLong(1, id);
        }
 
        String red_img = entity.getRed_img();
        if (red_img != null) {
            stmt.bindString(2, red_img);
        }
 
        String blue_img = entity.getBlue_img();
        if (blue_img != null) {
            stmt.bindString(3, blue_img);
        }
 
        String saicheng_id = entity.getSaicheng_id();
        if (saicheng_id != null) {
            stmt.bindString(4, saicheng_id);
        }
 
        String duizhen_id = entity.getDuizhen_id();
        if (duizhen_id != null) {
            stmt.bindString(5, duizhen_id);
        }
 
        String vs_order = entity.getVs_order();
        if (vs_order != null) {
            stmt.bindString(6, vs_order);
        }
 
        String is_show = entity.getIs_show();
        if (is_show != null) {
            stmt.bindString(7, is_show);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DuiZhenTuiJianBean entity) {
        // Wraps the Android statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and it is nonzero when a query
        // joins tables; _id sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DuiZhenTuiJianBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's field order; a NULL column gives null rather than 0
        // or empty text.
        DuiZhenTuiJianBean entity = new DuiZhenTuiJianBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // red_img
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // blue_img
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // saicheng_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // duizhen_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vs_order
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_show
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DuiZhenTuiJianBean entity, int offset) {
        // Refreshes an existing object in place with the same column mapping, instead of creating
        // a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRed_img(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBlue_img(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSaicheng_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuizhen_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVs_order(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_show(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DuiZhenTuiJianBean entity, long rowId) {
        // Writes the new row id back into the entity, so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DuiZhenTuiJianBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DuiZhenTuiJianBean entity) {
        // Unlike getKey, this throws on a null entity; an entity with a null id counts as not yet
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities of this table can be changed with update, because each row has a key.
        return true;
    }
    
}
