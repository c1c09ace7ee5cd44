/*
 * Lists DataModel entries as image cards for the quick adapter. It also implements the load-more
 * module interface so callers can attach paging to it.
 */
package com.valsavex.vjaoisfqerq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.entity.DataModel;

/**
 * Shows data.img in R.id.img through Glide and data.title in R.id.title.
 */
public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> implements LoadMoreModule {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel data) {
        ImageView imageView = holder.findView(R.id.img);
        // The placeholder is shown while Glide loads the image, and it stays in place if the load
        // gives nothing.
        Glide.with(getContext()).load(data.img)
                .placeholder(R.mipmap.ic_empty).into(imageView);
        holder.setText(R.id.title, data.title);
    }

}
