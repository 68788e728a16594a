/*
 * Describes one picture of an album: its image id and description, a type that tells a real
 * picture from a placeholder row, and how image addresses are built from the id. AlbumHelper
 * creates pictures from JSON, and AlbumListAdapter reads the type and asks for a display-sized
 * address.
 */
package com.baidu.baike.lemma.dao;

import android.util.DisplayMetrics;

import com.baidu.baike.common.util.MD5;
import com.baidu.baike.lemma.AlbumHelper;

public class Picture {
	/**
	 * AlbumListAdapter loads an image for NORMAL and draws a blank row for any other type.
	 */
	public static final int NORMAL = 0;
	public static final int PLACEHOLDER = 1;
	/**
	 * String fields default to empty text and Integer fields to 0. The three-argument constructor
	 * stores whatever it is given, including null.
	 */
	private String imgDesc = "";
	private String album = "";
	private String sum = "";
	private Integer albumId = 0;
	private Integer pos = 0;
	private String imgId = "";
	private int type;

	public Picture() {
	}

	public Picture(String imgId, String imgDesc, int type) {
		this.imgId = imgId;
		this.imgDesc = imgDesc;
		this.type = type;
	}

	public String getAlbum() {
		return album;
	}

	public Integer getAlbumId() {
		return albumId;
	}

	/**
	 * Address of the full-size file: the picture base, a slash, the image id and ".jpg".
	 */
	public String getImageOrigUrl() {
		StringBuilder sb = new StringBuilder();
		sb.append(AlbumHelper.imageBaseUrl).append("/").append(imgId)
				.append(".jpg");

		return sb.toString();
	}

	/**
	 * Builds a resize request. size is "w" plus the screen width in pixels, so 720 gives w720. sec
	 * is the current time in milliseconds, and di is the MD5 of key, time and source joined
	 * together. The same picture therefore gets a different URL on each call made in a new
	 * millisecond.
	 */
	public String getImageUrl(DisplayMetrics metrics, int quality) {
		StringBuilder sb = new StringBuilder();
		String size = "w" + metrics.widthPixels;
		
		String src = AlbumHelper.imageBaseUrl + imgId + ".jpg";
		long current = System.currentTimeMillis();

		// signature over app key, timestamp and source url
		String di = MD5.getMD5String(AlbumHelper.timgAppKey + current + src);

		sb.append(AlbumHelper.timgBaseUrl).append("&")
				.append("quality").append("=").append(quality)
				.append("&").append("size").append("=").append(size)
				.append("&").append("sec").append("=")
				.append(current).append("&").append("di")
				.append("=").append(di).append("&")
				.append("src").append("=").append(src);

		return sb.toString();
	}

	public String getImgDesc() {
		return imgDesc;
	}

	public String getImgId() {
		return imgId;
	}

	public Integer getPos() {
		return pos;
	}

	public String getSum() {
		return sum;
	}

	public int getType() {
		return type;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setAlbumId(Integer albumId) {
		this.albumId = albumId;
	}

	public void setImgDesc(String imgDesc) {
		this.imgDesc = imgDesc;
	}

	public void setImgId(String imgId) {
		this.imgId = imgId;
	}

	public void setPos(Integer pos) {
		this.pos = pos;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public void setType(int type) {
		this.type = type;
	}
}
