/*
 * Binds a network image row's holder: the content layout and the image view are looked up by id,
 * must be present, and are cast into the holder's fields. unbind sets both fields back to null.
 */
package com.baidu.baike.activity.video.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class NetWorkImageProvider$NetWorkHolder$$ViewBinder<T extends NetWorkImageProvider.NetWorkHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
    target.mImage = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
  }

  @Override
  public void unbind(T target) {
    target.mContent = null;
    target.mImage = null;
  }
}
