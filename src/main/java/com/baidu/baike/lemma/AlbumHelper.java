/*
 * Moves album pages between three forms: a JSON response from the server, an Album with its
 * Picture list, and a row in the content provider at Cache.uriAlbum. getAlbumUrl builds the
 * request for one page, parse turns the response into an Album, addAlbum stores it, and getAlbum
 * reads it back. Rows are keyed by album id, lemma id, sub-lemma id and page. The picture JSON
 * travels as text in the images field, so both parse and getAlbum rebuild the Picture list from
 * that text, getAlbum through parserImages.
 */
package com.baidu.baike.lemma;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.baidu.baike.common.Cache;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.lemma.dao.Album;
import com.baidu.baike.lemma.dao.Picture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 图册操作类
 */
public class AlbumHelper {

	private static final String albumBaseUrl = "/client/album";
	private static final String deviceNumber = "app=1";

	private static final String ALBUM_ID = "albumid";
	private static final String LEMMA_ID = "lemmaid";
	private static final String SUB_LEMMA_ID = "sublemmaid";

	/**
	 * Appended unchanged to every URL from getAlbumUrl as a fixed page-size parameter.
	 */
	private static final String LIMIT = "limit=10";
	
	/**
	 * Prefix for picture files: Picture appends an image id and ".jpg" to it to form a source
	 * address.
	 */
	public static final String imageBaseUrl = "http://imgsrc.baidu.com/baike/pic/item/";
	/**
	 * Base and key for Picture.getImageUrl; the key is not put into the URL but hashed together
	 * with a timestamp and the source address.
	 */
	public static final String timgBaseUrl = "http://timg.baidu.com/timg?wapbaike";
	public static final String timgAppKey = "YOUR_TIMG_APP_KEY";
	
	/**
	 * Set once by the constructor; addAlbum and getAlbum both go through it.
	 */
	private ContentResolver resolver = null;

	/**
	 * Quality value that AlbumListAdapter passes to Picture.getImageUrl.
	 */
	public static final int QUALITY = 100;

	/**
	 * 构造函数
	 * 
	 * @param resolve
	 */
	public AlbumHelper(ContentResolver resolve) {
		resolver = resolve;
	}

	

	/**
	 * Turns the stored images text, an array of objects with imgId and imgDesc, into NORMAL
	 * pictures appended to the album. Null or empty text adds nothing. Each call appends again, so
	 * a second call duplicates the list. A JSONException is only printed, and pictures added
	 * before the bad entry stay.
	 */
	private void parserImages(Album album) {
		try {
			String imgs = album.getImages();
			if ((imgs != null) && (!"".equals(imgs))) {

				JSONArray imgArray = new JSONArray(imgs);
				for (int i = 0; i < imgArray.length(); i++) {
					JSONObject img = (JSONObject) imgArray.opt(i);
					album.addPicture(img.getString("imgId"),
							img.getString("imgDesc"), Picture.NORMAL);
				}
			}
		} catch (JSONException e) {// json解析时抛出的异常
			e.printStackTrace();
		}
	}

	/**
	 * 增加图册信息
	 * 
	 * @param album
	 */
	public boolean addAlbum(Album album) {

		// Column names here must match the ones getAlbum reads. Only the raw images text is
		// stored, not the Picture list, and lemma and sub-lemma titles are not stored. True is
		// returned whenever insert returns without throwing.
		ContentValues values = new ContentValues();

		values.put("album_id", album.getAlbumid());
		values.put("album_title", album.getAlbumTitle());
		values.put("id", album.getLemmaid());
		values.put("id_sub", album.getSubLemmaid());
		values.put("nextAlbumId", album.getNextAlbumId());
		values.put("nextAlbumTitle", album.getNextAlbumTitle());
		values.put("prevAlbumId", album.getPrevAlbumId());
		values.put("prevAlbumTitle", album.getPrevAlbumTitle());
		values.put("images", album.getImages());
		values.put("size", album.getSize());
		values.put("page", album.getPage());
		values.put("total_page", album.getTotalPage());
		resolver.insert(Cache.uriAlbum, values);
		return true;
	}

	/**
	 * 查询相册信息
	 * 
	 * @param albumid
	 * @param lemmaid
	 * @param subLemmaid
	 * @param page
	 */
	public Album getAlbum(long albumid, long lemmaid, long subLemmaid, int page) {
		// Selects by all four keys at once. For example, album 5, lemma 7, sub-lemma 0 and page 2
		// give "album_id=5 AND id=7 AND id_sub=0 AND page=2".
		Album album = null;

		StringBuilder sb = new StringBuilder();
		sb.append("album_id").append("=").append(albumid)
				.append(" AND ").append("id").append("=")
				.append(lemmaid).append(" AND ")
				.append("id_sub").append("=")
				.append(subLemmaid).append(" AND ").append("page")
				.append("=").append(page);
		
		Cursor cursor = resolver.query(Cache.uriAlbum, null, sb.toString(), null, null);
		// Null comes back both when the provider gives no cursor and when the cursor has no rows.
		// Only the first row is read.
		if (cursor != null) {
			album = new Album();
			if (cursor.moveToFirst()) {
				album.setAlbumid(cursor.getLong(cursor
						.getColumnIndex("album_id")));
				album.setAlbumTitle(cursor.getString(cursor
						.getColumnIndex("album_title")));
				album.setLemmaid(cursor.getLong(cursor
						.getColumnIndex("id")));
				album.setSubLemmaid(cursor.getLong(cursor
						.getColumnIndex("id_sub")));
				album.setNextAlbumId(cursor.getLong(cursor
						.getColumnIndex("nextAlbumId")));
				album.setNextAlbumTitle(cursor.getString(cursor
						.getColumnIndex("nextAlbumTitle")));
				album.setPrevAlbumId(cursor.getLong(cursor
						.getColumnIndex("prevAlbumId")));
				album.setPrevAlbumTitle(cursor.getString(cursor
						.getColumnIndex("prevAlbumTitle")));
				album.setSize(cursor.getInt(cursor
						.getColumnIndex("size")));
				album.setPage(cursor.getInt(cursor
						.getColumnIndex("page")));
				album.setTotalPage(cursor.getInt(cursor
						.getColumnIndex("total_page")));
				album.setImages(cursor.getString(cursor
						.getColumnIndex("images")));

				// images must be set before this call, which rebuilds the pictures from it.
				// lemmaTitle and subLemmaidTitle stay null, since they are not stored.
				parserImages(album);
				cursor.close();
			} else{
				cursor.close();
				album = null;
			}
		}
		return album;
	}

	/**
	 * 获取图册url
	 * 
	 * @param albumId
	 * @param lemmaId
	 * @param subLemmaId
	 * @param page
	 */
	public String getAlbumUrl(long albumId, long lemmaId, long subLemmaId,
			int page) {
		// For album 5, lemma 7, sub-lemma 0 and page 2 the query string is
		// "?albumid=5&lemmaid=7&sublemmaid=0&app=1&page=2&limit=10".
		StringBuilder sb = new StringBuilder();
		sb.append("http://baike.baidu.com")
				.append(albumBaseUrl)
				.append("?")
				.append(ALBUM_ID).append("=").append(albumId).append("&")
				.append(LEMMA_ID).append("=").append(lemmaId).append("&")
				.append(SUB_LEMMA_ID).append("=").append(subLemmaId).append("&")
				.append(deviceNumber).append("&").append("page").append("=")
				.append(page).append("&").append(LIMIT);

		LogUtil.d("album", "url:"+sb.toString());
		return sb.toString();
	}

	/**
	 * 解析相册内容json数据
	 * 
	 * @param jsonStr
	 *            json字符串
	 * @return 图册相册对象
	 */
	public Album parse(String jsonStr) {
		// Expects an outer object whose "album" field is read as text and parsed a second time
		// into the object holding the page data.
		JSONTokener jsonParser = new JSONTokener(jsonStr);
		Album album = new Album();

		try {
			JSONObject response = (JSONObject) jsonParser.nextValue();
			JSONTokener albumsParser = new JSONTokener(
					response.getString("album"));

			JSONObject item = (JSONObject) albumsParser.nextValue();

			album.setLemmaTitle(item.getString("lemmaTitle"));
			album.setSubLemmaidTitle(item.getString("subLemmaTitle"));
			album.setLemmaid(item.getLong("lemmaId"));
			album.setSubLemmaid(item.getLong("subLemmaId"));
			album.setSize(item.getInt("count"));
			album.setTotalPage(item.getInt("total"));
			album.setPage(item.getInt("page"));

			// A missing or null nextAlbumId becomes -1 and leaves the title null. Otherwise
			// nextAlbumDesc must exist as well, or the whole parse fails.
			if (item.isNull("nextAlbumId")) {
				album.setNextAlbumId(-1);
			} else {
				album.setNextAlbumTitle(item.getString("nextAlbumDesc"));
				album.setNextAlbumId(item.getLong("nextAlbumId"));
			}

			if (item.isNull("prevAlbumId")) {
				album.setPrevAlbumId(-1);
			} else {
				album.setPrevAlbumTitle(item.getString("prevAlbumDesc"));
				album.setPrevAlbumId(item.getLong("prevAlbumId"));
			}

			album.setAlbumid(item.getLong("albumId"));

			// desc is optional. Without it albumTitle stays null, and AlbumListAdapter then shows
			// its default title.
			if (!item.isNull("desc")) {
				album.setAlbumTitle(item.getString("desc"));
			}

			// pic is required. Its text is kept in images for addAlbum and, unless empty, is
			// turned into NORMAL pictures. Unlike parserImages, a failing entry here discards the
			// album.
			album.setImages(item.getString("pic"));
			if (!"".equals(album.getImages())) {
				JSONArray imgArray = new JSONArray(album.getImages());
				for (int i = 0; i < imgArray.length(); i++) {
					JSONObject img = imgArray.getJSONObject(i);
					album.addPicture(img.getString("imgId"),
							img.getString("imgDesc"), Picture.NORMAL);
				}
			}

		} catch (JSONException e) {// json解析时抛出的异常
			// On any JSONException the partly filled album is dropped and the method returns null.
			album = null;
			e.printStackTrace();
		}

		return album;
	}
}
