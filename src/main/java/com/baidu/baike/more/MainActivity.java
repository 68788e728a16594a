/*
 * Home feed screen: a pull-to-refresh list of index cards topped by an auto-cycling banner slider
 * and a search bar. initView builds the list, header slider, pulsing loading image and adapter,
 * all bound to the shared items list. onCreate may render JSON passed in the launching intent,
 * then requests the feed through IndexLoader, whose replies go to the response and error listener
 * objects. showData merges a response into items and the banner, and openCard routes a tapped card
 * by its type. enterInputMode and the back key share the inInputMode flag, which decides whether
 * back asks to exit.
 */
package com.baidu.baike.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.baidu.android.util.CommonUtil;
import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.base.widget.MessageDialog;
import com.baidu.baike.base.widget.banner.SliderLayout;
import com.baidu.baike.base.widget.banner.SliderPosition;
import com.baidu.baike.base.widget.banner.slider.DefaultSlider;
import com.baidu.baike.base.widget.banner.slider.SlideClickListener;
import com.baidu.baike.base.widget.banner.slider.SliderScaleType;
import com.baidu.baike.base.widget.pulltorefresh.PullToRefreshListView;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.baike.common.Config;
import com.baidu.baike.common.statics.BdStatisticsService;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.common.util.TypeConversionUtil;
import com.baidu.baike.home.BookmarkManager;
import com.baidu.baike.index.HistoryTodayActivity;
import com.baidu.baike.index.IndexAdapter;
import com.baidu.baike.index.loader.IndexLoader;
import com.baidu.baike.index.model.BannerItem;
import com.baidu.baike.index.model.IndexCard;
import com.baidu.baike.index.model.IndexResponse;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.baike.lemma.OutlinkPageActivity;
import com.baidu.baike.search.SQLiteOfflineSearcher;
import com.baidu.baike.search.widget.SearchBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaikeActivity implements SearchBar.InputMode {

    /** 标记是否是搜索退出 */
    private Boolean inInputMode = false;
    /**
     * Overlay button shown while searching: enterInputMode shows it, exitInputMode hides it, and
     * initView gives it the touch listener.
     */
    private ImageButton mainTouchButton;

    /** 滚动栏 */
    private SliderLayout sliderLayout;
    
    PullToRefreshListView listView;
    
    /** 数据列表 */
    List<IndexCard> items = new ArrayList<IndexCard>();
    /** 数据列表适配器 */
    IndexAdapter feedAdapter;
    /** 首页数据加载器 */
    IndexLoader dataLoader;
    /** 加载进度条 */
    ImageView loadingImage;

    /** 搜索框 */
    SearchBar searchBar;

    /** 触摸监听器 */
    private View.OnTouchListener touchListener = new MainTouchListener(this);

    /** 广告点击事件处理 */
    private SlideClickListener sliderListener = new BannerClickListener(this);

    /** 列表Item点击事件 */
    private AdapterView.OnItemClickListener itemClickListener = new CardItemClickListener(this);

    /**
     * Replies to each load go to these listener objects, each holding this activity; they are
     * created with the fields, so they exist before loadIndex runs.
     */
    private Response.Listener<IndexResponse> responseListener = new IndexResponseListener( this );

    private Response.ErrorListener errorListener = new IndexErrorListener( this );

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Requested before setContentView, as the framework requires.
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.activity_main_oldest );// 设置布局文件 (its own: activity_main is the current home's)
        com.baidu.mobstat.StatService.onEvent(this, "index", "index");
        initView();// 初始化view
        Intent intent = getIntent();
        String entryData = intent.getStringExtra( "main_data" );
        // The extra is optional; without it the screen waits for the network load alone.
        if( entryData != null ) {
            entryData = entryData.trim();
            Gson gson = new Gson();
            try {
                // The last two characters are cut off before parsing, so only strings longer than
                // two can yield anything: a trimmed 10-character extra parses its first 8.
                // Malformed JSON is logged and ignored, and loadIndex still runs below.
                if( entryData.length() > 2 ) {
                    IndexResponse entry = gson.fromJson( entryData.substring( 0, entryData.length() - 2 ), IndexResponse.class );
                    showData( entry );
                }
            } catch ( JsonSyntaxException e ) {
                LogUtil.e( "MainActivty", e.getMessage(), e );
            }
        }
        loadIndex();
        
        // 移动网络下进行提示。
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance( this );
        // Shows the mobile-data notice at most once. It needs the stored flag to be true or unset,
        // a connection that is not Wi-Fi and automatic picture loading, and then writes the flag
        // false so later launches skip it.
        if( preferenceHelper.getBoolean( "key_is_using_2gor3g", true )
                && CommonUtil.isInternetConnected() && !CommonUtil.isWifiConnected()
                && preferenceHelper.getInt( "pic_setting",
                        Config.PIC_SETTING_AUTO ) == Config.PIC_SETTING_AUTO ) {
            preferenceHelper.putBoolean( "key_is_using_2gor3g", false );
            Toast.makeText( MainActivity.this, R.string.guide_isusing_2gor3g, Toast.LENGTH_LONG ).show();
        }

        // With no connection, the toast depends on whether offline content exists, either as a
        // non-null offline searcher or as offline entries in bookmarks; with a connection neither
        // toast appears.
        SQLiteOfflineSearcher sqLiteOfflineSearcher = SQLiteOfflineSearcher.getInstance( this );
        BookmarkManager bookmarkManager = new BookmarkManager( getContentResolver() );
        // 无网络时，根据是否有离线包进行吐司提示。
        if( !CommonUtil.isInternetConnected()
                && ( sqLiteOfflineSearcher != null || bookmarkManager.hasOfflineInMyBaike() ) ) {
            Toast.makeText( MainActivity.this, R.string.http_error_offline_downloaded, Toast.LENGTH_LONG )
                    .show();
        } else if( !CommonUtil.isInternetConnected() ) {
            Toast.makeText( MainActivity.this, R.string.http_error_offline_not_downloaded, Toast.LENGTH_LONG )
                    .show();
        }

        // 检查sdcard状态，没有sdcard时提示用户
        if( !Environment.getExternalStorageState().equals( android.os.Environment.MEDIA_MOUNTED ) ) {
            Toast.makeText( MainActivity.this, R.string.no_sdcard, Toast.LENGTH_LONG ).show();
        }

        // Logs the milliseconds elapsed since the app's recorded start time.
        LogUtil.i( "TIME", "main show:" + ( System.currentTimeMillis() - BaikeApp.startTime ) );
    }

    /**
     * One IndexLoader is reused across calls, so its paging state, which showData reads through
     * isFirstPage, carries over between requests.
     */
    final void loadIndex() {
        com.baidu.mobstat.StatService.onEvent( this, "indexPv", "indexPv" );
        if( dataLoader == null ) {
            dataLoader = new IndexLoader();
        }
        dataLoader.load( responseListener, errorListener );
    }

    final void showData( IndexResponse entry ) {
        // An empty or missing response only ends the refresh spinner and tells the adapter no data
        // arrived; items keep their previous contents.
        if( entry == null || entry.cards == null || entry.cards.size() <= 0 ) {
            if( listView != null && feedAdapter != null ) {
                listView.onRefreshComplete();
                feedAdapter.onDataReady( false );
                feedAdapter.notifyDataSetChanged();
            }
            return;
        }
        // A first-page response replaces the list; later pages are appended.
        if( dataLoader != null && dataLoader.isFirstPage() ) {
            items.clear();
        }
        // Marks page boundaries on the cards: the first card is flagged as first, and the first
        // and last cards get the response's pageKey. A one-card page sets both on the same card.
        entry.cards.get( 0 ).isFirst = true;
        entry.cards.get( 0 ).pageKey = entry.pageKey;
        entry.cards.get( entry.cards.size() - 1 ).pageKey = entry.pageKey;
        // These are set in initView; if the views are not built yet, the cards are not added.
        if( items == null || feedAdapter == null || listView == null ) {
            return;
        }
        // Banners are rebuilt only when the response carries some; a response without banners
        // leaves the existing slides in place.
        if( entry.banners != null && entry.banners.size() > 0 ) {
            sliderLayout.refreshWrappedAdapter();
            
            for( BannerItem ad : entry.banners ) {
                DefaultSlider slide = new DefaultSlider( this );
                slide.image( ad.imageUrl ).description( ad.description ).scaleType( SliderScaleType.CenterCrop ).clickListener( sliderListener ).data( ad );
                sliderLayout.addSlider( slide );
            }

            sliderLayout.refreshSlides();
            sliderLayout.startAutoCycle();

        }
        // The pulsing placeholder is hidden and its repeating animation cleared on the first
        // successful response; later responses find it not shown.
        if( loadingImage != null && loadingImage.isShown() ) {
            loadingImage.setVisibility( View.GONE );
            loadingImage.clearAnimation();
        }
        listView.onRefreshComplete();
        // Cards are appended to the same list the adapter was built with, then
        // notifyDataSetChanged redraws it.
        items.addAll( entry.cards );
        feedAdapter.onDataReady( true );
        feedAdapter.notifyDataSetChanged();
    }

    /** 按卡片类型打开外链、历史上的今天或词条详情 */
    static void openCard( MainActivity activity, String type, String url, String title, String lemmaId,
            String subLemmaId ) {
        // Every card click is counted before routing by type.
        BdStatisticsService.getInstance().addAct( "clk", "actname", "click_card" );
        if( "link".equals( type ) ) {
            com.baidu.mobstat.StatService.onEvent( activity, "indexToOutlink", "indexToOutlink" );
            // Link cards open the url with Config.OUTLINK_TOPIC_URL_PARAMS appended after a '?',
            // titled with the card title.
            OutlinkPageActivity.openUrl( activity, url + "?" + Config.OUTLINK_TOPIC_URL_PARAMS, title );
        } else if( "historyToday".equals( type ) ) {
            Intent intent = new Intent( activity, HistoryTodayActivity.class );
            // For history cards the title is passed as the date extra.
            intent.putExtra( "history_today_date", title );
            activity.startActivity( intent );
        } else {
            com.baidu.mobstat.StatService.onEvent( activity, "indexToDetail", "indexToDetail" );
            // Any other type, including null, opens a lemma, with both ids converted from strings
            // by TypeConversionUtil.
            DetailActivity.openLemma( activity, TypeConversionUtil.str2Int( lemmaId ),
                    TypeConversionUtil.str2Int( subLemmaId ), "index" );
        }
    }

    @Override
    public void enterInputMode() {
        // Set here and cleared only by the back key, since exitInputMode leaves it true; the next
        // back press then just clears it instead of asking to exit.
        inInputMode = true;
        if( mainTouchButton != null ) {
            mainTouchButton.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void exitInputMode() {
        // Also called from onPause and onResume, so the overlay and keyboard are hidden across a
        // pause; it does not reset inInputMode.
        if( mainTouchButton != null ) {
            mainTouchButton.setVisibility( View.GONE );
        }
        if( searchBar != null ) {
            searchBar.hideSoftKeyBoard();
        }
    }

    @Override
    protected void initView() {
        searchBar = ( SearchBar ) findViewById( R.id.search_bar );
        if( searchBar != null ) {
            searchBar.setType( 1 );
        }
        mainTouchButton = ( ImageButton ) findViewById( R.id.main_touch );// 搜索时首页黑色不可点按钮
        mainTouchButton.setOnTouchListener( touchListener );
        
        listView = (PullToRefreshListView) findViewById( R.id.main_pulltorefreshlistview );
        listView.setOnRefreshListener( new IndexRefreshListener(this) );
        // An empty default means no label is set; a stored value that cannot be read as a string
        // raises ClassCastException, which is logged and leaves the default.
        String pullToRefreshCache = "";
        try {
            pullToRefreshCache = PreferenceHelper.getInstance( this ).getString( "last_cache", "" );
        } catch ( ClassCastException t ) {
            LogUtil.e( "MainActivty", t.getMessage(), t );
        }

        if( !TextUtils.isEmpty( pullToRefreshCache ) ) {
            listView.getLoadingLayoutProxy( true, false ).setLastUpdatedLabel( pullToRefreshCache );
        }

        // The slider is built in code and added as the list's header view, so it scrolls with the
        // cards; showData fills it later.
        sliderLayout = new SliderLayout( this );
        sliderLayout.setIndicatorPosition( SliderPosition.Right_Bottom );
        sliderLayout.setVisibility( View.VISIBLE );
        sliderLayout.setAutoCycleDuration();
        ListView refreshableView = listView.getRefreshableView();
        refreshableView.addHeaderView( sliderLayout );
        // 动画等待开始
        loadingImage = ( ImageView ) findViewById( R.id.loading );
        loadingImage.setVisibility( View.VISIBLE );
        // Fades between full and 40% opacity each second, reversing direction and repeating until
        // showData clears it.
        AlphaAnimation animation = new AlphaAnimation( 1f, 0.4f );
        animation.setDuration( 1000 );
        animation.setRepeatMode( Animation.REVERSE );
        animation.setRepeatCount( Integer.MAX_VALUE );
        loadingImage.setAnimation( animation );
        loadingImage.startAnimation( animation );
        animation.startNow();

        // The adapter wraps the same items list that showData fills, so that list must be changed
        // in place rather than replaced.
        feedAdapter = new IndexAdapter( items, this );
        listView.setAdapter( feedAdapter );// 设置列表的适配器
        // Load-more requests from the adapter go to a listener object holding this activity.
        feedAdapter.setLoadingMoreListener( new IndexLoadMoreListener(this) );

        listView.setOnItemClickListener( itemClickListener );

    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // Back first closes any open search suggestions. It then either asks to exit or, in input
        // mode, only leaves that mode, and the event is consumed either way.
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            com.baidu.mobstat.StatService.onEvent( this, "indexBack", "indexBack" );
            if( searchBar.isPopupShowing() ) {
                searchBar.dismissDropDown();
            }

            if( !inInputMode ) {
                MessageDialog dlg = new MessageDialog( MainActivity.this, R.string.dialog_title );
                dlg.show( MainActivity.this.getResources().getString( R.string.dialog_msg ), new ExitConfirmListener(this) );
            } else {
                inInputMode = false;
            }
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    public boolean onKeyUp( int keyCode, KeyEvent event ) {
        if( keyCode == KeyEvent.KEYCODE_SEARCH ) {
            onPrepareOptionsMenu( null );
        }
        return super.onKeyUp( keyCode, event );
    }

    @Override
    protected void onPause() {
        exitInputMode();
        // Stops the banner cycling while the screen is hidden; onResume restarts it.
        if( sliderLayout != null ) {
            sliderLayout.stopAutoCycle();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        com.baidu.mobstat.StatService.onEvent( this, "newHomePagePv", "newHomePagePv" );
        super.onResume();
        exitInputMode();
        if( searchBar != null ) {
            // Refreshes the search bar text each time the screen returns.
            searchBar.updateText();
        }
        if( sliderLayout != null ) {
            sliderLayout.startAutoCycle();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void updateText( SearchBar bar ) {
        // Ignores the passed bar and refreshes this screen's own search bar.
        searchBar.updateText();
    }

}
