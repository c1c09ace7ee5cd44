/*
 * Shows a list of categories from CheckTypeModel.getDrinkTypes and a second list of DataModel
 * items for the chosen category. Choosing a category stores its type in currentType, then loads
 * the items from DataLoader on a background thread and posts the new list to the UI thread.
 * Tapping an item stores it in selectedData and calls showAd. openPreview, posted from onLazyLoad,
 * then passes that item's content on and clears selectedData.
 */
package com.valsavex.vjaoisfqerq.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.adapter.CheckTypeAdapter;
import com.valsavex.vjaoisfqerq.adapter.ImageAdapter;
import com.valsavex.vjaoisfqerq.ad.AdFragment;
import com.valsavex.vjaoisfqerq.util.DataLoader;
import com.valsavex.vjaoisfqerq.entity.CheckTypeModel;
import com.valsavex.vjaoisfqerq.entity.DataModel;

import e.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.checkList)
    RecyclerView checkList;
    /**
     * Category loaded first. onCheckTypeClick replaces it with the type of the tapped item.
     */
    private String currentType = "喜茶";

    private CheckTypeAdapter checkTypeAdapter;
    private ImageAdapter imageAdapter;
    private List<DataModel> dataList = new ArrayList<>();
    /**
     * Set by onImageClick and cleared by openPreview, so each tap is previewed at most once.
     */
    private DataModel selectedData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        
        // 设置类型列表
        checkList.setLayoutManager(new LinearLayoutManager(context));
        checkTypeAdapter = new CheckTypeAdapter(CheckTypeModel.getDrinkTypes());
        checkList.setAdapter(checkTypeAdapter);
        checkTypeAdapter.setOnItemClickListener((quickAdapter, view, position) -> onCheckTypeClick(quickAdapter, view, position));
        
        // 设置图片列表
        rv.setLayoutManager(new LinearLayoutManager(activity));
        imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((quickAdapter, view, position) -> onImageClick(quickAdapter, view, position));
        
        // 加载默认类型的数据
        loadDataAsync();
    }

    private void onCheckTypeClick(BaseQuickAdapter quickAdapter, View view, int position) {
        checkTypeAdapter.setCheckedPosition(position);
        currentType = checkTypeAdapter.getItem(position).type;
        loadDataAsync();
    }

    private void onImageClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedData = imageAdapter.getItem(position);
        showAd();
    }

    /**
     * synchronized on the fragment, so loads started by quick taps run one after another, each
     * reading currentType when it starts.
     */
    private synchronized void loadData() {
        dataList = DataLoader.getByType(currentType);
        // Adapter changes must happen on the main thread, so the list is handed over with
        // runOnUiThread.
        activity.runOnUiThread(this::updateImageList);
    }

    private void updateImageList() {
        imageAdapter.setList(dataList);
    }

    private void loadDataAsync() {
        // Creates a new pool on each call. shutdown lets the submitted task finish and then ends
        // the pool's threads.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        executor.submit(this::loadData);
        // 任务执行完后释放线程
        executor.shutdown();
    }

    private void openPreview() {
        // Does nothing when no item was tapped, for example on a lazy load with no earlier tap.
        if (selectedData != null) {
            // 打开图片预览
            a imageWatcher = a.m();
            imageWatcher.K(activity);
            imageWatcher.L(selectedData.content);
            imageWatcher.M(true);
            imageWatcher.N(true);
            imageWatcher.O();
        }
        
        // 清除临时数据
        selectedData = null;
    }

    @Override
    protected void onLazyLoad() {
        rv.post(this::openPreview);
    }

}
