/*
 * Binds each Log1Model entry to a row that shows the same details as a note row, plus a seek bar
 * with a percent label. While the seek bar is dragged, the label follows the position. When the
 * drag ends, the final value is passed with the row's entry to a listener set through
 * setOnDrawChangeListener. Every bind resets the bar, so any value chosen earlier is not kept when
 * a row is bound again.
 */
package com.valsavex.vjaoisfqerq.adapter;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.entity.Log1Model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoteSliderAdapter extends BaseQuickAdapter<Log1Model, BaseViewHolder> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    private OnDrawChangeListener listener;

    public NoteSliderAdapter() {
        super(R.layout.item_note1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Log1Model data) {
        ImageView imageView = holder.getView(R.id.img);
        Glide.with(getContext()).load(data.getImg())
                .placeholder(R.mipmap.ic_empty).into(imageView);
        holder.setText(R.id.tv_hs, data.getContent()+"ml");
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_bz, data.getBz());
        // Here the price is shown with a "$" prefix, so 12 shows "$12".
        holder.setText(R.id.tv_jg, "$"+data.getJg());
        Date date = data.getDate();
        if (date != null) {
            holder.setText(R.id.date, dateFormat.format(date));
        }

        SeekBar seekBar = holder.getView(R.id.sb_draw);
        TextView tv_score = holder.getView(R.id.tv_score);

        // Each bind starts the bar at 10 and the label at "10%", whatever value was chosen before.
        int progress = 10;
        seekBar.setProgress(progress);
        tv_score.setText(new StringBuilder().append(progress).append("%").toString());

        // A new listener replaces the old one on every bind, so a recycled seek bar reports for
        // the entry it now shows, not for its previous one.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The listener field is read only when the drag ends, so a listener set after the
                // rows were bound still receives callbacks; if none is set, the value is dropped.
                if (listener != null) {
                    listener.onDrawProgress(data, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This callback also fires for changes made by code, including the setProgress
                // call during bind, which keeps the label matched to the bar.
                tv_score.setText(progress + "%");
            }

        });
    }

    public void setOnDrawChangeListener(OnDrawChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the entry whose bar was moved, together with the bar's value when the drag ended.
     */
    public interface OnDrawChangeListener {
        void onDrawProgress(Log1Model model, int progress);
    }
}
