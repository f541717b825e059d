/*
 * Defines the SQLite schema for a single video table and the insert statement used against it.
 * onCreate builds the table, and onUpgrade drops and rebuilds it, so any version change discards
 * all stored rows.
 */
package com.fensaria.childplayer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{
	
	private static final String DATABASE_NAME = "com_fensaria_childplayer.db";
	/**
	 * Raising VERSION makes existing installs run onUpgrade, which empties the table.
	 */
	private static final int VERSION = 4;
	
	private static final String TABLE_NAME = "videoinfo";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME,null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column except the autoincrement key is VARCHAR, so durations, sizes, dates and
		// flags are all stored as text.
		db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLE_NAME + "\" "
				+ "(video_id INTEGER PRIMARY KEY AUTOINCREMENT,"// 1 video_id
				+ "video_title VARCHAR,"// 2 video_title
				+ "video_local_path VARCHAR,"// 3 local path
				+ "video_online_path VARCHAR,"// 4 online_path
				+ "video_duration VARCHAR,"// 5 video_duration
				+ "video_local_thumb VARCHAR,"//6 local thumb
				+ "video_online_thumb VARCHAR,"//7 online_thumb
				+ "video_file_size VARCHAR,"// 8 file_size
				+ "video_sid VARCHAR,"// 9 sid
				+ "video_pubdate VARCHAR,"// 10 pubdate
				+ "video_loaded VARCHAR,"//11 loaded flag
				+ "video_favorite VARCHAR,"//12 favorite flag
				+ "video_description VARCHAR,"//13 description
				+ "video_forward_count VARCHAR,"//14 forward count
				+ "video_typeid VARCHAR"//15 type id
				+ ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * Names 14 columns with 14 placeholders and leaves out video_id so SQLite assigns it. Callers
	 * must pass their arguments in exactly this column order.
	 */
	public String getInsertSql() {
		return "INSERT INTO " + getTableName()
				+ " (video_title,video_local_path,video_online_path,"
				+ "video_duration,video_local_thumb,video_online_thumb,video_file_size,video_sid,video_pubdate,video_loaded,video_favorite,video_description,video_forward_count,video_typeid) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	public String getTableName() {
		return TABLE_NAME;
	}
	
}
