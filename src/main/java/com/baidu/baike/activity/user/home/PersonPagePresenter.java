package com.baidu.baike.activity.user.home;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

/** Loads a user's home page (wikiapp/user/getuserhomepage): the user and page pn of their videos. */
public class PersonPagePresenter extends BasePresenter<PersonPageView> {

    public PersonPagePresenter(PersonPageView view) {
        super(view);
    }

    /** init: the first page, shown in place of the grid; otherwise a page added below. */
    public void loadHomepage(final boolean init, String id, int page) {
        request(api().homepage(id, page), result -> {
            if (init) {
                mView.onHomepageLoaded(result, ErrorCode.SUCCESS);
            } else {
                mView.onMoreHomepageLoaded(result, ErrorCode.SUCCESS);
            }
        }, code -> {
            if (init) {
                mView.onHomepageLoaded(null, code);
            } else {
                mView.onMoreHomepageLoaded(null, code);
            }
        });
    }
}
