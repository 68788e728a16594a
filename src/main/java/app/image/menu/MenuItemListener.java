/*
 * Runs the chosen image menu action for its stored URL, then dismisses the popup.
 */
package app.image.menu;

import app.ui.dialog.DialogBuilder;

public class MenuItemListener implements DialogBuilder.ApplyListener {

  private final ImageMenu imageMenu;
  private final String url;

  public MenuItemListener(ImageMenu menu, final String url) {
    this.imageMenu = menu;
    this.url = url;
  }

  /**
   * The value from getTitleRes is the id that dispatchAction switches on.
   */
  @Override
  public void onItemClick(DialogBuilder builder) {
    // 点击菜单后的处理
    ImageMenu.dispatchAction(builder.getTitleRes(), ImageMenu.getActivity(imageMenu), url);
    ImageMenu.getMenu(imageMenu).dismiss();
  }
}
