package com.baidu.eureka.page.selsarix;

import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

public class SpecialHomeActionListener implements SpecialItemViewModel.ItemActionListener {

    private final SpecialHomeViewModel homeViewModel;


    public SpecialHomeActionListener(SpecialHomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    @Override
    public void onTopChanged(String lessonId, boolean top) {
        // TagClickEvent is an inner class, so it needs the owning view model. LiveData.setValue
        // must run on the main thread.
        homeViewModel.events.tagItemClick.setValue(
                homeViewModel.new TagClickEvent(lessonId, top));
    }
}
