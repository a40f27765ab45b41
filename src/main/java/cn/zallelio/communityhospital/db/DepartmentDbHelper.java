/*
 * Opens the "keshi.db" SQLite database at schema version 1 and creates its pubcat table, keyed by
 * an integer time, with content and createtime text columns. On any version change onUpgrade drops
 * the table and recreates it empty, so stored rows do not survive an upgrade.
 */
package cn.zallelio.communityhospital.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DepartmentDbHelper extends SQLiteOpenHelper {
    public DepartmentDbHelper(Context context) {
        super(context, "keshi.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        paramSQLiteDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS pubcat (time INTEGER  PRIMARY KEY  ,content TEXT ,createtime TEXT) ");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS pubcat");
        paramSQLiteDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS pubcat (time INTEGER  PRIMARY KEY  ,content TEXT ,createtime TEXT) ");
    }
}
