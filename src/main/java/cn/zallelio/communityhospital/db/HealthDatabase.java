/*
 * Reads and writes entries in the health table of Health.db through HealthDbHelper, pairing each
 * entry's time with its content. It builds the notice and department helpers as well. Each method
 * opens the database and closes it again before returning.
 */
package cn.zallelio.communityhospital.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class HealthDatabase {
    NoticeDbHelper noticeHelper;
    HealthDbHelper healthHelper;
    DepartmentDbHelper departmentHelper;
    private Context context;

    public HealthDatabase(Context context) {
        super();
        this.context = context;
        noticeHelper = new NoticeDbHelper(context);
        healthHelper = new HealthDbHelper(context);
        departmentHelper = new DepartmentDbHelper(context);
    }

    /**
     * Returns at most five entries as "time|content" strings, newest first. An empty time gives
     * the newest five; otherwise only entries older than time are returned. For example, with
     * times 1 to 10 stored, "" gives 10,9,8,7,6 and "6" gives 5,4,3,2,1. time must not be null.
     */
    public final List<String> listRecords(String time) {
        List<String> langList = new ArrayList<String>();

        // select * from health t where t.time
        // order by time desc limit 0,5;

        // query(表名,[] 列名,where判断,where参数,group by,having,order by排序规则, limit 分页);
        SQLiteDatabase db = this.healthHelper.getReadableDatabase();
        Cursor c = null;

        if (!time.equals("")) {
            // The limit is placed inside the orderBy argument, which query appends after ORDER BY.
            c = db.query("health", null, "time <? ", new String[]{time}, null, null,
                    "time desc  limit 5");
        } else {
            c = db.query("health", null, null, null, null, null,
                    "time desc  limit 5");
        }

        c.moveToFirst();
        while (!c.isAfterLast()) {
            String time_ = c.getString(c.getColumnIndex("time"));
            String content = c.getString(c.getColumnIndex("content"));
            langList.add(time_ + "|" + content);
            c.moveToNext();
        }
        c.close();

        healthHelper.close();
        db.close();
        return langList;
    }

    /**
     * replace overwrites any existing row with the same time, because time is the primary key.
     * createtime is set to the current epoch milliseconds.
     */
    public final void saveRecord(String content, String time) {
        SQLiteDatabase db = this.healthHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();
        values.put("content", content); // 字段名和字段值
        values.put("time", time);
        values.put("createtime", System.currentTimeMillis());
        // 调用replace()方法插入或替换数据
        db.replace("health", null, values);
        healthHelper.close();
        db.close();
    }


}
