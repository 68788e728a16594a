package com.baidu.baike.common;

import android.os.Environment;

/**
 * Folder settings
 */
public class FolderSettings {

	/**
	 * The root folder
	 */
	public static final String ROOT_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/baidu_baike";

	/**
	 * The cache folder
	 */
	public static final String CACHE_DIR = ROOT_DIR + "/cache";

	/**
	 * The picture folder
	 */
	public static final String PICTURE_DIRECTORY = ROOT_DIR + "/baike-image";

	/**
	 * The offline package temp file name
	 */
	public static final String OFFLINE_PACKAGE_TEMP_NAME = ROOT_DIR
			+ "/lemma.tmp";

	/**
	 * The offline package file name
	 */
	public static final String OFFLINE_PACKAGE_FILE_NAME = FolderSettings.ROOT_DIR
			+ "/lemma.db";

	/**
	 * The offline package index file name
	 */
	public static final String OFFLINE_PACKAGE_INDEX_NAME = ROOT_DIR
			+ "/lemma.index";

}
