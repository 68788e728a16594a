/*
 * Reads and writes history rows through a ContentResolver at Cache.uriDetail_History. Every query,
 * delete and update selects rows by the pair (id, id_sub). addHistory checks inHistory first and
 * inserts only when the pair is absent. updateHistory is the way to change a row that already
 * exists.
 */
package com.baidu.baike.home.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.baike.common.Cache;

/**
 * 历史相关方法
 */
public class HistoryEntities {
	/**
	 * The caller supplies this resolver, and every method here goes through it.
	 */
	private ContentResolver provider;
	
	public HistoryEntities(ContentResolver provider) {
		this.provider = provider;
	}
	
	/**
	 * 添加历史到数据库中
	 * @param id
	 * @param id_sub
	 * @param title
	 * @param date
	 * @param state
	 */
	public Uri addHistory(int id, int id_sub, String title, String date, String state) {
		// Stays null when the pair already exists, so a caller gets null back instead of a second
		// row.
		Uri res = null;
		//检测是否在数据库中存在
		if(!inHistory(id,id_sub)){
			//不存在 则添加到数据库中
			ContentValues values = new ContentValues();
			values.put("id", id);
			values.put("id_sub", id_sub);
			values.put("title", title); 
			values.put("date", date);
			values.put("state", state);
			res = provider.insert(Cache.uriDetail_History, values);
		}
		
		return res;
	}

	/**
	 * 获取历史
	 *
	 * @param id
	 * @param id_sub
	 */
	public History getHistory(int id, int id_sub) {
		// 先根据ID查询
		Cursor c = provider.query(Cache.uriDetail_History, new String[] { "id", "id_sub", "title", "date", "state" }, "id=? and id_sub=?", new String[] {
				String.valueOf(id), String.valueOf(id_sub) }, null);
		try {
			// Only the first matching row is read. Null is returned when none matches, and the
			// finally block closes the cursor on both paths.
			if (c.moveToNext()) {
				History collection = new History();
				collection.lemmaId = c.getInt(c.getColumnIndex("id"));
				collection.subLemmaId = c.getInt(c.getColumnIndex("id_sub"));
				collection.title = c.getString(c.getColumnIndex("title"));
				collection.date = c.getString(c.getColumnIndex("date"));
				collection.state = c.getString(c.getColumnIndex("state"));
				return collection;
			}
		} finally {
			c.close();
		}
		return null;
	}
	
	/**
	 * 查询历史是否在数据库缓存
	 * @param id
	 * @param id_sub
	 * @return Boolean  true表示存在 false表示不存在
	 */
	public Boolean inHistory(int id,int id_sub){
		// 先根据ID查询
		Cursor c = provider.query(Cache.uriDetail_History, new String[] { "id" }, "id=? and id_sub=?", new String[] {
				String.valueOf(id), String.valueOf(id_sub) }, null);
		try {
			// True when at least one row has this id and id_sub.
			return c.moveToNext();
		} finally {
			c.close();
		}
	
	}
	
	/**
	 * 根据id和id_sub删除相应的历史信息
	 */
	public Boolean removeHistory(int id,int id_sub){
		// Returns true for any count of zero or more, so it is also true when no row matched.
		return provider.delete(Cache.uriDetail_History, "id=? and id_sub=?", new String[]{String.valueOf(id),String.valueOf(id_sub)})>=0;
	}
	
	
	/**
	 * 根据id和id_sub更新历史信息
	 * @param id
	 * @param id_sub
	 * @param title
	 * @param date
	 * @param state
	 */
	public Boolean updateHistory(int id,int id_sub,String title,String date,String state){
		try {
			ContentValues values = new ContentValues();
			values.put("id", id);
			values.put("id_sub", id_sub);
			values.put("title", title); 
			values.put("date", date);
			values.put("state", state);
			// Rewrites id and id_sub with the same values they are selected by. When no row
			// matches, nothing is inserted and the method still returns true.
			return provider.update(Cache.uriDetail_History, values, "id=? and id_sub=?", new String[]{String.valueOf(id),String.valueOf(id_sub)})>=0;
		}finally{
		}
	}
}
