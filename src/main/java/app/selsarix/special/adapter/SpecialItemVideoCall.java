/*
 * A parameterless Callback2 that forwards each call to its bound SpecialItemViewModel's openVideo,
 * letting a plain callback trigger playback for that item.
 */
package app.selsarix.special.adapter;

import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

import app.common.callback.Callback2;

public final class SpecialItemVideoCall implements Callback2 {
    public SpecialItemViewModel viewModel;

    public SpecialItemVideoCall(SpecialItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.openVideo();
    }
}
