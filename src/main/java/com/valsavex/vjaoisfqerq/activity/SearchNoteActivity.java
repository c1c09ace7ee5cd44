/*
 * Lists stored coffee records, newest id first, filtered by a keyword from the intent that may
 * match anywhere in the title. A tapped record opens in NoteEditActivity for editing. loadNotes
 * runs once in initView and again on each resume after a record has been opened, so changes made
 * there show in the list.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.ad.AdActivity;
import com.valsavex.vjaoisfqerq.adapter.NoteAdapter;
import com.valsavex.vjaoisfqerq.entity.Log1Model;

import java.util.List;

import org.litepal.LitePal;

public class SearchNoteActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private NoteAdapter adapter;
    private String keyword; 
    private List<Log1Model> results; 
    /**
     * Stays null until the first tap and is never cleared, so from then on every onResume reloads
     * the list.
     */
    private Log1Model selectedLog = null; 


    private void onBackClicked(View v) {
        finish();
    }

 
    /**
     * The tapped position indexes the current results list held by the adapter field.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        selectedLog = this.adapter.getItem(position);
        // 跳转到编辑页面 (模式判断将在 NoteEditActivity 中进行)
        NoteEditActivity.start(mActivity, selectedLog);
    }

    private void loadNotes() {
        // 根据标题进行模糊搜索，无关键词时加载全部记录
        if (keyword == null || keyword.isEmpty()) {
            // An empty or missing keyword loads every record. Ordering by id desc puts the most
            // recent insert first.
            results = LitePal.order("id desc").find(Log1Model.class);
        } else {
            // 使用LitePal的模糊搜索功能 - 在标题中搜索关键词
            results = LitePal.where("title like ?", "%" + keyword + "%")
                    .order("id desc")
                    .find(Log1Model.class);
            
            // 如果搜索结果为空，显示提示信息
            if (results == null || results.isEmpty()) {
                // The toast appears only when a non-empty keyword has no matches; the list then
                // shows its empty view.
                Toast.makeText(mContext, "未找到包含 \"" + keyword + "\" 的记录", Toast.LENGTH_SHORT).show();
            }
        }
        
        // 更新适配器数据并刷新列表显示
        adapter.setList(results);
        
        // 更新标题显示搜索结果数量
        if (results != null && !TextUtils.isEmpty(keyword)) {
            // For example, a keyword "latte" with 3 matches gives a title ending in (3). Without a
            // keyword, the title set in initView stays.
            topBar.setTitle("搜索 \"" + keyword + "\" 的结果 (" + results.size() + ")");
        }
    }

    /**
     * The keyword travels under the "title" extra; null or empty means every record is shown.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchNoteActivity.class);
        intent.putExtra("title", keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // 设置左侧箭头作为返回按钮
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        
        keyword = getIntent().getStringExtra("title");
        if (keyword != null && !keyword.isEmpty()) {
            topBar.setTitle("搜索 \"" + keyword + "\" 的结果");
        } else {
            topBar.setTitle("搜索结果");
        }

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NoteAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
        // 设置空数据布局
        adapter.setEmptyView(R.layout.empty_layout);

        loadNotes();
    }

    /**
     * After a result was opened, the list is loaded again, so an edit or a deletion shows here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (selectedLog != null) {
            loadNotes();
        }
    }
}
