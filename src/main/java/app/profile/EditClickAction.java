/*
 * Wraps the edit-click command of one EditItemViewModel as a no-argument Callback2, so each call
 * runs that command through execute.
 */
package app.profile;

import app.common.callback.Callback2;

import com.baidu.eureka.page.profile.EditItemViewModel;
import com.baidu.eureka.page.profile.ProfileViewModel;

public final class EditClickAction implements Callback2 {
    /**
     * The item whose edit command call executes.
     */
    public EditItemViewModel editViewModel;
    public ProfileViewModel profileViewModel;

    public EditClickAction(EditItemViewModel editViewModel, ProfileViewModel profileViewModel) {
        this.editViewModel = editViewModel;
        this.profileViewModel = profileViewModel;
    }

    @Override
    public final void call() {
        // The command is fetched from the item at call time, not stored when this object is built.
        editViewModel.getEditClick().execute();
    }
}
