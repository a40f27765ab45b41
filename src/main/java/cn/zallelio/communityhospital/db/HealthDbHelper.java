/*
 * Opens "Health.db" at version 1 with a health table of time, content and createtime, and rebuilds
 * the table empty on any version change. Because time is INTEGER PRIMARY KEY it is SQLite's rowid,
 * so each time holds at most one row and its values must be integers.
 */
package cn.zallelio.communityhospital.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class HealthDbHelper extends SQLiteOpenHelper {
    public HealthDbHelper(Context context) {
        super(context, "Health.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        paramSQLiteDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS health (time INTEGER  PRIMARY KEY  ,content TEXT ,createtime TEXT) ");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS health");
        paramSQLiteDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS health (time INTEGER  PRIMARY KEY  ,content TEXT ,createtime TEXT) ");
    }
}
