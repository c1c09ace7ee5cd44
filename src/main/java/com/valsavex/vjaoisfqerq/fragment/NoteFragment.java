/*
 * Shows the stored Log1Model records in a list, highest id first, with a count line, and routes
 * most taps through showAd() before acting. Add, calendar, note and search taps only record what
 * to do in pendingAdd, pendingNavigation, pendingEditLog and searchKeyword, then call showAd().
 * Each time onFragmentShown runs, it posts handlePendingAction to the list, which performs at most
 * one recorded action and clears all three markers. A long press asks for confirmation, then
 * deletes the record from LitePal and from the adapter, and onResume reloads the list from the
 * database.
 */
package com.valsavex.vjaoisfqerq.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.adapter.NoteAdapter;
import com.valsavex.vjaoisfqerq.activity.CalenderActivity;
import com.valsavex.vjaoisfqerq.activity.NoteEditActivity;
import com.valsavex.vjaoisfqerq.activity.SearchNoteActivity;
import com.valsavex.vjaoisfqerq.ad.AdFragment;
import com.valsavex.vjaoisfqerq.entity.Log1Model;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.litepal.LitePal;

public class NoteFragment extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.qib_add)
    ImageView qibAdd;
    @BindView(R.id.sz)
    TextView sz;
    @BindView(R.id.qib_rl)
    ImageView qibRl;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private NoteAdapter adapter;
    private List<Log1Model> notes;
    /**
     * Trimmed text from the search dialog, read only when pendingNavigation is 2.
     */
    private String searchKeyword;
    /**
     * -1 means no pending add; onAddClick sets 1, which handlePendingAction turns into opening
     * NoteEditActivity with no record.
     */
    private int pendingAdd = -1;
    /**
     * Record picked by a tap, opened for editing by handlePendingAction unless an add or a
     * navigation is also pending.
     */
    private Log1Model pendingEditLog = null;
    /**
     * -1 means none; 1 opens the calendar screen and 2 opens search with searchKeyword.
     */
    private int pendingNavigation = -1;

    @Override
    protected int getLayoutId() { return R.layout.fragment_note; }

    @Override
    protected void initView() {
        qibAdd.setOnClickListener(view -> onAddClick(view));
        qibRl.setOnClickListener(view -> onCalendarClick(view));
        qibSearch.setOnClickListener(view -> onSearchClick(view));
        list1.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NoteAdapter();
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onNoteClick(baseQuickAdapter, view, i));
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, i) -> onNoteLongClick(baseQuickAdapter, view, i));
        // The adapter shows this layout whenever the list is empty, e.g. before any record is
        // saved.
        adapter.setEmptyView(R.layout.empty_view);
        refreshList();
    }

    private void onAddClick(View view) {
        pendingAdd = 1;
        showAd();
    }

    private void onCalendarClick(View view) {
        pendingNavigation = 1;
        showAd();
    }

    private void onSearchClick(View view) {
        showSearchDialog();
    }

    /**
     * Captures the record itself rather than its position, so the edit still targets it if the
     * list reloads before the pending action runs.
     */
    private void onNoteClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        pendingEditLog = adapter.getItem(i);
        showAd();
    }

    private boolean onNoteLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setMessage("是否删除这该条记录吗？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        // Confirming runs deleteNote with the long-pressed position i captured by this lambda.
        builder.addAction(0, "是", 2, (dialog, index) -> deleteNote(i, dialog, index));
        builder.show();
        // Returning true marks the long press as handled so it is not also treated as a plain
        // click.
        return true;
    }

    private void deleteNote(int i, QMUIDialog dialog, int index) {
        // The database row goes first because its id is read from the adapter, which no longer
        // holds the record after removeAt.
        LitePal.delete(Log1Model.class, adapter.getItem(i).getId());
        adapter.removeAt(i);
        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // Reloads from the database so the list and the count text match what remains after the
        // delete.
        refreshList();
    }

    @Override
    protected void onFragmentShown() {
        super.onFragmentShown();
        // Posting defers the pending action until the list's queued work runs, after this callback
        // returns.
        list1.post(this::handlePendingAction);
    }

    // 执行之前记下的待处理操作并重置
    private void handlePendingAction() {
        // Only one action runs, in this order of precedence: add, then calendar or search, then
        // edit; e.g. with pendingAdd 1 and pendingEditLog set, only the empty editor opens and the
        // edit request is dropped by the reset below.
        if (pendingAdd == 1) {
            NoteEditActivity.start(activity, null);
        } else if (pendingNavigation != -1) {
            // Values other than 1 and 2 open nothing but are still cleared below.
            switch (pendingNavigation) {
                case 1:
                    startActivity(new Intent(activity, CalenderActivity.class));
                    break;
                case 2:
                    SearchNoteActivity.start(activity, searchKeyword);
                    break;
            }
        } else if (pendingEditLog != null) {
            NoteEditActivity.start(activity, pendingEditLog);
        }
        // Clearing all markers keeps a later show from repeating an action.
        pendingEditLog = null;
        pendingAdd = -1;
        pendingNavigation = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up records added or changed while another screen was on top.
        refreshList();
    }

    private void refreshList() {
        // Fetches every row, highest id first, so the most recently inserted records lead the
        // list.
        notes = LitePal.order("id desc").find(Log1Model.class);
        adapter.setList(notes);
        if (sz != null) {
            // The count is the number of loaded rows, e.g. 3 rows gives a text with 3; a null
            // result counts as 0.
            int n = notes == null ? 0 : notes.size();
            sz.setText("共喝了" + n + "杯咖啡");
        }
    }

    private void showSearchDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("请输入搜索的咖啡名称");
        builder.setPlaceholder("例如：拿铁咖啡");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("搜索", (dialog, index) -> onSearchConfirm(builder, dialog, index));
        builder.create().show();
    }

    private void onSearchConfirm(final QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int index) {
        // Surrounding spaces are dropped, so "  latte " becomes "latte" and input of only spaces
        // counts as empty.
        searchKeyword = builder.getEditText().getText().toString().trim();
        if (searchKeyword.isEmpty()) {
            showTip("请输入搜索内容");
        } else {
            pendingNavigation = 2;
            showAd();
        }
        // The dialog closes in both branches, so after an empty search the user has to open it
        // again.
        dialog.dismiss();
    }
}
