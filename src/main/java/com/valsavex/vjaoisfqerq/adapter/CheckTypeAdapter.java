/*
 * Shows a list of icon-and-title check types, marking the title of the currently selected item.
 * Selection starts at the first item and is moved through the parent's setCheckedPosition.
 */
package com.valsavex.vjaoisfqerq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.entity.CheckTypeModel;

import java.util.List;

public class CheckTypeAdapter extends SingleSelectAdapter<CheckTypeModel, BaseViewHolder> {
    public CheckTypeAdapter(List<CheckTypeModel> data) {
        super(R.layout.item_check_image, data);
        // The first item starts selected, so before any tap, position 0 shows its title as
        // selected.
        selected = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckTypeModel item) {
        holder.setImageResource(R.id.img, item.icon);
        holder.setText(R.id.title, item.title);
        int p = selected;
        // The title's selected state is turned on only when this item's position equals the
        // selected index, so with selected = 2, only the third row is marked.
        int position = getItemPosition(item);
        holder.getView(R.id.title).setSelected(p == position);
    }

}
