/*
 * Fills the six view fields of a SecondVideoHolder from its item view, and clears them again. bind
 * looks up each view by id and casts it to the field's declared type. unbind sets the same fields
 * back to null.
 */
package com.baidu.baike.activity.video.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class SecondVideoListProvider$SecondVideoHolder$$ViewBinder<T extends SecondVideoListProvider.SecondVideoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the source view, because findRequiredView is the required lookup. The
   * quoted field name is the description passed along with the id, so a failed lookup names the
   * field it was for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.btnPlay = finder.castView((View) finder.findRequiredView(source, R.id.btn_start_small, "field 'btnPlay'"), R.id.btn_start_small, "field 'btnPlay'");
    target.contentView = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'contentView'"), R.id.layout_content, "field 'contentView'");
    target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textVideoTag = finder.castView((View) finder.findRequiredView(source, R.id.text_video_tag, "field 'textVideoTag'"), R.id.text_video_tag, "field 'textVideoTag'");
    target.textWatchNum = finder.castView((View) finder.findRequiredView(source, R.id.text_watch_num, "field 'textWatchNum'"), R.id.text_watch_num, "field 'textWatchNum'");
    target.textVideoDuration = finder.castView((View) finder.findRequiredView(source, R.id.text_video_duration, "field 'textVideoDuration'"), R.id.text_video_duration, "field 'textVideoDuration'");
  }

  /**
   * Nulls exactly the six fields that bind set, so the holder no longer references the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnPlay = null;
    target.contentView = null;
    target.textTitle = null;
    target.textVideoTag = null;
    target.textWatchNum = null;
    target.textVideoDuration = null;
  }
}
