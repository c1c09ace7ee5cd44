/*
 * Shows the stored Log1Model records newest first, with a summary of the record count, total
 * amount, average gap in days and amount per day. reloadData is the refresh path: it queries
 * LitePal by id descending, hands the list to the adapter and recomputes the summary, and it runs
 * from initView, from onResume and after each deletion. A long press on a row opens a confirmation
 * dialog whose 是 action deletes that row by id and reloads. updateStats works from the cached
 * records, while updateAverages runs its own query sorted by date.
 */
package com.valsavex.vjaoisfqerq.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.adapter.NoteSliderAdapter;
import com.valsavex.vjaoisfqerq.ad.AdFragment;
import com.valsavex.vjaoisfqerq.entity.Log1Model;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

public class ArticleFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    
    @BindView(R.id.zbs)
    TextView totalCount;
    
    @BindView(R.id.pjts)
    TextView avgDays;
    
    @BindView(R.id.zhf)
    TextView totalAmount;
    
    @BindView(R.id.mtje)
    TextView avgAmount;
    
    @BindView(R.id.rv)
    RecyclerView rv;
    
    private NoteSliderAdapter adapter;
    /**
     * Last list loaded by reloadData. updateStats reads it, so it must be refreshed before the
     * stats are recomputed.
     */
    private List<Log1Model> records;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        
        // 设置RecyclerView
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NoteSliderAdapter();
        rv.setAdapter(adapter);
        
        // 设置长按删除
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> onItemLongClick(quickAdapter, view, position));
        
        // 设置空布局
        adapter.setEmptyView(R.layout.empty_view);
        
        // Runs after the adapter exists, because reloadData calls adapter.setList.
        reloadData();
    }

    private boolean onItemLongClick(BaseQuickAdapter quickAdapter, View v, int position) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(activity);
        dialog.setMessage("是否删除这该条记录吗？");
        dialog.addAction("否", (dialog1, i) -> dialog1.dismiss());
        // Only this action deletes. position is captured when the dialog opens.
        dialog.addAction(0, "是", 2, (dialog1, i) -> deleteRecord(position, dialog1, i));
        dialog.show();
        // Returning true consumes the long press.
        return true;
    }

    private void deleteRecord(int position, QMUIDialog dialog, int index) {
        // Reads the item before removeAt, because afterwards this position points at a different
        // row or none.
        LitePal.delete(Log1Model.class, adapter.getItem(position).getId());
        adapter.removeAt(position);
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // Re-queries the table so the list and all four stats reflect the deletion.
        reloadData();
    }

    private void reloadData() {
        records = LitePal.order("id desc").find(Log1Model.class);
        adapter.setList(records);
        updateStats();
    }

    private void updateStats() {
        // With no rows, all four labels show 0 and updateAverages is skipped.
        if (records == null || records.isEmpty()) {
            totalCount.setText("0");
            totalAmount.setText("0");
            avgDays.setText("0");
            avgAmount.setText("0");
            return;
        }

        // 更新总数
        int count = records.size();
        totalCount.setText(String.valueOf(count));

        // 更新总金额
        double total = 0;
        for (Log1Model model : records) {
            String price = model.getJg();
            // Blank amounts add nothing. Text such as abc throws NumberFormatException, which is
            // printed and the record skipped. For example, 12.5, empty and abc total 12.50.
            if (price != null && !price.isEmpty()) {
                try {
                    total += Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Locale.CHINA fixes the dot as the decimal separator whatever the device locale is.
        totalAmount.setText(String.format(Locale.CHINA, "%.2f", total));

        // 计算平均值
        updateAverages(total);
    }

    private void updateAverages(double total) {
        // Re-queried in date order so that index 0 and the last index hold the earliest and latest
        // dates. The records field is ordered by id instead.
        List<Log1Model> allRecords = LitePal.order("date asc").find(Log1Model.class);
        // A single record has no interval, so both averages show 0.
        if (allRecords.size() < 2) {
            avgDays.setText("0");
            avgAmount.setText("0");
            return;
        }

        Date firstDate = allRecords.get(0).getDate();
        Date lastDate = allRecords.get(allRecords.size() - 1).getDate();
        
        // A missing date at either end also gives 0 for both averages.
        if (firstDate == null || lastDate == null) {
            avgDays.setText("0");
            avgAmount.setText("0");
            return;
        }

        long daysDiff = lastDate.getTime() - firstDate.getTime();
        daysDiff = TimeUnit.DAYS.convert(daysDiff, TimeUnit.MILLISECONDS);
        // Clamped to 1 so records within one day don't divide by zero. For example, a span of 10
        // hours truncates to 0 and becomes 1.
        daysDiff = daysDiff < 1 ? 1 : daysDiff;

        // 计算平均间隔天数
        double avgInterval = (double) daysDiff / (allRecords.size() - 1);
        avgDays.setText(String.format(Locale.CHINA, "%.1f", avgInterval));

        // 计算平均金额
        double avg = total / daysDiff;
        avgAmount.setText(String.format(Locale.CHINA, "%.2f", avg));
    }

    @Override
    protected void onLazyLoad() {
        flFeed.post(() -> {
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads so rows changed while the fragment was paused show up in the list and the stats.
        reloadData();  // 页面恢复时刷新数据
    }

}
