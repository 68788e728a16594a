/*
 * Lets a signed-in user describe a local .mp4 video and submit it, keeping the form as a local
 * draft. The form holds a title, a cover, related words and an original or repost source. onCreate
 * checks the path from the intent, sets up the views, and loads any draft on an io thread, which
 * fillFromParam writes back into the form. Submitting runs validateInputs, asks the presenter for
 * upload credentials, passes the file to BosManager in onUploadResult, then sends the form through
 * submitVideo and handles the reply in onSubmitResult. buildSubmitParam copies the form into the
 * one shared submitParam object, which both submitVideo and saveDraft use.
 */
package com.baidu.baike.activity.video.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.baidu.baike.R;
import com.baidu.baike.activity.MainActivity;
import com.baidu.baike.activity.user.video.MyVideoListActivity;
import com.baidu.baike.activity.video.clip.VideoInfo;
import com.baidu.baike.activity.video.search.VideoSearchActivity;
import com.baidu.baike.activity.video.submit.bos.BosManager;
import app.account3.AccountManager;
import app.ui.base.ActivityStack2;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import app.log.AppLogger;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.image.ImageLoader;
import app.toast2.ToastUtil;
import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;
import app.storage.CollectionUtils;
import app.storage.DateUtils;
import app.util.device.DeviceUtils;
import com.baidu.kc.tools.utils.NetworkUtils;
import org.apache.commons.lang3.StringUtils;
import com.baidu.baike.common.util.VideoThumbnailCache;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.RecommendWordList;
import com.baidu.baike.common.net.SubmitModel;
import com.baidu.baike.common.net.SubmitParam;
import com.baidu.baike.common.net.UploadInfo;
import com.baidu.baike.common.widget.ContainsEmojiEditText;
import com.baidu.baike.common.widget.TipPopup;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.baidu.kc.videoclip.cover.SelectCoverActivity;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoSubmitActivity extends BaseTitleActivity
        implements View.OnTouchListener, VideoSubmitView {
    private static final String TAG = "VideoSubmitActivity";
    /**
     * initViews multiplies the screen width by this value, so a width of 1080 px gives a height of
     * 607 px, because the int cast truncates 607.5.
     */
    private static final double COVER_ASPECT_RATIO = 0.5625;//封面宽高比
    public static final int REQUEST_COVER = 1000;//选择封面
    /**
     * Request code for VideoSearchActivity. Its result carries one chosen word under "WORD_key".
     */
    public static final int REQUEST_WORD = 1100;

    /**
     * 本地视频路径
     */
    public static final String KEY_PATH = "path_key";
    /**
     * 草稿在列表中的位置
     */
    public static final String KEY_POSITION = "position_key";
    /**
     * 草稿对象
     */
    public static final String KEY_DRAFT = "draft_key";
    /**
     * 草稿中已提交的版本号
     */
    public static final String KEY_LATEST_VERSION = "latest_version_key";

    /**
     * Once the adapter holds this many words, the add button no longer opens the search screen and
     * shows a tip instead.
     */
    private static final int MAX_RELATED_WORDS = 5;//最大相关词

    @Bind(R.id.cover_layout)
    FrameLayout mCoverLayout;
    @Bind(R.id.cover_iv)
    ImageView mCoverIv;
    @Bind(R.id.edit_cover_tv)
    TextView mEditCoverTv;
    @Bind(R.id.video_name_et)
    ContainsEmojiEditText mVideoNameEt;
    @Bind(R.id.add_word_iv)
    ImageView mAddTermIv;
    @Bind(R.id.relate_word_rv)
    BKRecyclerView mBKRecyclerView;
    @Bind(R.id.submit_tv)
    TextView mSubmitTv;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.type_original_rb)
    RadioButton mOriginalRb;
    @Bind(R.id.type_transfer_rb)
    RadioButton mTransferRb;
    @Bind(R.id.source_et)
    EditText mSourceEt;

    String videoPath;//视频文件路径
    /**
     * buildSubmitParam rewrites this one object from the form each time it runs. submitVideo,
     * saveDraft and onSubmitResult all act on it, so a secondId set after a submit stays in later
     * drafts.
     */
    SubmitParam submitParam;
    String coverPath;//封面图片路径
    String draftTitle;
    String draftExtra;
    /**
     * Restored from the saved state or the intent, and 0 when neither has it. It is sent as
     * versionBaseId on every submit.
     */
    private long latestVersion;//草稿已提交最大版本号

    VideoInfo videoClipper;
    /**
     * The source list for validation, draft serialization and the search screen. The adapter only
     * shows what replaceItems hands it.
     */
    RecommendWordList relateWords;
    ProviderAdapter<RecommendWordList.RecommendWordModel> wordAdapter;
    VideoSubmitPresenter presenter = new VideoSubmitPresenter(this);
    /**
     * Set to -1 when the intent has no position. It is sent back with the draft in saveDraft's
     * result.
     */
    private int position;//草稿在列表position
    /**
     * Created the first time the word limit is hit and reused after that.
     */
    private TipPopup tipPopup;//提示弹窗

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1001 for request 222, with the user now logged in, runs submit again. This check
        // is made before the RESULT_OK branch and does not depend on it.
        if (resultCode == 1001 && requestCode == 222
                && AccountManager.getInstance().isLoggedIn()) {
            submit();
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_COVER && data != null) {
                // Despite its name, this local holds the chosen cover path. The thumbnail cache
                // key is that path plus a size string such as "1080x607", built from the image
                // view's current size.
                String videoPath = data.getStringExtra(SelectCoverActivity.SELECTED_COVER_KEY);
                Bitmap bitmap = VideoThumbnailCache.getInstance().getBitmap(videoPath,
                                        mCoverIv.getWidth() + "x" + mCoverIv.getHeight());
                // If the cache has no bitmap for that key, nothing is shown and no cover
                // processing starts.
                if (bitmap != null) {
                    mCoverIv.setImageBitmap(bitmap);
                    // The chosen cover is processed on an io thread. Failures go to
                    // SelectedCoverErrorAction.
                    Observable.just(videoPath).subscribeOn(Schedulers.io()).subscribe(new SelectedCoverAction(this),
                            new SelectedCoverErrorAction(this));
                }
            }
            if (requestCode == REQUEST_WORD && data != null) {
                RecommendWordList.RecommendWordModel word = (RecommendWordList.RecommendWordModel)
                        data.getSerializableExtra("WORD_key");
                // Words are appended with no duplicate or count check. The adapter is then reset
                // from the full list.
                relateWords.list.add(word);
                wordAdapter.replaceItems(relateWords.list);
            }
        }
    }

    /**
     * The three overloads differ only in the extra they add: position marks the draft's place in a
     * list, and latestVersion marks the version already submitted.
     */
    public static Intent createIntent(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoSubmitActivity.class);
        intent.putExtra(KEY_PATH, videoPath);
        return intent;
    }

    public static Intent createIntent(Context context, String videoPath, int position) {
        Intent intent = new Intent(context, VideoSubmitActivity.class);
        intent.putExtra(KEY_PATH, videoPath);
        intent.putExtra(KEY_POSITION, position);
        return intent;
    }

    public static Intent createIntent(Context context, String videoPath, long latestVersion) {
        Intent intent = new Intent(context, VideoSubmitActivity.class);
        intent.putExtra(KEY_PATH, videoPath);
        intent.putExtra(KEY_LATEST_VERSION, latestVersion);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_submit);

        // Values restored here are overwritten by loadVideoFromIntent whenever the activity has an
        // intent.
        if (null != savedInstanceState) {
            videoPath = savedInstanceState.getString(KEY_PATH);
            latestVersion = savedInstanceState.getLong(KEY_LATEST_VERSION, 0);
        }

        // On an invalid file the activity is already finishing, so no views, listeners or draft
        // loading are set up.
        boolean success = loadVideoFromIntent();
        if (success) {
            initViews();
            bindListeners();
            loadVideoInfo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, videoPath);
        outState.putLong(KEY_LATEST_VERSION, latestVersion);
    }

    /**
     * 从Intent获取视频文件路径
     * @return true成功 false失败
     */
    private boolean loadVideoFromIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            videoPath = intent.getStringExtra(KEY_PATH);
            position = intent.getIntExtra(KEY_POSITION, -1);
            latestVersion = intent.getLongExtra(KEY_LATEST_VERSION, 0);
        }
        File file = null;
        if (videoPath != null) {
            file = new File(videoPath);
        }

        // A path passes only if it names an existing regular file, longer than zero bytes, whose
        // name ends in ".mp4". The check is case-sensitive, so "a.MP4" is rejected.
        if (null == file || !file.exists() || !file.isFile()
                || file.length() <= 0 || !file.getName().endsWith(".mp4")) {
            ToastUtil.show(this, getString(R.string.video_invalid));
            finish();
            return false;
        }
        return true;
    }

    private void initViews() {
        setTitleText(getResources().getString(R.string.video_submit));

        int screenWidth = DeviceUtils.getScreenWidth();
        int coverHeight = (int) (screenWidth * COVER_ASPECT_RATIO);
        // Explicit layout params give the cover box the full screen width and the derived height.
        RelativeLayout.LayoutParams coverParam = new RelativeLayout.LayoutParams(screenWidth, coverHeight);
        mCoverLayout.setLayoutParams(coverParam);

        WordListLayoutManager layoutManager = new WordListLayoutManager(this, this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        VideoSubmitProvider provider = new VideoSubmitProvider();
        wordAdapter = new ProviderAdapter<>();
        wordAdapter.register(provider);
        mBKRecyclerView.setLoadingMoreEnabled(false);
        mBKRecyclerView.setPullRefreshEnabled(false);
        mBKRecyclerView.setLayoutManager(layoutManager);
        mBKRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBKRecyclerView.setAdapter(wordAdapter);
        // The list is still empty here, so the active add icon is chosen. The drawable id is kept
        // in the tag because clickAddTermIv compares against it.
        int draw = wordAdapter.getItems().size() < MAX_RELATED_WORDS ?
                R.drawable.add_word : R.drawable.add_word_nor;
        mAddTermIv.setTag(draw);
        mAddTermIv.setImageResource(draw);
        provider.setListener(new RelateWordListener(this));

        // relateWords is created empty. It is filled later only by search results or a loaded
        // draft.
        relateWords = new RecommendWordList();
        relateWords.list = new ArrayList<>();

        // Both objects depend on videoPath, which loadVideoFromIntent has already checked.
        videoClipper = new VideoInfo(videoPath);
        submitParam = new SubmitParam();
    }

    private void bindListeners() {
        mRadioGroup.setOnCheckedChangeListener(new SourceTypeCheckedListener(this));
        mSourceEt.setOnTouchListener(this);
    }

    /**
     * GenerateCoverFunc makes the thumbnail on an io thread, and GeneratedCoverAction receives it
     * on the main thread. fillFromParam calls this when the draft's cover file is missing.
     */
    public void generateCover() {
        Observable.just(videoPath)
          .observeOn(Schedulers.io())
          .map(new GenerateCoverFunc(this))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new GeneratedCoverAction(this));
    }

    @OnClick(R.id.edit_cover_tv)
    public void clickEditCoverTv() {
        if (!TextUtils.isEmpty(videoPath)) {
            startActivityForResult(SelectCoverActivity.createIntent(this, videoPath, 0f), REQUEST_COVER);
        }
    }

    @OnClick(R.id.add_word_iv)
    public void clickAddTermIv() {
        // Below the limit, the icon is switched back to active if needed and the search screen
        // opens with the current words. At the limit, the icon turns inactive and the tip appears,
        // but only when the tag was not already the inactive icon, so repeated taps show the tip
        // once.
        if (wordAdapter.getItems().size() < MAX_RELATED_WORDS) {
            if (mAddTermIv.getTag() != null && (Integer) mAddTermIv.getTag() != R.drawable.add_word) {
                mAddTermIv.setImageResource(R.drawable.add_word);
                mAddTermIv.setTag(R.drawable.add_word);
            }
            startActivityForResult(VideoSearchActivity.createIntentWithWords(this, relateWords), REQUEST_WORD);
        } else if (mAddTermIv.getTag() != null && (Integer) mAddTermIv.getTag() != R.drawable.add_word_nor) {
            mAddTermIv.setImageResource(R.drawable.add_word_nor);
            mAddTermIv.setTag(R.drawable.add_word_nor);
            if (null == tipPopup) {
                tipPopup = new TipPopup();
            }
            tipPopup.show(mAddTermIv, getResources().getString(R.string.submit_tip_content));
        }
    }

    @OnClick(R.id.submit_tv)
    public void clickSubmitTv() {
        AppLogger.logSubmitClick();
        // Without a login, only the SMS login is started. submit runs from here only for a user
        // who is already logged in.
        if (AccountManager.getInstance().isLoggedIn()) {
            submit();
        } else {
            AccountManager.getInstance().loginWithSms(null);
        }
    }

    public void submit() {
        if (validateInputs()) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                showLoadingDialog(getResources().getString(R.string.submit_uploading));
                // The dialog is made non-cancelable for the upload. Each failure path in
                // onUploadResult and onSubmitResult dismisses it, so none leaves it stuck.
                if (loadingDialog != null) {
                    loadingDialog.setCancelable(false);
                }
                presenter.requestUploadInfo();
            } else {
                ToastUtil.show(this, R.string.net_error_desc);
            }
        }
    }

    @Override
    public void onUploadResult(UploadInfo data, ErrorCode errorCode, String msg) {
        // Requires a success code, non-null data and a non-blank video path. Otherwise the
        // server's message is shown.
        if (errorCode == ErrorCode.SUCCESS
                && null != data && !StringUtils.isBlank(videoPath)) {
            final VideoUploadCallback callback =
                    new VideoUploadCallback(VideoSubmitActivity.this, data);

            String ak = data.session.accessKeyId;
            String sk = data.session.secretAccessKey;
            String token = data.session.sessionToken;
            // All three session values must be non-empty before BosManager receives them.
            // VideoUploadCallback is built with the same UploadInfo.
            if (!TextUtils.isEmpty(ak) && !TextUtils.isEmpty(sk)
                    && !TextUtils.isEmpty(token)) {
                new BosManager(ak, sk, token).uploadVideo(data, videoPath, callback);
            } else {
                AppLogger.error(TAG, "server ak/sk/token is null");
                ToastUtil.show(this, R.string.submit_upload_video_fail);
                dismissLoadingDialog();
            }
        } else {
            ToastUtil.show(this, msg);
            dismissLoadingDialog();
        }
    }

    public void submitVideo(String mediaId, String coverUrl) {
        // buildSubmitParam returns the shared field object. So mediaId, coverPic and versionBaseId
        // written here stay on submitParam for the draft saved after success.
        SubmitParam submitParam = buildSubmitParam();
        submitParam.mediaId = mediaId;
        submitParam.coverPic = coverUrl;
        submitParam.versionBaseId = latestVersion;
        presenter.submit(submitParam);
    }

    @Override
    public void onSubmitResult(final SubmitModel data, ErrorCode errorCode, String msg) {
        if (errorCode == ErrorCode.SUCCESS) {
            // secondId is stored before saveDraft so that the saved draft records it.
            submitParam.secondId = data.secondId;
            saveDraft();//自动保存草稿
            dismissLoadingDialog();
            ToastUtil.show(this, R.string.submit_success);
            //关闭首页之上的其他页面
            List<Activity> activityStack = ActivityStack2.getInstance().getActivities();
            if (!CollectionUtils.isEmpty(activityStack)) {
                // Starts at size minus 2, leaving the last entry alone, and walks down to index 1,
                // never index 0. It finishes each page until it meets a MainActivity. With five
                // entries, indices 3, 2 and 1 are checked; if index 2 is a MainActivity, only
                // index 3 is finished.
                for (int i = activityStack.size() - 2; i > 0; i--) {
                    Activity activity = activityStack.get(i);
                    if (activity instanceof MainActivity) {
                        break;
                    }
                    activity.finish();
                }
            }
            // The video list opens before this activity finishes.
            startActivity(MyVideoListActivity.createIntent(VideoSubmitActivity.this));
            finish();
        } else {
            dismissLoadingDialog();
            ToastUtil.show(this, msg);
        }
    }

    private void uploadVideoByPath(String path) {
        // PathUploadAction receives the path on an io thread, and PathUploadErrorAction handles
        // failures.
        Observable.just(path)
          .subscribeOn(Schedulers.io())
          .subscribe(new PathUploadAction(this), new PathUploadErrorAction(this));
    }

    public boolean validateInputs() {
        // The checks run in this order and stop at the first failure, so only one toast appears.
        // For example, an empty title hides a missing source.
        return checkTitle()
                && checkRelateWords()
                && checkSource()
                && checkVideoFile();
    }

    private boolean checkTitle() {
        String title = mVideoNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, R.string.submit_title_empty);
            return false;
        }
        // Length is measured after trimming: "  abc  " becomes "abc", which is 3 chars and fails.
        if (title.length() < 6) {
            ToastUtil.show(this, R.string.submit_title_min);
            return false;
        }
        return true;
    }

    private boolean checkRelateWords() {
        if (relateWords.list.isEmpty()) {
            ToastUtil.show(this, R.string.submit_word_empty);
            return false;
        }
        return true;
    }

    private boolean checkSource() {
        // -1 means neither radio button is checked.
        if (mRadioGroup.getCheckedRadioButtonId() == -1) {
            ToastUtil.show(this, R.string.submit_source_type);
            return false;
        } else {
            String source = mSourceEt.getText().toString().trim();
            // Only the repost choice needs a source of at least two trimmed chars. An original
            // video passes with any source text, including none.
            if (mTransferRb.isChecked()) {
                if (TextUtils.isEmpty(source)) {
                    ToastUtil.show(this, R.string.submit_source_empty);
                    return false;
                } else if (source.length() < 2) {
                    ToastUtil.show(this, R.string.submit_source_min);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Repeats the startup test because the file may have been moved or deleted since the activity
     * opened.
     */
    private boolean checkVideoFile() {
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.show(this, getString(R.string.video_invalid));
            return false;
        }
        File file = new File(videoPath);
        if (null == file || !file.exists() || !file.isFile()
                || file.length() <= 0 || !file.getName().endsWith(".mp4")) {
            ToastUtil.show(this, getString(R.string.video_invalid));
            return false;
        }
        return true;
    }

    private boolean canScrollText(EditText et) {
        int scrollY = et.getScrollY();
        // Visible text height is the view height minus the compound paddings. range is how far the
        // text layout exceeds it. With a 400 px layout and 300 px visible, range is 100, so a
        // scrollY of 0 is below 99 and the text counts as scrollable.
        int height = et.getHeight()
                - et.getCompoundPaddingTop() - et.getCompoundPaddingBottom();
        int range = et.getLayout().getHeight() - height;
        if (range != 0 && ((scrollY > 0) || (scrollY < range - 1))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, final MotionEvent event) {
        //解决ScrollView中EditText操作冲突的问题
        if (v.getId() == mSourceEt.getId()) {
            if (canScrollText(mSourceEt)) {
                // While the source text can scroll, the parent is told not to take the touch, so
                // the field scrolls instead of the page. The block is lifted on ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the EditText's own touch handling in place.
        return false;
    }

    @Override
    public void onDestroy() {
        // The thumbnail cache is released before super.onDestroy.
        VideoThumbnailCache.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A showing tip consumes the first back press. Only a later press saves the draft and
        // leaves.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        } else {
            saveDraft();//返回时自动保存草稿
            super.onBackPressed();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    private void loadVideoInfo() {
        // DraftLoadOnSubscribe runs on an io thread, and DraftLoadedAction receives the result on
        // the main thread.
        Observable.create(new DraftLoadOnSubscribe(this))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new DraftLoadedAction(this));
    }

    /**
     * 从草稿列表点进来，本地文件系统没有封面图片时，会显示默认图片，需要重新加载封面
     */
    void fillFromParam(SubmitParam submitParam) {
        if (null != submitParam) {
            mVideoNameEt.setText(submitParam.secondTitle);
            // coverPath must already be set when this runs. If the file does not exist, the cover
            // is generated from the video.
            File coverFile = new File(coverPath);
            if (null != coverFile && coverFile.exists()) {
                ImageLoader.load(this, coverPath,
                        mCoverIv, R.drawable.ic_default_list_item_bg);
            } else {
                generateCover();
            }

            RecommendWordList lemmaList = null;
            try {
                // The draft stores lemmaList as a bare JSON array. Wrapping it as {"list": [...]}
                // lets LoganSquare parse it as a RecommendWordList, reversing what
                // buildSubmitParam does. On a parse error or a missing list, the current words
                // stay.
                JSONObject jsonArrayForm = new JSONObject();
                jsonArrayForm.put("list", new JSONArray(submitParam.lemmaList));
                lemmaList = LoganSquare.parse(jsonArrayForm.toString(),
                        RecommendWordList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != lemmaList && null != lemmaList.list) {
                relateWords = lemmaList;
                wordAdapter.replaceItems(relateWords.list);
            }
            // createType 1 checks the original button and 2 checks repost, and only these two show
            // and fill the source field. Any other value leaves the radio group and the source
            // field as they are.
            if (submitParam.createType == 2 || submitParam.createType == 1) {
                if (submitParam.createType == 1) {
                    mOriginalRb.setChecked(true);
                } else {
                    mTransferRb.setChecked(true);
                }
                mSourceEt.setVisibility(View.VISIBLE);
                mSourceEt.setText(submitParam.copyrightInfo);
            }
        }
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        SubmitParam submitParam = buildSubmitParam();
        // Stays empty if serialization fails, so the draft is still saved, just without form data.
        String str = "";
        try {
            str = new JSONObject(LoganSquare.serialize(submitParam,
                    new ParameterizedType<SubmitParam>() {})).toString(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Title and secondId are read from the field, which is the same object buildSubmitParam
        // has just filled.
        Draft draft = new Draft(null, this.submitParam.secondTitle,
                coverPath, DateUtils.formatDate(new Date()),
                this.submitParam.secondId, videoPath, str);
        DraftManager.getInstance().save(draft);

        // The result returns the position and the draft so the screen that opened this one can
        // update that entry.
        Intent result = new Intent();
        result.putExtra(KEY_POSITION, position);
        result.putExtra(KEY_DRAFT, draft);
        setResult(RESULT_OK, result);
    }

    private SubmitParam buildSubmitParam() {
        SubmitParam submitParam = this.submitParam;
        submitParam.secondTitle = mVideoNameEt.getText().toString().trim();

        String lemmaList = "";
        try {
            lemmaList = new JSONObject(LoganSquare.serialize(relateWords,
                    new ParameterizedType<RecommendWordList>() {}))
                    .toString(4);
            // The serialized object is parsed again to keep only the text of its "list" array. On
            // any failure, lemmaList stays empty.
            lemmaList = new JSONObject(lemmaList).get("list").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        submitParam.lemmaList = lemmaList;

        // No choice gives 0, the original button gives 1, and any other checked button gives 2.
        submitParam.createType = mRadioGroup.getCheckedRadioButtonId() != -1
                ? mRadioGroup.getCheckedRadioButtonId() == mOriginalRb.getId() ? 1 : 2
                : 0;
        submitParam.copyrightInfo = mSourceEt.getText().toString().trim();
        // This method always sets sourceFrom to 3.
        submitParam.sourceFrom = 3;
        return submitParam;
    }
}
