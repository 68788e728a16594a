/*
 * Lists the entries matching one word that is passed in by intent, and uses the word as the screen
 * title. onCreate reads the extras before setupViews, because setupViews sets the title from word
 * and then immediately calls presenter.search(word). Results from MultiResultPresenter come back
 * through onSearchResult and replace the adapter's rows. An error or a missing list is ignored and
 * the list stays as it was. createIntent is the way to fill the private word key together with the
 * selected-words list.
 */
package com.baidu.baike.activity.video.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.RecommendWordList;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

public class VideoSearchMultiResultsActivity extends BaseTitleActivity implements SearchResultCallback {
    /**
     * Same key string as VideoSearchActivity, so the selected list keeps its name when it is
     * handed from one screen to the next.
     */
    public static final String EXTRA_SELECTED_WORD = VideoSearchActivity.EXTRA_SELECTED_WORD;
    private static final String KEY_WORD = "word";
    @Bind(R.id.recycler_view) BKRecyclerView mRecyclerView;

    /**
     * Built at field initialisation with this activity as callback, and returned by
     * createPresenter so the base class shares it.
     */
    private MultiResultPresenter presenter = new MultiResultPresenter(this);

    /**
     * Null when the intent lacks the word extra. It is then passed as-is to both setTitleText and
     * search.
     */
    private String word;
    private ProviderAdapter<RecommendWordList.RecommendWordModel> resultAdapter;

    private RecommendWordList selectedWords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        // Layout reused from another screen. It only needs to contain recycler_view for the
        // binder.
        setContentView(R.layout.activity_user_msg_list);
        loadArguments();
        setupViews();
    }

    private void loadArguments(){
        Intent intent = getIntent();
        if (intent != null){
            word = intent.getStringExtra(KEY_WORD);
            // Null when the intent carries no selected list, and isSelected then returns false.
            selectedWords = (RecommendWordList)intent.getSerializableExtra(EXTRA_SELECTED_WORD);
        }
    }

    private void setupViews(){
        setTitleText(word);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider of the given color between rows, passed with the value 1.
        mRecyclerView.setDivider(R.color.video_search_result_divider_color, 1);

        resultAdapter = new ProviderAdapter<>();
        VideoSearchMultiResultProvider provider = new VideoSearchMultiResultProvider();
        // Row taps go to MultiResultProviderClickListener, which is given this activity.
        provider.setListener(new MultiResultProviderClickListener(this));
        resultAdapter.register(provider);
        mRecyclerView.setAdapter(resultAdapter);
        // The search starts last, once the adapter is attached, so a result can be placed into the
        // list as soon as it arrives.
        presenter.search(word);
    }

    @Override
    public void onSearchResult(RecommendWordList result, ErrorCode errorCode) {
        // Fails without showing anything: rows from an earlier result, if any, stay visible.
        if (errorCode != ErrorCode.SUCCESS || result == null || result.list == null){
            return;
        }
        resultAdapter.replaceItems(result.list);
    }

    public static Intent createIntent(Context context, String word, RecommendWordList selectedWords){
        Intent intent = new Intent(context, VideoSearchMultiResultsActivity.class);
        intent.putExtra(KEY_WORD, word);
        intent.putExtra(EXTRA_SELECTED_WORD, selectedWords);
        return intent;
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    /**
     * Uses List.contains, so matching follows RecommendWordModel's equals. Returns false when no
     * list was passed in.
     */
    private boolean isSelected(RecommendWordList.RecommendWordModel word){
        if (selectedWords != null && selectedWords.list != null){
            return selectedWords.list.contains(word);
        }else {
            return false;
        }
    }

}
