/*
 * Backs a RecyclerView in which each cell stacks two menu item views: one from the first row list
 * and one from the second, both at the same position. setData copies the first two groups,
 * computes the cell width and refreshes. refreshLayout recomputes the width only.
 * onCreateViewHolder and bindItem apply that width to every cell. Scale set through setItemScale
 * only appears on the next bind.
 */
package app.menu2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.swan.menu.SwanAppMenuItemView;

import app.util.device.FoldScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

  public static final int MAX_ITEMS_PER_ROW = 5;
  public static final float WIDE_WIDTH_RATIO = 5.5f;
  public static final float NARROW_WIDTH_RATIO = 5.0f;
  public static final int ORIENTATION_PORTRAIT = 0;
  public static final int ORIENTATION_LANDSCAPE = 1;

  public Context context;
  public List<MenuItemData> firstRowItems = new ArrayList<>();
  public List<MenuItemData> secondRowItems = new ArrayList<>();
  public boolean hasSecondRow = false;
  public int itemWidth;
  public float itemScale = 1.0f;

  public MenuAdapter(Context context) {
    this.context = context;
  }

  /**
   * Portrait takes the shorter screen side and landscape the longer. Example: a 1080 px portrait
   * width with six items uses ratio 5.5, so itemWidth = (int)(1080 / 5.5) = 196. With five items
   * it is 1080 / 5 = 216.
   */
  private void updateItemWidth(boolean forceWide, int orientation) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    int width;
    if (orientation == ORIENTATION_PORTRAIT) {
      width = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    } else {
      width = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
    float ratio = needsWideItems(forceWide) ? WIDE_WIDTH_RATIO : NARROW_WIDTH_RATIO;
    // With a second row, the width is capped at the landscape menu dimension and never exceeds the
    // screen width.
    if (hasSecondRow) {
      Resources resources = context.getResources();
      int screenWidth = width;
      width = resources
              .getDimensionPixelSize(
                      MenuResources.dimen.swanapp_menu_width_in_landscape_device);
      width = Math.min(width, screenWidth);
    }
    if (FoldScreenUtils.isFoldableDevice() && context instanceof Activity) {
      Activity activity = (Activity) context;
      // On near-square foldable screens the design width replaces the screen width.
      if (FoldScreenUtils.isNearSquareScreen(activity)) {
        width = FoldScreenUtils.getDesignWidth(activity);
      }
    }
    itemWidth = (int) ((double) width / ratio);
  }

  public void setData(List<List<MenuItemData>> groups, boolean forceWide, int orientation,
          boolean hasSecondRow) {
    // Assigned before anything else because updateItemWidth reads this field.
    this.hasSecondRow = hasSecondRow;
    firstRowItems.clear();
    secondRowItems.clear();
    // A null list leaves both rows empty and keeps the previous itemWidth.
    if (groups == null) {
      return;
    }
    List<MenuItemData> rowItems;
    // Groups after the second are ignored, and a null group leaves its row empty.
    if (groups.size() > 0) {
      rowItems = groups.get(0);
      if (rowItems != null) {
        firstRowItems.addAll(rowItems);
      }
    }
    if (groups.size() > 1) {
      rowItems = groups.get(1);
      if (rowItems != null) {
        secondRowItems.addAll(rowItems);
      }
    }
    updateItemWidth(forceWide, orientation);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // The longer row sets the count. Example: rows of 6 and 3 give 6 cells, and cells 3 to 5 hide
    // their second line in bindItem.
    return Math.max(firstRowItems.size(), secondRowItems.size());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((MenuItemViewHolder) holder, position);
  }

  @Override
  public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
            .inflate(MenuResources.layout.swan_app_menu_item_layout, parent, false);
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a view inflated without params gets the
    // computed width and wraps its height.
    if (layoutParams == null) {
      layoutParams = new ViewGroup.LayoutParams(itemWidth, -2);
    } else {
      layoutParams.width = itemWidth;
    }
    view.setLayoutParams(layoutParams);
    return new MenuItemViewHolder(view);
  }

  private boolean needsWideItems(boolean forceWide) {
    // More than five items in either row switches to the 5.5 ratio, so about five and a half cells
    // span the width.
    return forceWide || firstRowItems.size() > MAX_ITEMS_PER_ROW
            || secondRowItems.size() > MAX_ITEMS_PER_ROW;
  }

  public void bindItem(MenuItemViewHolder holder, int position) {
    // A recycled holder may still carry a width from before refreshLayout, so the width is
    // rewritten when it differs.
    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
    if (layoutParams != null
            && layoutParams.width != itemWidth) {
      layoutParams.width = itemWidth;
      holder.itemView.setLayoutParams(layoutParams);
    }
    holder.firstLineView.setScale(itemScale);
    holder.secondLineView.setScale(itemScale);
    // Row flags are set only when there is a second row; otherwise the views keep whatever flag
    // they last had.
    if (hasSecondRow) {
      holder.firstLineView.setFirstRow(true);
      holder.secondLineView.setFirstRow(false);
    }
    MenuItemData item;
    if (position < firstRowItems.size()) {
      holder.firstLineView.setVisibility(View.VISIBLE);
      item = firstRowItems.get(position);
      holder.firstLineView.bind(item, itemWidth);
      // The listener is cleared on every bind, so a recycled view keeps no listener from an
      // earlier item.
      holder.firstLineView.setOnClickListener(null);
    } else {
      int firstVisibility;
      // 8 is View.GONE, so an empty row takes no space. 4 is View.INVISIBLE, which keeps the
      // slot's space when the other cells of this row have items.
      if (firstRowItems.size() == 0) {
        firstVisibility = 8;
      } else {
        firstVisibility = 4;
      }
      holder.firstLineView.setVisibility(firstVisibility);
      holder.firstLineView.setOnClickListener(null);
    }
    if (position < secondRowItems.size()) {
      holder.secondLineView.setVisibility(View.VISIBLE);
      item = secondRowItems.get(position);
      holder.secondLineView.bind(item, itemWidth);
      holder.secondLineView.setOnClickListener(null);
    } else {
      int secondVisibility;
      if (secondRowItems.size() == 0) {
        secondVisibility = 8;
      } else {
        secondVisibility = 4;
      }
      holder.secondLineView.setVisibility(secondVisibility);
      holder.secondLineView.setOnClickListener(null);
    }
  }

  public void refreshLayout(boolean forceWide, int orientation) {
    updateItemWidth(forceWide, orientation);
    notifyDataSetChanged();
  }

  /**
   * The scale is only stored here and reaches views when cells are next bound, such as after
   * setData or refreshLayout.
   */
  public void setItemScale(float scale) {
    itemScale = scale;
  }

  public static class MenuItemViewHolder extends RecyclerView.ViewHolder {

    public SwanAppMenuItemView firstLineView;
    public SwanAppMenuItemView secondLineView;

    /**
     * Both line views are looked up by id from the inflated cell layout.
     */
    public MenuItemViewHolder(View itemView) {
      super(itemView);
      firstLineView = (SwanAppMenuItemView) itemView
              .findViewById(MenuResources.id.first_line_menu_item_view);
      secondLineView = (SwanAppMenuItemView) itemView
              .findViewById(MenuResources.id.second_line_menu_item_view);
    }
  }
}
