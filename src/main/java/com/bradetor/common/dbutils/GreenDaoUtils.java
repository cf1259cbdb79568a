package com.bradetor.common.dbutils;

import android.content.Context;

import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.db.DaoMaster;
import com.bradetor.blackbears.db.DaoSession;

/**
 * 数据库工具：整个应用共用一个DaoSession，数据库建在应用的Context下。
 */
public class GreenDaoUtils {
    private static final String DB_NAME = "blackbears.db";
    private static GreenDaoUtils singleTon;

    private DaoSession daoSession;
    private Context openedFor;

    private GreenDaoUtils() {
    }

    public static synchronized GreenDaoUtils getSingleTon(Context context) {
        if (singleTon == null) {
            singleTon = new GreenDaoUtils();
        }
        return singleTon;
    }

    /**
     * Opens the database on first use. The given context may be null (a fragment re-created
     * without its activity): the application's context is used when there is one.
     */
    public synchronized DaoSession getDaoSession(Context context) {
        Context app = MakerApplication.getContext();
        if (app == null) {
            app = context.getApplicationContext();
        }
        if (daoSession == null || openedFor != app) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
            openedFor = app;
        }
        return daoSession;
    }
}
