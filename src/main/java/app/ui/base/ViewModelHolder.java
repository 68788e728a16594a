/*
 * Holds one BaseViewModel subtype instance in a public field set at construction.
 */
package app.ui.base;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.BaseViewModel;

public class ViewModelHolder<VM extends BaseViewModel> {
    public VM viewModel;

    public ViewModelHolder(@NonNull VM viewModel) {

        this.viewModel = viewModel;
    }
}
