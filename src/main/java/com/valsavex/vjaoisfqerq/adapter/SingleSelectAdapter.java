/*
 * Base adapter that keeps one selected index and refreshes only the rows affected when the
 * selection moves. Subclasses set the starting index and read selected while binding rows.
 */
package com.valsavex.vjaoisfqerq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SingleSelectAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * The index of the selected row, shared with subclasses, which compare it with each item's
     * position in convert.
     */
    protected int selected;
    public SingleSelectAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }


    /**
     * 选择切换item
     * @param position 要改变的下标
     * @return 是否切换成功
     */
    public boolean setCheckedPosition(int position){
        // Choosing the row that is already selected gives false and triggers no redraw.
        if(selected == position){
            return false;
        }else if(position > getItemCount() -1){
            return false;
        }else{
            int prePosition = selected;
            selected = position;
            // Both the previous row and the new row are redrawn, so the old mark clears and the
            // new one appears; with selected = 0 and position = 2, rows 0 and 2 are refreshed.
            notifyItemChanged(prePosition);
            notifyItemChanged(selected);
            return true;
        }
    }
}
