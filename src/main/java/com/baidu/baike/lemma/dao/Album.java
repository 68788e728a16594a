/*
 * Holds one page of an album: its id and title, its lemma and sub-lemma, its neighbouring albums,
 * page counters, the raw picture JSON and the Picture objects built from it. AlbumHelper fills it
 * from the server or the content provider. AlbumListAdapter reads the title, size and pictures.
 */
package com.baidu.baike.lemma.dao;

import java.util.ArrayList;
import java.util.List;

public class Album {
	private long albumid;
	private String albumTitle;
	private long subLemmaid;
	private long lemmaid;
	/**
	 * parse sets -1 here, and in prevAlbumId, when there is no neighbouring album. The matching
	 * title then stays null.
	 */
	private long nextAlbumId;
	private String nextAlbumTitle;
	private long prevAlbumId;
	private String prevAlbumTitle;
	/**
	 * The count reported by the server, shown in the header. It may differ from the number of
	 * pictures held.
	 */
	private int size;
	private int totalPage;
	private int page;
	private String lemmaTitle;
	private String subLemmaidTitle;
	/**
	 * Raw picture JSON text. Setting it does not change pictures; AlbumHelper builds those
	 * separately.
	 */
	private String images;
	/**
	 * Starts empty and grows only by appending. getPictures returns this list itself, not a copy.
	 */
	private List<Picture> pictures = new ArrayList<Picture>(0);

	public Album() {
	}

	/**
	 * The int arguments are widened to the long fields.
	 */
	public Album(int albumid, int lemmaid, int subLemmaid) {
		this.albumid = albumid;
		this.lemmaid = lemmaid;
		this.subLemmaid = subLemmaid;
	}

	/**
	 * Appends without checking for duplicates, in the order called.
	 */
	public void addPicture(String imgId, String imgDesc, int type) {
		pictures.add(new Picture(imgId, imgDesc, type));
	}

	public String getAlbumTitle() {
		return albumTitle;
	}

	public long getAlbumid() {
		return albumid;
	}

	public String getImages() {
		return images;
	}

	public String getLemmaTitle() {
		return lemmaTitle;
	}

	public long getLemmaid() {
		return lemmaid;
	}

	public long getNextAlbumId() {
		return nextAlbumId;
	}

	public String getNextAlbumTitle() {
		return nextAlbumTitle;
	}

	public int getPage() {
		return page;
	}

	public List<Picture> getPictures() {
		return pictures;
	}
	
	public long getPrevAlbumId(){
		return prevAlbumId;
	}
	
	public String getPrevAlbumTitle(){
		return prevAlbumTitle;
	}

	public int getSize() {
		return size;
	}

	public long getSubLemmaid() {
		return subLemmaid;
	}

	public String getSubLemmaidTitle() {
		return subLemmaidTitle;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setAlbumTitle(String albumTitle) {
		this.albumTitle = albumTitle;
	}

	public void setAlbumid(long albumid) {
		this.albumid = albumid;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public void setLemmaTitle(String lemmaTitle) {
		this.lemmaTitle = lemmaTitle;
	}

	public void setLemmaid(long lemmaid) {
		this.lemmaid = lemmaid;
	}

	public void setNextAlbumId(long nextAlbumId) {
		this.nextAlbumId = nextAlbumId;
	}

	public void setNextAlbumTitle(String nextAlbumTitle) {
		this.nextAlbumTitle = nextAlbumTitle;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPrevAlbumId(long prevAlbumId) {
		this.prevAlbumId = prevAlbumId;
	}

	public void setPrevAlbumTitle(String prevAlbumTitle) {
		this.prevAlbumTitle = prevAlbumTitle;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setSubLemmaid(long subLemmaid) {
		this.subLemmaid = subLemmaid;
	}

	public void setSubLemmaidTitle(String subLemmaidTitle) {
		this.subLemmaidTitle = subLemmaidTitle;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
