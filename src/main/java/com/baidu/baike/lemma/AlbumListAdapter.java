/*
 * Shows an album as a list whose first row is a header with the album title and count, followed by
 * one row per Picture. The adapter's items hold only pictures, so getCount adds one row,
 * getPosition shifts by one, and getView maps row n to item n-1. PLACEHOLDER pictures draw as
 * blank rows whose bottom padding comes from setPlaceholderHeight. update swaps in a new album and
 * resets that height.
 */
package com.baidu.baike.lemma;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.baidu.baike.R;
import com.baidu.baike.base.c.NetworkImageHelper;
import com.baidu.baike.lemma.dao.Album;
import com.baidu.baike.lemma.dao.Picture;

import java.util.List;

/**
 * 图册列表Adapter
 */
public class AlbumListAdapter extends ArrayAdapter<Picture> {

	private static int MIN_PLACEHOLDER_HEIGHT = 1;

	/**
	 * Bottom padding for placeholder rows. It starts at -1, only setPlaceholderHeight changes it,
	 * and update puts it back to -1.
	 */
	private int placeholderHeight = -1;

	/**
	 * Supplies the header title and count. update replaces it.
	 */
	private Album album;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param album
	 */
	public AlbumListAdapter(Activity context, Album album) {
		super(context, 0, album.getPictures());
		this.album = album;
	}

	/**
	 * 添加一个图册项
	 * 
	 * @param imgId
	 * @param imgDesc
	 * @param type
	 */
	public void addPicture(String imgId, String imgDesc, int type) {
		// Appends at the end of the items, so with n pictures already present the new one shows at
		// row n + 1.
		super.add(new Picture(imgId, imgDesc, type));
	}

	/**
	 * 添加图册
	 * 
	 * @param pictures
	 */
	public void append(List<Picture> pictures) {
		for (Picture pic : pictures) {
			super.add(pic);
		}
	}

	@Override
	public int getCount() {
		// One extra row for the header: 3 pictures give 4 rows, and an empty album still shows the
		// header.
		return super.getCount() + 1;
	}

	@Override
	public int getPosition(Picture pic) {
		// A picture with an empty image id counts as the header and maps to row 0. Others move
		// down by one, so item 2 is row 3. A picture not in the list gives -1 + 1, which is also
		// 0.
		if (pic.getImgId().equals("")) {
			return 0;
		}

		return super.getPosition(pic) + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Screen metrics are read on each call, so the image URL asks for the current display
		// width.
		Activity context = (Activity) getContext();
		Display display = context.getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		ViewHolder holder;
		View rowView = convertView;
		// A new row is inflated once. Its views and its layout's bottom padding are kept in a
		// holder for reuse.
		if (rowView == null) {
			LayoutInflater layout = context.getLayoutInflater();
			rowView = layout.inflate(R.layout.album_item, parent, false);

			View titleView = rowView.findViewById(R.id.album_item_title_view);
			View imageView = rowView.findViewById(R.id.album_item_image_view);
			View fillView = rowView.findViewById(R.id.album_item_fill_blank);
			TextView titleTextView = (TextView) rowView
					.findViewById(R.id.album_title_desc);
			TextView countTextView = (TextView) rowView
					.findViewById(R.id.album_count_desc);
			TextView imageTextView = (TextView) rowView
					.findViewById(R.id.album_img_title);

			holder = new ViewHolder();
			holder.titleDescView = titleTextView;
			holder.countDescView = countTextView;
			holder.titleLayout = titleView;
			holder.imageLayout = imageView;
			holder.blankLayout = fillView;
			holder.bottomPadding = rowView.getPaddingBottom();
			holder.imageTitleView = imageTextView;
			holder.imageView = (NetworkImageView) rowView
					.findViewById(R.id.album_img);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}

		// A recycled view may have been a placeholder row, so the blank area is hidden and the
		// bottom padding restored first.
		holder.blankLayout.setVisibility(View.GONE);
		rowView.setPadding(rowView.getPaddingLeft(), rowView.getPaddingTop(),
				rowView.getPaddingRight(), holder.bottomPadding);

		// Header row: a null, blank or "viewImages" title falls back to the default string. The
		// count shown is the album's size, not the number of loaded pictures.
		if (position == 0) {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.imageLayout.setVisibility(View.GONE);

			String title = album.getAlbumTitle();
			if ((title == null) || ("viewImages".equals(title))
					|| ("".equals(title.trim()))) {
				holder.titleDescView.setText(R.string.album_default_title);
			} else {
				holder.titleDescView.setText(title);
			}

			holder.countDescView.setText(album.getSize() + "");
		} else {
			holder.titleLayout.setVisibility(View.GONE);
			holder.imageLayout.setVisibility(View.VISIBLE);

			// One is subtracted because row 0 is the header.
			Picture pic = getItem(position - 1);
			if (pic.getType() == Picture.NORMAL) {
				// The URL carries a timestamp, so each bind builds a new one. It is passed to
				// NetworkImageHelper with the two drawables.
				String url = pic.getImageUrl(metrics, AlbumHelper.QUALITY);
				NetworkImageHelper.setImage(holder.imageView, url, R.drawable.sample_img,
						R.drawable.icon_pic_not_load);
				holder.imageTitleView.setText(pic.getSum());
			} else {
				// Placeholder rows hide both layouts and show only the blank area. Their height is
				// set through bottom padding.
				rowView.setPadding(rowView.getPaddingLeft(),
						rowView.getPaddingTop(), rowView.getPaddingRight(),
						placeholderHeight);
				holder.blankLayout.setVisibility(View.VISIBLE);

				holder.titleLayout.setVisibility(View.GONE);
				holder.imageLayout.setVisibility(View.GONE);
			}
		}

		return rowView;
	}

	/**
	 * Takes effect only when rows are next bound, since the list is not notified here.
	 */
	public void setPlaceholderHeight(int height) {
		placeholderHeight = height;
	}

	/**
	 * 更新图册
	 * 
	 * @param album
	 */
	public void update(Album album) {
		// The items are cleared and refilled from the new album's pictures before the header data
		// switches to it.
		this.clear();
		for (Picture pic : album.getPictures()) {
			super.add(pic);
		}

		placeholderHeight = -1;
		this.album = album;
	}

	/**
	 * Holds the views looked up once per inflated row, plus the row's original bottom padding,
	 * which getView restores.
	 */
	static class ViewHolder {
		public TextView countDescView;
		public TextView titleDescView;
		public TextView imageTitleView;
		public View titleLayout;
		public View imageLayout;
		public View blankLayout;
		public int bottomPadding;
		public NetworkImageView imageView;
		public TextView blankTextView;
	}
}
