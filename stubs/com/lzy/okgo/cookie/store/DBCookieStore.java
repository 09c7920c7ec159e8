/*
 * A save replaces any row with the same name, domain and path. Each load first deletes rows whose
 * expiry has passed, then re-parses every stored cookie against its source URL and keeps those
 * that match the request.
 */
package com.lzy.okgo.cookie.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Replacement for OkGo's database cookie store: each cookie is kept in SQLite as the Set-Cookie
 * text it came as, with the URL it came from, so that it outlives the process until it expires.
 */
public class DBCookieStore {
    private static final String TABLE = "cookie";

    private final SQLiteOpenHelper helper;

    public DBCookieStore(Context context) {
        helper = new SQLiteOpenHelper(context, "okgo_cookie.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (name TEXT, domain TEXT, path TEXT, url TEXT,"
                        + " cookie TEXT, expires INTEGER, PRIMARY KEY (name, domain, path))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Cookie cookie : cookies) {
            ContentValues values = new ContentValues();
            values.put("name", cookie.name());
            values.put("domain", cookie.domain());
            values.put("path", cookie.path());
            values.put("url", url.toString());
            values.put("cookie", cookie.toString());
            values.put("expires", cookie.expiresAt());
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE, "expires <= ?", new String[]{String.valueOf(System.currentTimeMillis())});
        List<Cookie> cookies = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[]{"url", "cookie"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                Cookie cookie = Cookie.parse(HttpUrl.get(cursor.getString(0)), cursor.getString(1));
                if (cookie != null && cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
