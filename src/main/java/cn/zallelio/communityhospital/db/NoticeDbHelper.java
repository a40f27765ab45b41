/*
 * Opens "notice.db" at version 1 with a notice table keyed by the text info_id, plus content,
 * time, createtime and status text columns. onUpgrade drops and recreates the table, so all saved
 * notices are lost on a version change.
 */
package cn.zallelio.communityhospital.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NoticeDbHelper extends SQLiteOpenHelper {
    public NoticeDbHelper(Context p_context) {
        super(p_context, "notice.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase p_db) {
        p_db.execSQL("CREATE TABLE IF NOT EXISTS notice (info_id TEXT PRIMARY KEY,content TEXT ,time TEXT ,createtime TEXT ,status TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase p_db, int p_oldVersion, int p_newVersion) {
        p_db.execSQL("DROP TABLE IF EXISTS notice");
        p_db.execSQL("CREATE TABLE IF NOT EXISTS notice (info_id TEXT PRIMARY KEY,content TEXT ,time TEXT ,createtime TEXT ,status TEXT )");
    }
}
