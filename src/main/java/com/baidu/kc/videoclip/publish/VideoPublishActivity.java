package com.baidu.kc.videoclip.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.imageloader.ImageLoaderHelper;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.Lemma;
import com.baidu.kc.network.LessonContentTag;
import com.baidu.kc.network.VideoResetV1;
import com.baidu.kc.tools.dialog.ConfirmDialog;
import com.baidu.kc.tools.utils.KeyboardUtils;
import com.baidu.kc.tools.utils.NetworkUtils;
import com.baidu.kc.tools.utils.TextLengthUtils;
import com.baidu.kc.videoclip.CaptureUtils;
import com.baidu.kc.videoclip.ClipManager;
import com.baidu.baike.R;
import com.baidu.kc.videoclip.VideoClipNewActivity;
import com.baidu.kc.videoclip.VideoFrameExtractor;
import com.baidu.kc.videoclip.cover.CoverCache;
import com.baidu.kc.videoclip.cover.CoverFileUtils;
import com.baidu.kc.videoclip.cover.SelectCoverActivity;
import com.baidu.kc.videoclip.draft.DraftManager;
import com.baidu.kc.videoclip.draft.DraftRecord;
import com.baidu.kc.videoclip.local.LocalVideoActivity;
import com.baidu.kc.videoclip.upload.UploadManager;
import com.baidu.kc.videoclip.widget.ExpandListView;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;
import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.api.AppContext;
import com.baidu.ugc.api.Question;
import com.baidu.ugc.api.UgcReporter;
import com.baidu.ugc.publish.activity.PublishVideoPreviewActivity;
import com.baidu.ugc.ui.activity.UgcVideoCaptureActivity;
import com.baidu.ugc.utils.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.log.AppLogger;
import app.sp.SpHelper;
import app.storage.StatusBarUtil;
import app.toast2.ToastUtil;
import app.ui.base.ActivityStack2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the touch listener of the description field, so the field can scroll inside the
 * scrolling page.
 */
public class VideoPublishActivity extends BaseTitleActivity implements
        View.OnTouchListener {
    /**
     * Extra key for the video file path, used by the intent builders and onSaveInstanceState.
     */
    public static final String PATH_KEY = "path_key";
    /**
     * Cap on added word items, not counting the head item built from the title, checked before
     * word search is opened.
     */
    public static final int MAX_LEMMA_COUNT = 5;
    /**
     * Lower bound for the title in halved weighted units: the weighted length from TextLengthUtils
     * divided by two and rounded up, so a weighted length of 15 gives ceil(7.5) = 8 and passes.
     */
    public static final int MIN_TITLE_LENGTH = 8;
    /**
     * Count at which the title counter turns orange; it has the same value as MAX_TITLE_LENGTH, so
     * the colour changes exactly at the last length that still validates.
     */
    public static final int MAX_TITLE_WIDTH = 30;
    /**
     * Upper bound for the description in the same halved weighted units as the title; an empty
     * description is always accepted.
     */
    public static final int MAX_DESC_LENGTH = 100;
    public static final int MAX_TITLE_LENGTH = 30;
    /**
     * Count at which the description counter turns orange, equal to MAX_DESC_LENGTH.
     */
    public static final int MAX_DESC_WIDTH = 100;
    public static final String CAPTURE_DRAFT_NAME_KEY = "capture_draft_name";
    /**
     * Extra key for an ArrayList of WordItem; readIntentExtras copies it into the draft only when
     * it is non-empty.
     */
    public static final String WORD_ITEMS_KEY = "WORD_ITEMS";
    /**
     * Extra key for a stored draft id; when present it takes precedence over every other extra in
     * initDraft.
     */
    public static final String DRAFT_ID_KEY = "DRAFT_ID";
    public static final String EXTRA_QUESTION_KEY = "EXTRA_QUESTION";
    public static final String ENTITY_TYPE_KEY = "entity_type";
    public static final String ENTITY_ID_KEY = "entity_id";
    public static final String REPUBLISH_KEY = "republish";

    /**
     * Request codes whose results are handled in onActivityResult, each only on RESULT_OK with
     * non-null data.
     */
    public static final int REQUEST_COVER = 1000;
    public static final int REQUEST_WORD = 1001;
    public static final int REQUEST_TAG = 1002;

    /**
     * Starts as a blank record so that code reading the draft never sees null; initDraft may
     * replace it with a stored draft.
     */
    public DraftRecord draft = new DraftRecord("", "", "", "");
    public boolean flagUnused = false;
    /**
     * Created in initDraft only after the video file passes checkVideoFileValid;
     * generateCoverFromVideo reads the first frame through it.
     */
    public VideoFrameExtractor videoHelper;

    /**
     * Used here only for its fast double click guard at the top of clickListener.
     */
    public ClipManager clipManager = new ClipManager();

    public ImageView coverImage;
    public View selectCoverView;

    public EditText descEdit;
    public TextView descCountText;
    public EditText titleEdit;
    public TextView titleCountText;
    public View tagLayout;
    /**
     * Set while the soft keyboard is open; addKeyboardListener uses it to hide both keyboards once
     * the keyboard closes again.
     */
    public boolean pendingScroll = false;
    public ExpandListView tagFlowLayout;
    /**
     * Mirrors the draft's tags for tagAdapter; addTag and removeTag update both lists so they stay
     * in step.
     */
    public List<LessonContentTag> tagList = new ArrayList<>();
    public BaseAdapter tagAdapter;

    public RadioGroup copyrightRadioGroup;
    public View wordLayout;
    public VSRecyclerView recyclerView;
    public View saveDraftButton;
    public View publishButton;
    public View publishButton2;
    /**
     * Set by the text watchers and by accepted results, cleared after a draft save; onBackClick
     * asks for confirmation while it is true.
     */
    public boolean hasChanges;
    public View saveLocalButton;
    public CheckBox checkBox;
    public VSRecyclerAdapter wordAdapter;
    /**
     * Word item built from a fixed title, shown as the first row of the word list but not stored
     * among the draft's word items.
     */
    public WordItem headWordItem;

    /**
     * Cover file chosen in the picker or generated from the first frame. updateCoverPath moves it
     * into the draft on save or upload, and onDestroy deletes it if it was never committed.
     */
    public String coverPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_publish);
        // Pan mode moves the window instead of resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getTitleBarView().setBackgroundColor(getResources().getColor(R.color.theme_color));

        StatusBarUtil.setTranslucentForImageView(this, 0, getTitleBarView());

        // Views must exist before initDraft, because initDraft binds the draft into the edit
        // fields and the word list.
        initViews();

        // When initDraft fails the activity is already finishing, so the rest of the setup is
        // skipped.
        if (!initDraft()) {
            return;
        }

        setupViews();
        // Runs last because cover generation uses videoHelper, which initDraft only creates for a
        // valid video.
        loadCover();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContext.setContext(getApplicationContext());
        StatusBarUtil.applyStatusBar(this);
    }

    @Override
    public void onPause() {
        // Both fields are closed before pausing so the keyboard does not stay up over the next
        // screen.
        KeyboardUtils.hideKeyboard(descEdit, this);
        KeyboardUtils.hideKeyboard(titleEdit, this);
        super.onPause();
    }

    // 初始化 View
    private void initViews() {
        // Looks up every view and routes clicks to clickListener, which tells the sources apart by
        // identity.
        coverImage = (ImageView) findViewById(R.id.img_cover);
        selectCoverView = findViewById(R.id.select_cover);
        titleEdit = (EditText) findViewById(R.id.edit_title);
        descEdit = (EditText) findViewById(R.id.edit_desc);
        titleCountText = (TextView) findViewById(R.id.title_cur_num);
        descCountText = (TextView) findViewById(R.id.desc_cur_num);
        tagLayout = findViewById(R.id.tag_layout);
        tagFlowLayout = (ExpandListView) findViewById(R.id.tag_flow_layout);
        copyrightRadioGroup = (RadioGroup) findViewById(R.id.copyright_radio_group);

        RadioButton copyRg = findViewById(R.id.copy);
        String str = getString(R.string.copy) + getString(R.string.copy_desc);
        SpannableString text = new SpannableString(str);
        text.setSpan(new AbsoluteSizeSpan(11, true), getString(R.string.copy).length(),
                str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                getString(R.string.copy).length(),
                str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        copyRg.setText(text);

        wordLayout = findViewById(R.id.layout_word);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        recyclerView = (VSRecyclerView) findViewById(R.id.recycler_view);
        publishButton = findViewById(R.id.btn_publish);
        publishButton2 = findViewById(R.id.btn_publish2);
        saveLocalButton = findViewById(R.id.btn_save_local);
        checkBox = (CheckBox) findViewById(R.id.checkBox);

        coverImage.setOnClickListener(clickListener);
        tagLayout.setOnClickListener(clickListener);
        wordLayout.setOnClickListener(clickListener);
        saveDraftButton.setOnClickListener(clickListener);
        publishButton.setOnClickListener(clickListener);
        publishButton2.setOnClickListener(clickListener);
        selectCoverView.setOnClickListener(clickListener);
        saveLocalButton.setOnClickListener(clickListener);
        // The touch listener only adjusts parent interception for scrolling; see onTouch.
        descEdit.setOnTouchListener(this);
    }

    // 配置 View
    private void setupViews() {
        // Sets the bar and button layout for the draft's entity type; it depends on initDraft
        // having filled the draft.
        setTitleBarBackgroundRes(R.color.temp_theme_color);
        setTitle(R.string.publish);
        setTitleColor(R.color.common_color_333333);
        setLeftVisible(true);
        setRootBackgroundColor(R.color.white);
        // Any entity type other than init_lesson, including a missing one, shows draft, local save
        // and first publish buttons and pre-checks the album box. init_lesson shows only the
        // second publish button and leaves the box unchecked.
        if (TextUtils.isEmpty(draft.getEntityType()) || !draft.getEntityType().equals("init_lesson")) {
            saveDraftButton.setVisibility(View.VISIBLE);
            saveLocalButton.setVisibility(View.VISIBLE);
            publishButton.setVisibility(View.VISIBLE);
            publishButton2.setVisibility(View.GONE);
            checkBox.setChecked(true);
        } else {
            saveDraftButton.setVisibility(View.GONE);
            saveLocalButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            publishButton2.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
        }
        updateTagVisibility();
    }

    /**
     * Text is set before each watcher is attached, so the first fill does not mark hasChanges; the
     * counters are refreshed explicitly at the end instead.
     */
    private void bindDraft() {
        titleEdit.setText(draft.getTitle());
        titleEdit.addTextChangedListener(titleWatcher);
        if (!draft.isTitleEditable()) { // 标题取自词条
            // A title that is not editable also cannot take focus, so the field cannot be changed
            // by typing.
            titleEdit.setFocusable(false);
        }
        descEdit.setText(draft.getDesc());
        descEdit.addTextChangedListener(descWatcher);
        int copyright = draft.getCopyrightType();
        if (copyright == 2) {
            copyrightRadioGroup.check(R.id.copy);
        } else {
            copyrightRadioGroup.check(R.id.original);
        }
        refreshTitleCount();
        refreshDescCount();
    }

    /**
     * With a head item and three added words the adapter holds four rows, so this returns 3.
     */
    private int getLemmaCountValue() {
        // Adapter rows minus the head item, if any. refreshWordList puts headWordItem at index 0
        // whenever it is non-null.
        return wordAdapter.getItemCount() - (headWordItem != null ? 1 : 0);
    }

    /**
     * Builds a horizontal list with paging, pull refresh and load more turned off, then fills it
     * from the draft's word items.
     */
    private void setupWordList() {
        wordAdapter = new VSRecyclerAdapter();
        // The row callback goes to addWordItem, which removes the tapped item from the draft and
        // rebuilds the list.
        wordAdapter.addNamedDelegate("type_word_item", new WordItemDelegate(item -> addWordItem(item)));
        recyclerView.setHasMore(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.addItemDecoration(new WordItemDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wordAdapter);
        refreshWordList(draft.getWordItems());
    }

    /**
     * Removes the item from the draft, then rebuilds the adapter from the draft's remaining word
     * items.
     */
    private void addWordItem(WordItem item) {
        draft.removeWordItem(item);
        refreshWordList(draft.getWordItems());
    }

    /**
     * Builds a fresh list on each call, with the head item first: words [a, b] and head h give [h,
     * a, b]. Null or empty words give just the head item, or nothing when there is no head item.
     */
    private void refreshWordList(List<WordItem> words) {
        List<Object> dataSet = new ArrayList<Object>();
        if (words != null && words.size() > 0) {
            dataSet.addAll(words);
        }
        if (headWordItem != null) {
            dataSet.add(0, headWordItem);
        }
        wordAdapter.setItems(dataSet, false);
    }

    /**
     * Tags only apply to lesson and init_lesson entity types; for those the rows are shown and the
     * adapter is created.
     */
    private void updateTagVisibility() {
        // 根据草稿箱信息，判断显示隐藏
        if (!TextUtils.isEmpty(draft.getEntityType())
                && (draft.getEntityType().equals("lesson")
                || draft.getEntityType().equals("init_lesson"))) {
            tagLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setVisibility(View.VISIBLE);
            setupTagList();
        } else {
            tagLayout.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the draft and the adapter list together. tagAdapter exists here because tags are
     * only picked from tagLayout, which is shown only after setupTagList has run.
     */
    private void addTag(LessonContentTag tagItem) {
        draft.addTag(tagItem);
        tagList.add(tagItem);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * The null check covers calls made before setupTagList has created the adapter.
     */
    private void removeTag(LessonContentTag lessonTag) {
        if (tagAdapter != null) {
            draft.removeTag(lessonTag);
            tagList.remove(lessonTag);
            tagAdapter.notifyDataSetChanged();
        }
    }

    private void setupTagList() {
        tagList.addAll(draft.getTags());
        // The adapter reads tagList directly, so every change must be followed by
        // notifyDataSetChanged, as addTag and removeTag do.
        tagAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return tagList.size();
            }

            @Override
            public Object getItem(int position) {
                return tagList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TagViewHolder holder;
                // Reuses recycled rows and keeps their child views in a holder, so findViewById
                // runs only once per inflated row.
                if (convertView == null) {
                    convertView = View.inflate(VideoPublishActivity.this, R.layout.layout_item_common_publish_tag, null);
                    holder = new TagViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (TagViewHolder) convertView.getTag();
                }

                final LessonContentTag tagItem = (LessonContentTag) getItem(position);
                holder.tagNameText.setText(tagItem.name);
                holder.tagDescText.setText(tagItem.desc);
                // The delete listener is set again on every bind, so a recycled row always removes
                // the tag it currently shows.
                holder.tagDeleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onDeleteClick(tagItem, v);
                    }
                });

                // The last row hides its divider; INVISIBLE keeps the row height the same as the
                // other rows.
                if (position == getCount() - 1) {
                    holder.tagDivider.setVisibility(View.INVISIBLE);
                } else {
                    holder.tagDivider.setVisibility(View.VISIBLE);
                }

                return convertView;
            }

            private void onDeleteClick(LessonContentTag tagItem, View v) {
                removeTag(tagItem);
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }

    /**
     * Holds the child views of one tag row, found once when the row is inflated.
     */
    public class TagViewHolder {
        public TextView tagNameText;
        public TextView tagDescText;
        public ImageView tagDeleteButton;
        public View tagDivider;

        public TagViewHolder(View convertView) {
            tagNameText = (TextView) convertView.findViewById(R.id.tag_text);
            tagDescText = (TextView) convertView.findViewById(R.id.tag_desc_text);
            tagDeleteButton = (ImageView) convertView.findViewById(R.id.tag_delete);
            tagDivider = convertView.findViewById(R.id.tag_divider);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the path and capture draft name under the same keys the intent builders use.
        outState.putString(PATH_KEY, draft.getVideoPath());
        outState.putString(CAPTURE_DRAFT_NAME_KEY, draft.getCaptureDraftName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cover that is still pending, or was replaced in the picker, is deleted. Once
        // updateCoverPath has moved it into the draft the two paths match and the file is kept.
        if (!TextUtils.equals(coverPath, draft.getCoverPath())) {
            FileUtils.deleteFile(coverPath);
        }
        CoverCache.getInstance().clear();
    }

    @Override
    public int getLoadingLayout() {
        // Layout handed to the base class for its loading view, which showLoading displays during
        // an init_lesson upload.
        return R.layout.dialog_video_clip;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Ignores a second tap that comes too soon, so a double tap cannot start two saves or
            // two uploads.
            if (clipManager.isFastDoubleClick()) {
                return;
            }
            if (v == tagLayout) {
                startTagPicker();
            } else if (v == wordLayout) {
                // The count leaves out the head item, so up to five searched words can be added
                // next to it.
                int lemmaCount = getLemmaCountValue();
                if (lemmaCount >= MAX_LEMMA_COUNT) {
                    ToastUtil.showLong(VideoPublishActivity.this, String.format(getString(R.string.publish_max_lemma_count), MAX_LEMMA_COUNT));
                    return;
                }
                startActivityForResult(new Intent(VideoPublishActivity.this, WordSearchActivity.class), REQUEST_WORD);
            } else if (v == saveDraftButton) {
                // The draft button saves locally through publish(); only the two publish buttons
                // upload.
                publish();
            } else if (v == publishButton || v == publishButton2) {
                // Upload needs a network. On mobile data it goes ahead only when the stored
                // preference allows it; otherwise the user is asked first.
                if (!NetworkUtils.isNetworkAvailable(VideoPublishActivity.this)) {
                    ToastUtil.showShort(getApplicationContext(), R.string.sapi_common_network_unavailable);
                    return;
                }
                if (NetworkUtils.isMobileNetwork(VideoPublishActivity.this)) {
                    if (isUploadWhenNoWifiPref()) {
                        uploadVideo();
                        ToastUtil.showShort(getApplicationContext(), R.string.using_nowifi_upload);
                    } else {
                        showNoWifiUploadDialog();
                    }
                } else {
                    uploadVideo();
                }
            } else if (v == selectCoverView) {
                // Passes the stored cover percent to the picker; the chosen percent comes back
                // with the cover path in onActivityResult.
                startActivityForResult(SelectCoverActivity.createIntent(VideoPublishActivity.this,
                        draft.getVideoPath(), draft.getCoverPercent()), REQUEST_COVER);
            } else if (v == coverImage) {
                PublishVideoPreviewActivity.start(VideoPublishActivity.this, draft.getVideoPath(), false);
            } else if (v == saveLocalButton) {
                // Tapping the local save row flips the album checkbox, which publish and
                // uploadVideo read.
                checkBox.setChecked(!checkBox.isChecked());
            } else if (v == titleEdit) {
                // 标题取自百度搜索，不允许编辑
                if (draft.isTitleEditable()) {
                    focusTitleEditInternal();
                }
            } else if (v == descEdit) {
                focusDescEditInternal();
            }
        }
    };

    /**
     * The literal extra keys match the constants above, so initDraft reads them back through
     * readIntentExtras.
     */
    public static Intent createIntent(Context context,
                                      String videoPath,
                                      String captureDraftName,
                                      String entityType,
                                      int entityId,
                                      Question question,
                                      ArrayList<WordItem> wordItems) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra("entity_type", entityType);
        intent.putExtra("entity_id", entityId);
        intent.putExtra("path_key", videoPath);
        intent.putExtra("capture_draft_name", captureDraftName);
        intent.putExtra("EXTRA_QUESTION", question);
        intent.putExtra("WORD_ITEMS", wordItems);
        return intent;
    }

    /**
     * Carries only the id; everything else is loaded from the stored draft in initDraft.
     */
    public static Intent createDraftIntent(Context context, long draftId) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra(DRAFT_ID_KEY, draftId);
        return intent;
    }

    /**
     * Marks the entity type as other, so no tags are shown or required and upload takes the
     * non-init_lesson path.
     */
    public static Intent createOtherIntent(Context context, String key, String captureDraftName) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra("entity_type", "other");
        intent.putExtra(PATH_KEY, key);
        intent.putExtra(CAPTURE_DRAFT_NAME_KEY, captureDraftName);
        return intent;
    }

    /**
     * Carries only a path and a draft name; with no entity type, upload takes the non-init_lesson
     * path and no tags are checked.
     */
    public static Intent createRepublishIntent(Context context, String path, String draftName) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra(REPUBLISH_KEY, false);
        intent.putExtra(PATH_KEY, path);
        intent.putExtra(CAPTURE_DRAFT_NAME_KEY, draftName);
        return intent;
    }

    /**
     * Resolves the draft in order: a stored draft when an id other than -1 is given, otherwise a
     * new draft built from extras. Then it checks the video file. A false result means the
     * activity is already finishing.
     */
    private boolean initDraft() {
        Intent intent = getIntent();
        if (intent != null) {
            long draftId = intent.getLongExtra(DRAFT_ID_KEY, -1);
            if (draftId != -1) {
                draft = DraftManager.getInstance().getDraftById(draftId);
                // A blank record replaces null so that later reads of draft do not meet null. The
                // activity is finished on this path.
                if (draft == null) {
                    // Read failures of a stored draft end the screen here, before the video check
                    // runs.
                    draft = new DraftRecord("", "", "", "");
                    ToastUtil.showShort(VideoPublishActivity.this, R.string.invalid_draft);
                    finish();
                    return false;
                }
            } else {
                readIntentExtras(intent);
            }
            // Binds title, text fields and word list once the draft is known, before the video
            // file is checked.
            setupTitleAndWords();
        }
        if (!checkVideoFileValid()) {
            finish();
            return false;
        }
        // Created last, so frame extraction is only set up for a file that passed the checks.
        videoHelper = new VideoFrameExtractor(draft.getVideoPath());
        return true;
    }

    /**
     * For a draft that counts as new, the title stays editable only when it is empty. A question
     * passed in the intent sets the title, so it then becomes fixed and turns into the head word
     * item. Stored drafts keep their saved flag.
     */
    private void setupTitleAndWords() {
        if (isNewDraft()) {
            // 标题为空时允许编辑标题
            String title = draft.getTitle();
            boolean defaultTitle = (title == null || TextUtils.isEmpty(title));
            draft.setTitleEditable(defaultTitle);
        }
        // The head item is built before bindDraft and setupWordList, which both read it.
        headWordItem = buildDefaultWordItem();
        bindDraft();
        setupWordList();
    }

    /**
     * Id -1 marks a record not yet stored; saveDraftAsync replaces it with the id from
     * insertDraft.
     */
    private boolean isNewDraft() {
        return draft.getId() == -1;
    }

    // 重传逻辑，相关课程相关联的lemma对应的lemmaTitle，lemmaId
    private void requestVideoReset() {
        // Uses the reset data already held by the SDK. Otherwise it fetches it by the SDK video
        // id, and with no id it logs the failure and shows the failure dialog.
        VideoResetV1 video = UgcSdk.getInstance().getVideoResetV1();
        if (video != null) {
            applyVideoReset(video);
        } else {
            Long videoId = UgcSdk.getInstance().getVideoId();
            if (videoId != null) {
                // A successful response goes to applyVideoReset, an ApiException to
                // onVideoResetError.
                bindModel(HttpHelper.request(HttpHelper.api().videoResetV1(videoId.longValue()),
                        data -> applyVideoReset(data),
                        e -> onVideoResetError(e)));
            } else {
                AppLogger.error("failed to get videoReset, videoId not found!");
                showReuploadFailedDialog();
            }
        }
    }

    /**
     * Shows the dialog first, so the user sees the failure even if logging fails.
     */
    private void onVideoResetError(ApiException e) {
        showReuploadFailedDialog();
        AppLogger.error("failed to get videoReset " + e.getErrorCode());
    }

    /**
     * Finishes on a null response or a status outside isUploadableStatus. Otherwise it copies
     * title, entity and video ids into the draft and turns each lemma into a WordItem with the
     * same label string.
     */
    private void applyVideoReset(VideoResetV1 video) {
        if (video == null) {
            ToastUtil.showShort(VideoPublishActivity.this, R.string.cannot_get_videoreset);
            finish();
            return;
        }
        int status = video.questionStatus;

        if (!isUploadableStatus(status)) {
            ToastUtil.showShort(VideoPublishActivity.this, R.string.cannot_reupload);
            finish();
            return;
        }
        draft.setTitle(video.title);
        draft.setEntityType(video.entityType);
        draft.setEntityId(video.entityId);
        draft.setVideoId(video.videoId);

        ArrayList<WordItem> list = new ArrayList<WordItem>();
        if (video.lemmaList.size() > 0) {
            String tag = getString(R.string.baidu_baike);
            for (Lemma lemma : video.lemmaList) {
                WordItem item = new WordItem(lemma.lemmaId, tag, lemma.lemmaTitle, 1, true);
                list.add(item);
            }
        }
        // An empty lemma list leaves the draft's existing word items unchanged.
        if (list.size() > 0) {
            draft.setWordItems(list);
        }
        // Runs the title and word setup again, so the fields and word list show the values copied
        // above.
        setupTitleAndWords();
    }

    /**
     * Confirming closes the screen; cancelling only closes the dialog and leaves the screen open.
     */
    private void showReuploadFailedDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(VideoPublishActivity.this);
        dialog.setTitle(R.string.reupload_failed)
                .setSingleButtonText(R.string.common_confirm)
                .setListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Fills a new draft from extras: path and capture name, an optional question text as title,
     * the SDK video id when there is one, entity type and id, and the word items.
     */
    private void readIntentExtras(Intent intent) {
        readVideoPathExtras(intent);

        Question question = (Question) intent.getSerializableExtra(EXTRA_QUESTION_KEY);
        if (question != null) {
            draft.setTitle(question.getQuestion());
        }

        Long videoId = UgcSdk.getInstance().getVideoId();
        if (videoId != null) {
            draft.setVideoId(videoId);
        }
        draft.setEntityType(intent.getStringExtra(ENTITY_TYPE_KEY));
        // A missing entity id becomes 0.
        draft.setEntityId(intent.getIntExtra(ENTITY_ID_KEY, 0));

        // Only a non-empty list replaces the draft's word items; an empty or absent list keeps
        // them as they are.
        ArrayList<WordItem> wordItems = (ArrayList<WordItem>) intent.getSerializableExtra(WORD_ITEMS_KEY);
        if (wordItems != null && wordItems.size() > 0) {
            draft.setWordItems(wordItems);
        }
    }

    private void readVideoPathExtras(Intent intent) {
        String videoPath = intent.getStringExtra(PATH_KEY);
        draft.setVideoPath(videoPath);

        String captureDraftName = intent.getStringExtra(CAPTURE_DRAFT_NAME_KEY);
        draft.setCaptureDraftName(captureDraftName);
    }

    /**
     * Returns an item only for a non-empty title that cannot be edited; its id -1L keeps it apart
     * from searched items, and getLemmaCountValue leaves it out of the count.
     */
    private WordItem buildDefaultWordItem() {
        if (!draft.isTitleEditable()) { // 标题是否取自百度搜索词条
            String title = draft.getTitle();
            if (title != null && !TextUtils.isEmpty(title)) {
                return new WordItem(-1L, getString(R.string.baidu_search), title, 0, true);
            }
        }
        return null;
    }

    /**
     * The file must exist, be a regular file, be non-empty and have a name ending in ".mp4". The
     * suffix test is case-sensitive, so "clip.MP4" is rejected.
     */
    private boolean checkVideoFileValid() {
        File videoFile = null;
        if (draft.getVideoPath() != null) {
            videoFile = new File(draft.getVideoPath());
        }
        boolean isVideoValid = (videoFile != null) && (videoFile.exists())
                && (videoFile.isFile()) && (videoFile.length() > 0L)
                && (videoFile.getName().endsWith(".mp4"));

        if (!isVideoValid) {
            ToastUtil.showLong(this, getString(R.string.video_invalid));
            return false;
        }
        return true;
    }

    /**
     * Saves the draft after the same title, description and tag checks as upload. The field values
     * are read here on the main thread and passed to the background save.
     */
    private void publish() {
        if (!validateTitle()) {
            return;
        }
        if (!validateDesc()) {
            return;
        }

        if (!TextUtils.isEmpty(draft.getEntityType())
                && (draft.getEntityType().equals("init_lesson") || draft.getEntityType().equals("lesson"))) {
            if (!validateTags()) {
                return;
            }
        }

        final String draftTitle = getTitleEditText();
        final String draftDesc = getDescText();
        final int draftCopyrightType = getCopyrightType();

        // Only status -1 or 4 may be saved as a draft; a new draft gets status 4 after its first
        // save, so saving it again is allowed.
        if (draft.getStatus() != -1
                && draft.getStatus() != 4) {
            ToastUtil.showShort(VideoPublishActivity.this, R.string.already_published_cannot_save_draft);
            return;
        }

        // A checked box turns the album flag on; an unchecked box leaves any earlier true flag as
        // it is.
        if (checkBox.isChecked()) { // 自动保存至本地相册
            draft.setSaveToAlbum(true);
        }
        // The cover is committed and the draft prepared on the main thread, before the background
        // save reads the draft.
        updateCoverPath();
        DraftManager.prepareDraft(draft);

        // The dialog cannot be dismissed by the user; only onSaveDraftFinished closes it.
        final Dialog dialog = showLoadingDialog(getString(R.string.saving), true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Emits exactly one string: empty on success, an error text otherwise. It runs on io and
        // is delivered on the main thread.
        Disposable subscription = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                saveDraftAsync(draftTitle, draftDesc, draftCopyrightType, emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override public void accept(String errorReason) {
                        onSaveDraftFinished(dialog, errorReason);
                    }
                });
        bindModel(subscription);
        UgcReporter.reportSaveDraft();
    }

    /**
     * Runs on an io thread. A new draft is inserted, takes the returned id and status 4; an
     * existing draft is updated in place. The video is copied to the album afterwards only when
     * the draft's album flag is set.
     */
    private void saveDraftAsync(String draftTitle, String draftDesc,
                                int draftCopyrightType,
                                ObservableEmitter<String> emitter) {
        try {
            draft.setTitle(draftTitle);
            draft.setDesc(draftDesc);
            draft.setCopyrightType(draftCopyrightType);
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.CHINA);
            draft.setTime(format.format(new Date()));

            if (isNewDraft()) {
                DraftManager.prepareNewDraft(draft);
                long id = PublishManager.getInstance().insertDraft(draft);
                draft.setId(id);
                draft.setStatus(4);
            } else {
                DraftManager.getInstance().updateDraft(draft);
            }
            hasChanges = false;
            if (draft.isSaveToAlbum()) {
                PublishManager.saveToAlbum(VideoPublishActivity.this, draft);  // 保存到系统相册
            }
            emitter.onNext("");
        } catch (Exception e) {
            e.printStackTrace();
            // Appending "" makes a null message the text "null", which is non-empty, so
            // onSaveDraftFinished still treats it as a failure.
            emitter.onNext(e.getMessage() + "");
        }
    }

    /**
     * An empty reason means success and closes the whole publish flow; otherwise the failure text
     * is shown and the user stays on the screen.
     */
    private void onSaveDraftFinished(Dialog dialog, String errorReason) {
        dialog.dismiss();
        if (TextUtils.isEmpty(errorReason)) {
            ToastUtil.showShort(VideoPublishActivity.this, R.string.save_draft_success);
            finishPublish();
        } else {
            ToastUtil.showLong(VideoPublishActivity.this, getString(R.string.save_draft_failed) + errorReason);
        }
    }

    /**
     * With nothing pending, or the same path already in the draft, nothing changes. Otherwise the
     * old cover file is deleted and the draft points at the new one; for example old a.jpeg and
     * pending b.jpeg leave only b.jpeg.
     */
    private void updateCoverPath() {
        if (TextUtils.isEmpty(coverPath) || coverPath.equals(draft.getCoverPath())) {
            return;
        }
        FileUtils.deleteFile(draft.getCoverPath());
        draft.setCoverPath(coverPath);
    }

    /**
     * Checks and copies the fields like publish, but with no status check and no background save.
     * init_lesson waits for the upload result; every other type is handed to PublishManager and
     * the screen closes at once.
     */
    private void uploadVideo() {
        if (!validateTitle()) {
            return;
        }
        if (!validateDesc()) {
            return;
        }

        if (!TextUtils.isEmpty(draft.getEntityType())
                && (draft.getEntityType().equals("init_lesson")
                || draft.getEntityType().equals("lesson"))) {
            if (!validateTags()) {
                return;
            }
        }
        draft.setTitle(getTitleEditText());
        draft.setDesc(getDescText());
        draft.setCopyrightType(getCopyrightType());

        if (checkBox.isChecked()) { // 自动保存至本地相册
            draft.setSaveToAlbum(true);
        }

        updateCoverPath();
        DraftManager.prepareDraft(draft);
        if (!TextUtils.isEmpty(draft.getEntityType()) && draft.getEntityType().equals("init_lesson")) {
            showLoading();
            // The listener is set on the shared UploadManager before upload starts, so the
            // callbacks come back to this screen.
            UploadManager.getInstance().setUploadListener(new UploadManager.UploadListener() {

                @Override
                public void onUploadSuccess(DraftRecord draft) {
                    showContent();

                    //成功返回
                    app.rxbus.RxBus.getInstance().postWithKey(8000, draft);

                    // On success this screen and the capture screens close; on failure the user
                    // stays and can try again.
                    finish();
                    UgcVideoCaptureActivity.finishAll();
                }

                @Override
                public void onUploadFailed(DraftRecord draft) {
                    showContent();

                    ToastUtil.showShort(VideoPublishActivity.this, R.string.failed_upload_video);
                }

            });
            UploadManager.getInstance().upload(draft);
        } else {
            // The hand-off does not wait for the upload, so the screen and the capture flow close
            // right away.
            PublishManager.getInstance().publish(draft);// 上传
            app.rxbus.RxBus.getInstance().postKey(6002);
            finishPublish();
            UgcReporter.reportPublish();
        }
    }

    /**
     * Only the stored value 1 counts as permission to upload on mobile data.
     */
    private boolean isUploadWhenNoWifiPref() {
        int uploadConfig = SpHelper.getInstance().getIntForKey(AppPreference.UPLOAD_WHEN_NO_WIFI);
        return uploadConfig == 1;
    }

    /**
     * Continuing calls uploadVideo, which checks the fields again before uploading.
     */
    private void showNoWifiUploadDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(VideoPublishActivity.this);
        dialog.setCancelOutside(false);
        dialog.setMessage(R.string.upload_nowifi_tip);
        dialog.setButtons(R.string.cancel, R.string.continue_publish);
        dialog.setListener(new ConfirmDialog.OnButtonClickListener() {

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                uploadVideo();
            }
        });
        dialog.show();
    }

    /**
     * Opens the tag fragment inside ContainerActivity; the chosen tag comes back under
     * "LESSON_TAG" with REQUEST_TAG.
     */
    private void startTagPicker() {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", "com.baidu.eureka.page.publish.LessonTagFragment");
        Bundle bundle = new Bundle();
        bundle.putSerializable("LESSON_TYPE", 1);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_TAG);
    }

    /**
     * Looks up the main activity by name and opens it on tab 3, sub tab 0. If the class is not
     * found the publish flow is still finished.
     */
    private void goToMainPage() {
        Class<?> clazz;
        try {
            clazz = Class.forName("com.baidu.kc.page.MainActivity");
            Intent intent = new Intent(VideoPublishActivity.this, clazz);
            intent.putExtra("keyTabType", 3);
            intent.putExtra("keyTabSubType", 0);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        finishPublish();
    }

    /**
     * Marks UGC drafts as published, then closes this screen, all capture screens and the clip and
     * preview screens on the stack.
     */
    private void finishPublish() {
        if (draft.isUgcDraft()) {
            AppContext.setPublished(true);
        }

        finish();
        UgcVideoCaptureActivity.finishAll();
        finishCaptureActivities();
    }

    /**
     * Walks the activity stack and finishes the local video, clip, capture and preview screens.
     */
    private void finishCaptureActivities() {
        for (Activity activity : ActivityStack2.getInstance().getActivities()) {
            if (activity instanceof LocalVideoActivity
                    || activity instanceof VideoClipNewActivity
                    || activity instanceof UgcVideoCaptureActivity
                    || activity instanceof PublishVideoPreviewActivity) {
                activity.finish();
            }
        }
    }

    private void loadCover() {
        // A draft without a cover gets one generated from the first frame. A stored cover is
        // loaded directly and is not put into coverPath.
        if (TextUtils.isEmpty(draft.getCoverPath())) {
            generateCoverFromVideo();
        } else {
            ImageLoaderHelper.Companion.getInstance().loadImage(this, null, draft.getCoverPath(), coverImage, -1, getResources().getDimensionPixelSize(R.dimen.publish_cover_radius));
        }
    }

    /**
     * Grabs the frame at time 0 on an io thread and saves it as a timestamped JPEG in the draft
     * cover folder. The path is passed to the main thread through a one-element array, because the
     * inner class can only capture effectively final locals.
     */
    private void generateCoverFromVideo() {
        final String[] generatedPath = new String[1];
        Observable.just(draft.getVideoPath()).subscribeOn(Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    public Bitmap apply(String path) {
                        Bitmap media = videoHelper.getFrame(0L, 0, 0);

                        File targetDir = DraftManager.getCoverDir();
                        if (targetDir != null) {
                            File coverFile = new File(targetDir, "default_" + System.currentTimeMillis() + ".jpeg");
                            // The generated path is kept here; showCover assigns it to coverPath on
                            // the main thread only if no cover was picked meanwhile.
                            generatedPath[0] = coverFile.getAbsolutePath();
                            // The bitmap is returned only after it has been written, so showCover
                            // never points coverPath at a missing file.
                            CoverFileUtils.saveBitmap(media, coverFile);
                            return media;
                        } else {
                            ToastUtil.showShort(VideoPublishActivity.this, R.string.cannot_use_sdcard);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Bitmap>() {
                    @Override public void onNext(Bitmap t) {
                        showCover(t);
                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override public void onComplete() {
                    }

                    private void showCover(Bitmap bitmap) {
                        // When a cover was picked while the frame was being taken, coverPath is
                        // already set and the generated file is not used.
                        if (bitmap != null && TextUtils.isEmpty(coverPath)) {
                            coverPath = generatedPath[0];
                            ImageLoaderHelper.Companion.getInstance().loadImage(VideoPublishActivity.this, null,
                                    coverPath, coverImage, -1, getResources().getDimensionPixelSize(R.dimen.publish_cover_radius));
                        }
                    }
                });
    }

    /**
     * Only RESULT_OK with data is handled; cancelled pickers change nothing.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_COVER && data != null) {
                // Takes the new cover path and percent, shows the image and marks the screen as
                // changed. The file is committed only when saving or uploading.
                coverPath = data.getStringExtra("selected_cover");
                float startPercent = data.getFloatExtra("initial_percent", 0);
                draft.setCoverPercent(startPercent);
                ImageLoaderHelper.Companion.getInstance().loadImage(this, null,
                        coverPath, coverImage, -1, getResources().getDimensionPixelSize(R.dimen.publish_cover_radius));
                hasChanges = true;
            } else if (requestCode == REQUEST_WORD && data != null) {
                WordItem lemma = (WordItem) data.getSerializableExtra("WORD_ITEM");
                if (lemma != null) {
                    // Word items count as duplicates when their lemma ids match, so the same entry
                    // cannot be added twice.
                    if (CaptureUtils.containsLemma(lemma.getLemmaId(), draft.getWordItems())) {
                        ToastUtil.showShort(VideoPublishActivity.this, R.string.lemma_already_added);
                    } else {
                        hasChanges = true;
                        draft.addWordItem(lemma);
                        refreshWordList(draft.getWordItems());
                    }
                }
            } else if (requestCode == REQUEST_TAG && data != null) {
                LessonContentTag tagItem = (LessonContentTag) data.getSerializableExtra("LESSON_TAG");
                if (tagItem != null && !TextUtils.isEmpty(tagItem.name)) {
                    // Tag duplicates are found by name only, using containsTag.
                    if (containsTag(draft.getTags(), tagItem)) {
                        ToastUtil.showShort(VideoPublishActivity.this, R.string.tag_already_added);
                        return;
                    }
                    hasChanges = true;
                    addTag(tagItem);
                }
            }
        }
    }

    /**
     * Returns false for a null list; two tags count as the same when their names are equal.
     */
    private boolean containsTag(List<LessonContentTag> tagList, LessonContentTag tagItem) {
        if (tagList == null) {
            return false;
        }
        for (LessonContentTag tag : tagList) {
            // 标签名称相同则认为标签相同
            if (tag.name.equals(tagItem.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackClick(View view) {
        // Unsaved edits get a confirmation dialog; without changes the screen goes back at once.
        if (hasChanges) {
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle(R.string.publish_info_will_lost)
                    .setButtons(R.string.cancel, R.string.common_confirm)
                    .setListener(new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            // Calls the base back handling from inside the listener; calling
                            // onBackClick instead would open the dialog again.
                            VideoPublishActivity.super.onBackClick(view);
                        }
                    })
                    .show();
        } else {
            super.onBackClick(view);
        }
    }

    /**
     * Closes the keyboard for both fields, since either one may hold focus.
     */
    private void hideKeyboardsInternal() {
        KeyboardUtils.hideKeyboard(descEdit, this);
        KeyboardUtils.hideKeyboard(titleEdit, this);
    }

    /**
     * Focuses the field with the cursor at the end, opens the keyboard and registers a listener
     * that closes it again after the user dismisses it.
     */
    private void focusDescEditInternal() {
        descEdit.requestFocus();
        descEdit.setCursorVisible(true);
        descEdit.setSelection(descEdit.getText().length());
        KeyboardUtils.showKeyboard(descEdit, this);
        addKeyboardListener();
    }

    private void focusTitleEditInternal() {
        titleEdit.requestFocus();
        titleEdit.setCursorVisible(true);
        titleEdit.setSelection(titleEdit.getText().length());
        KeyboardUtils.showKeyboard(titleEdit, this);
        addKeyboardListener();
    }

    /**
     * Trimmed text is what validation checks and what is stored in the draft.
     */
    private String getDescText() {
        return descEdit.getText().toString().trim();
    }

    private String getTitleEditText() {
        return titleEdit.getText().toString().trim();
    }

    /**
     * Empty or short titles fail first. Weighted 61 gives ceil(30.5) = 31, which is above 30 and
     * too long; weighted 60 gives 30 and passes.
     */
    private boolean validateTitle() {
        String title = getTitleEditText();
        int length = (int) Math.ceil(TextLengthUtils.getWeightedLength(title) / 2f);
        if (TextUtils.isEmpty(title) || length < MIN_TITLE_LENGTH) {
            ToastUtil.showCenter(VideoPublishActivity.this, String.format(getString(R.string.publish_title_too_short), MIN_TITLE_LENGTH));
            return false;
        } else if (!TextUtils.isEmpty(title) && length > MAX_TITLE_LENGTH) {
            ToastUtil.showCenter(VideoPublishActivity.this, String.format(getString(R.string.publish_title_too_long), MAX_TITLE_LENGTH));
            return false;
        }
        return true;
    }

    /**
     * Only an over-long description fails: weighted 201 gives 101, above 100.
     */
    private boolean validateDesc() {
        String desc = getDescText();
        int length = (int) Math.ceil(TextLengthUtils.getWeightedLength(desc) / 2f);
        if (!TextUtils.isEmpty(desc) && length > MAX_DESC_LENGTH) {
            ToastUtil.showCenter(VideoPublishActivity.this, String.format(getString(R.string.publish_desc_too_long), MAX_DESC_LENGTH));
            return false;
        }
        return true;
    }

    /**
     * Requires at least one tag; callers use it only for lesson and init_lesson drafts.
     */
    private boolean validateTags() {
        if (draft != null && draft.getTags() != null && draft.getTags().size() != 0) {
            return true;
        }
        ToastUtil.showCenter(VideoPublishActivity.this, getString(R.string.publish_no_tag));
        return false;
    }

    /**
     * Returns 1 for original, 2 for copy, and 1 when nothing is checked.
     */
    private int getCopyrightType() {
        int copyrightType = 1;
        if (copyrightRadioGroup.getCheckedRadioButtonId() == R.id.original) {
            copyrightType = 1;
        } else if (copyrightRadioGroup.getCheckedRadioButtonId() == R.id.copy) {
            copyrightType = 2;
        }
        return copyrightType;
    }

    /**
     * Counts untrimmed text, so leading or trailing spaces count here but not in validateTitle.
     */
    private void refreshTitleCount() {
        String title = titleEdit.getText().toString();
        int titleCount = (int) Math.ceil(TextLengthUtils.getWeightedLength(title) / 2f);
        titleCountText.setText(String.valueOf(titleCount));
        if (titleCount >= MAX_TITLE_WIDTH) {
            titleCountText.setTextColor(getResources().getColor(R.color.orange));
        } else {
            titleCountText.setTextColor(getResources().getColor(R.color.current_text_count));
        }
    }

    /**
     * Same halved and rounded count as the title, turning orange at 100.
     */
    private void refreshDescCount() {
        String desc = descEdit.getText().toString();
        int descCount = (int) Math.ceil(TextLengthUtils.getWeightedLength(desc) / 2f);
        descCountText.setText(String.valueOf(descCount));
        if (descCount >= MAX_DESC_WIDTH) {
            descCountText.setTextColor(getResources().getColor(R.color.orange));
        } else {
            descCountText.setTextColor(getResources().getColor(R.color.current_text_count));
        }
    }

    public String getPage() {
        return "publish";
    }

    // 文本变化监听
    public TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Every edit marks the screen as changed and refreshes the counter.
        @Override
        public void afterTextChanged(Editable s) {
            hasChanges = true;
            refreshTitleCount();
        }
    };
    // 文本变化监听
    public TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Every edit marks the screen as changed and refreshes the counter.
        @Override
        public void afterTextChanged(Editable s) {
            hasChanges = true;
            refreshDescCount();
        }
    };

    /**
     * While the description can scroll, the parent is told not to intercept, so the field scrolls
     * itself; on ACTION_UP the parent gets interception back. Returning false lets the EditText
     * handle the event as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.edit_desc) {
            if (canScrollText(descEdit)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * The scroll range is the text layout height minus the visible content height. With a layout
     * of 600px, a view of 300px and paddings of 40px, the content is 260px and the range 340px.
     */
    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        float value = editText.getCompoundPaddingTop() + editText.getCompoundPaddingBottom();
        float currentContentHeight = editText.getHeight() - value;
        int scrollRange = editText.getLayout().getHeight() - (int) currentContentHeight;
        // Text that exactly fits gives range 0. Shorter text gives a negative range, where scrollY
        // 0 fails both tests below and the result is also false.
        if (scrollRange == 0) return false;
        // For a positive range this is true at any scroll position except scrollY 0 with a range
        // of 1, so the field keeps the gesture.
        return ((scrollY > 0) || (scrollY < scrollRange - 1));
    }

    /**
     * Treats the keyboard as open when the root's bottom lies more than 100dp below the visible
     * frame; at density 3 that is more than 300px.
     */
    private boolean isKeyboardVisible(final View rootView) {
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > 100 * metrics.density;
    }

    /**
     * Each call registers a new listener. Each listener waits for the keyboard to open, then on
     * the first layout after it closes removes itself and hides both keyboards.
     */
    private void addKeyboardListener() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyboardVisible(rootView)) {
                    pendingScroll = true;
                } else if (pendingScroll) {
                    pendingScroll = false;
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    hideKeyboardsInternal();
                }
            }
        });
    }

    /**
     * Only these five question statuses allow the reset data to be used; any other status finishes
     * the screen in applyVideoReset.
     */
    private boolean isUploadableStatus(int status) {
        return status == 4
                || status == 7
                || status == 1
                || status == 5
                || status == 0;
    }
}
