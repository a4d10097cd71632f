package com.zenroro.scanner.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends kept in the app's SQLite database.
 */
public class DataManager extends SQLiteOpenHelper {

	// Set by the application at start
	public static Context context;

	public DataManager() {
		super(context, "friends.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE friend (id INTEGER PRIMARY KEY AUTOINCREMENT, firstname TEXT, lastname TEXT, active INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// All saved friends, or the favourites only
	public List<Myfriend> getMyFriends(boolean favorites) {
		List<Myfriend> friends = new ArrayList<>();
		Cursor c = getReadableDatabase().query("friend", null, favorites ? "active = ?" : null,
				favorites ? new String[] {"1"} : null, null, null, "id");
		while (c.moveToNext()) {
			Myfriend friend = new Myfriend();
			friend.id = c.getLong(0);
			friend.firstname = c.getString(1);
			friend.lastname = c.getString(2);
			friend.active = c.getInt(3) == 1;
			friends.add(friend);
		}
		c.close();
		close();
		return friends;
	}

	// Inserts a new friend and gives it its id, or updates a saved one
	public void saveMyFriend(Myfriend friend) {
		ContentValues values = new ContentValues();
		values.put("firstname", friend.firstname);
		values.put("lastname", friend.lastname);
		values.put("active", friend.active);
		if (friend.id == 0) friend.id = getWritableDatabase().insert("friend", null, values);
		else getWritableDatabase().update("friend", values, "id = ?", new String[] {String.valueOf(friend.id)});
		close();
	}
}
