/*
 * Binds each Log1Model entry to a note row, showing its image, amount, title, remark, price and
 * date. The image is loaded through Glide, and text values get unit suffixes.
 */
package com.valsavex.vjaoisfqerq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.entity.Log1Model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoteAdapter extends BaseQuickAdapter<Log1Model, BaseViewHolder> {

    /**
     * The formatters are created once per adapter and reused for every bound row; only the
     * month-day formatter is used in convert.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd");
    SimpleDateFormat dateFormat3 = new SimpleDateFormat("E");

    public NoteAdapter() {
        super(R.layout.item_note);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Log1Model data) {
        ImageView imageView = holder.getView(R.id.img);
        Glide.with(getContext()).load(data.getImg())
                .placeholder(R.mipmap.ic_empty).into(imageView);
        // Appends "ml" to the amount, so a content of 250 shows "250ml".
        holder.setText(R.id.tv_hs, data.getContent()+"ml");
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_bz, data.getBz());
        // Appends 元 to the price, so a price of 12 shows "12元".
        holder.setText(R.id.tv_jg, data.getJg()+"元");
        Date date = data.getDate();
        // The date text is set only when a date exists, so a null date leaves that field as it
        // was.
        if (date != null) {
            // The "MM-dd" pattern pads both parts, so March 5 shows as "03-05".
            holder.setText(R.id.date, dateFormat.format(date));
        }
    }
}
