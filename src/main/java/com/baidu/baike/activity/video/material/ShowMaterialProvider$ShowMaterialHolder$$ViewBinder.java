/*
 * Binds a picked-item row's holder: the thumbnail and the close button are looked up by id, must
 * be present, and are cast into the holder's fields. unbind sets both fields back to null.
 */
package com.baidu.baike.activity.video.material;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class ShowMaterialProvider$ShowMaterialHolder$$ViewBinder<T extends ShowMaterialProvider.ShowMaterialHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mImageShow = finder.castView((View) finder.findRequiredView(source, R.id.image_show, "field 'mImageShow'"), R.id.image_show, "field 'mImageShow'");
    target.mBtnClose = finder.castView((View) finder.findRequiredView(source, R.id.image_close, "field 'mBtnClose'"), R.id.image_close, "field 'mBtnClose'");
  }

  @Override
  public void unbind(T target) {
    target.mImageShow = null;
    target.mBtnClose = null;
  }
}
