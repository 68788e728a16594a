package com.baidu.baike.activity.video.view;

/** Redraws the slide show view when its model's pictures change. */
class SlideShowViewCallback implements SlideShowModel.ViewCallback {
    private final SlideShowImageView view;

    SlideShowViewCallback(SlideShowImageView view) {
        this.view = view;
    }

    @Override
    public void onModelChanged() {
        view.postInvalidate();
    }
}
