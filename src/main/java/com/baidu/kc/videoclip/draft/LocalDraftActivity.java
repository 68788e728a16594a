/*
 * Lists locally saved video drafts and lets the user select and delete them. loadDrafts queries
 * drafts on an IO thread, and showDrafts refills the shared drafts list on the main thread. The
 * right title text toggles behaviour: the first tap sets editMode and makes every item editable,
 * and the next tap collects the selected ids and opens a ConfirmDialog. Its DeleteConfirmListener
 * calls back into exitEditMode and deleteDrafts. LeftClickListener leaves edit mode without
 * deleting.
 */
package com.baidu.kc.videoclip.draft;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.kc.framework.base.BaseTitleActivity;
import app.rxbus.RxBus;
import app.rxbus.Subscribe;
import com.baidu.kc.tools.dialog.ConfirmDialog;
import com.baidu.kc.videoclip.ResourceIds.ColorIds;
import com.baidu.kc.videoclip.ResourceIds.DrawableIds;
import com.baidu.kc.videoclip.ResourceIds.LayoutIds;
import com.baidu.kc.videoclip.ResourceIds.StringIds;
import com.baidu.kc.videoclip.ResourceIds.ViewIds;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;
import app.storage.StatusBarUtil;
import app.util.device.IoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LocalDraftActivity extends BaseTitleActivity {
    public TextView leftButton;
    public List<DraftItem> drafts = new ArrayList<>();
    public VSRecyclerView recyclerView;
    public VSRecyclerAdapter<DraftItem> adapter;
    public boolean editMode = false;
    /**
     * Built at construction; the listener only keeps the reference and reads drafts, adapter and
     * editMode when clicked, so those are ready by then.
     */
    public View.OnClickListener leftClickListener = new LeftClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets videoPublish receive bus events; onDestroy unregisters so the bus no longer holds
        // this activity.
        RxBus.getInstance().register(this);
        setContentView(LayoutIds.activity_local_draft);
        getTitleBarView().setBackgroundColor(getResources().getColor(ColorIds.theme_color));
        StatusBarUtil.setTranslucentForImageView(this, 0, getTitleBarView());
        // Order matters: initTitle and init use leftButton and recyclerView found here, and
        // loadDrafts needs the adapter that init creates.
        initViews();
        initTitle();
        init();
        loadDrafts();
    }

    public String getPage() {
        return "draft";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, LocalDraftActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        recyclerView = findViewById(ViewIds.recyclerView);
        leftButton = findViewById(ViewIds.text_btn_left);
        leftButton.setOnClickListener(leftClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.refresh(this);
    }

    private void initTitle() {
        setTitle(StringIds.draft_box);
        setRightTextRes(StringIds.select);
        // This label stays fixed; enterEditMode and exitEditMode only change the button's
        // visibility.
        leftButton.setText(StringIds.cancel);
    }

    private void init() {
        // Paging and pull-to-refresh are off, so the list changes only through loadDrafts.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Drawable drawable = getResources().getDrawable(DrawableIds.search_word_divider);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerDecoration);
        adapter = new VSRecyclerAdapter<>();
        adapter.register(new DraftItemListener());
        recyclerView.setAdapter(adapter);
    }

    private void loadDrafts() {
        // The query runs on the RxJava IO scheduler, and showDrafts receives the result on the
        // Android main thread, where views may be touched.
        bindModel(
                Observable.create(
                        this::fetchDrafts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showDrafts));
    }
    /**
     * This builds a new list; showDrafts refills the shared drafts field on the main thread, so edit
     * mode, selection and the left button all act on the items shown. A query with no records emits
     * an empty list.
     */
    private void fetchDrafts(ObservableEmitter<List<DraftItem>> emitter) throws Throwable {
        List<DraftRecord> draftRecords = DraftManager.getInstance().queryDrafts(true);
        List<DraftItem> items = new ArrayList<>();
        for (DraftRecord record : draftRecords) {
            items.add(new DraftItem(record));
        }
        emitter.onNext(items);
    }

    private void showDrafts(List drafts) throws Throwable {
        // no drafts left: close the page
        if (drafts == null || drafts.size() == 0) {
            finish();
        }
        // Clearing and refilling keeps the same list object that the listeners and
        // collectSelectedIds read, instead of replacing the field.
        this.drafts.clear();
        this.drafts.addAll(drafts);
        adapter.replaceItems(this.drafts);
    }

    @Override
    public int getTitleBarLayout() {
        return LayoutIds.draft_box_title_bar;
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // The first tap enters edit mode; each tap while editMode is true tries to delete the
        // selection.
        if (!editMode) { // enter edit mode
            editMode = !editMode;
            enterEditMode();
        } else {
            // delete
            ArrayList<DraftRecord> selectedRecords = new ArrayList<>();
            String selectedIds = collectSelectedIds(selectedRecords);
            // With nothing selected, the tap does nothing and edit mode stays on.
            if (TextUtils.isEmpty(selectedIds)) {
                return;
            }
            // The dialog is handed to its own listener so either button can dismiss it.
            ConfirmDialog confirmDialog = new ConfirmDialog(LocalDraftActivity.this);
            confirmDialog.setTitle(StringIds.confirm_delete_drafts)
                    .setMessage(StringIds.cannot_restore_after_delete)
                    .setButtons(StringIds.cancel, StringIds.common_confirm)
                    .setListener(new DeleteConfirmListener(this, confirmDialog, selectedIds, selectedRecords))
                    .show();
        }
    }

    void exitEditMode() {
        setLeftVisible(true);
        // Only title bar state changes here; LeftClickListener resets each item's editing flag
        // itself.
        leftButton.setVisibility(View.GONE);
        setRightTextRes(StringIds.select);
    }

    private void enterEditMode() {
        setRightTextRes(StringIds.delete);
        setLeftVisible(false);
        leftButton.setVisibility(View.VISIBLE);
        // Selection is cleared on entry, so each edit session starts with nothing selected.
        for (DraftItem draft: drafts) {
            draft.setEditing(true);
            draft.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    // fills selectedRecords and returns the selected ids joined by commas
    private String collectSelectedIds(ArrayList<DraftRecord> selectedRecords) {
        StringBuilder ids = new StringBuilder();
        for (DraftItem draftItem: drafts) {
            if (draftItem.isSelected()) {
                selectedRecords.add(draftItem.getRecord());
                ids.append(draftItem.getId()).append(",");
            }
        }
        if (ids.length() > 0) {
            // Drops the trailing comma: selected ids 3 and 7 build "3,7," and return "3,7". With
            // no selection the builder stays empty and an empty string is returned.
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    void deleteDrafts(String selectedIds, ArrayList<DraftRecord> selectedRecords) {
        // An empty id string skips both the store delete and the file removal.
        if (!TextUtils.isEmpty(selectedIds)) {
            // Rows are removed from DraftManager by the joined ids first, then each record's video
            // and cover files are deleted. loadDrafts then queries again, and an empty result
            // reaches showDrafts.
            DraftManager.getInstance().delete(selectedIds);
            for (DraftRecord record : selectedRecords) {
                IoUtils.deleteFile(record.getVideoPath());
                IoUtils.deleteFile(record.getCoverPath());
            }
            loadDrafts();
        }
    }

    /**
     * Closes the page when RxBus delivers an event with this key to the instance registered in
     * onCreate.
     */
    @Subscribe(eventKey = 9000)
    public void videoPublish() {
        finish();
    }
}
