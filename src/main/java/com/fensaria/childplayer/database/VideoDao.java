/*
 * Reads and writes Article rows in the video table through one writable database opened in the
 * constructor. Each method reopens the database if the field is null, and rows are matched by
 * video_sid against the article's id. insertVideo checks isVideoSaved first, so an article is not
 * inserted when a row with its sid already exists. updateVideo rewrites six columns of an existing
 * row.
 */
package com.fensaria.childplayer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fensaria.childplayer.model.Article;

import java.io.File;
import java.util.ArrayList;

public class VideoDao {
private DatabaseHelper dbHelper;
private SQLiteDatabase database;
	
	public VideoDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
	}
	
	/**
	 * The condition is pasted into the SQL as given. Because video_pubdate is text, the descending
	 * order compares strings. Returns null only when dbHelper is null.
	 */
	public Cursor queryByCondition(String str) {
		Cursor cursor = null;
		if (dbHelper != null) {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			cursor = database.rawQuery("SELECT * FROM " + dbHelper.getTableName() + " where " + str + " order by video_pubdate desc", null);
		}
		return cursor;
	}
	
	public ArrayList getLoadedVideos() {
		ArrayList arr = new ArrayList();
		// Keeps only rows whose getAuthor path exists as a file, so rows whose file has been
		// removed are left out.
		Cursor cursor = queryByCondition("video_loaded = 'y'");
		while (cursor.moveToNext()) {
			Article ad = new Article(cursor);
			File file = new File(ad.getAuthor());
			if (file.exists()) {
				arr.add(ad);
            }
		}
		cursor.close();
		return arr;
	}
	
	public void insertVideo(Article ad) {
		if (dbHelper != null) {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// The existence check and the insert are separate statements; the transaction wraps
			// only the insert.
			if (!isVideoSaved(ad)) {
				database.beginTransaction();
				try {
					// Arguments follow getInsertSql's column order: getPraiseCount fills
					// video_duration, getViewCount fills video_file_size, getId fills video_sid,
					// getFavoriteFlag fills video_loaded and getOfflineFlag fills video_favorite.
					database.execSQL(dbHelper.getInsertSql(), 
							new Object[] { ad.getTitle(), ad.getAuthor(), ad.getSourceUrl(), ad.getPraiseCount(), ad.getThumb(), ad.getPicture(), ad.getViewCount(), ad.getId(), ad.getPublishDate(), ad.getFavoriteFlag(), ad.getOfflineFlag(), ad.getDescription(), ad.getForwardCount(), ad.getTypeId()});
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
			}
		}
	}
	
	public boolean isVideoSaved(Article ad) {
		// Starts true, so with a null dbHelper the article counts as already saved.
		boolean saved = true;
		if (dbHelper != null) {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// Only the row count decides the result, and the cursor is closed on both branches.
			Cursor cursor = database.rawQuery("SELECT * FROM " + dbHelper.getTableName() + " where video_sid=?", new String[]{String.valueOf(ad.getId())});
			if (cursor.getCount() > 0) {
				cursor.close();
			} else {
				cursor.close();
				saved = false;
			}
		}
		return saved;
	}
	
	public void updateVideo(Article ad) {
		if (dbHelper != null) {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			ContentValues values = new ContentValues();
			// Uses the same getter-to-column mapping as insertVideo; title, online path, thumbs,
			// pubdate, description and type id keep their stored values.
			values.put("video_duration", ad.getPraiseCount());
			values.put("video_local_path", ad.getAuthor());
			values.put("video_file_size", ad.getViewCount());
			values.put("video_loaded", ad.getFavoriteFlag());
			values.put("video_favorite", ad.getOfflineFlag());
			values.put("video_forward_count", ad.getForwardCount());
			// When no row has that sid, the logged count is 0 and no row is created.
			int updatePath = database.update("" + dbHelper.getTableName(), values, "video_sid = ?", new String[]{ad.getId()});
			Log.d("==updatePath==", updatePath + "");
		}
	}
}
