/*
 * Scenic-spot list adapter that accepts either a new list or the same list after items were
 * appended to it.
 */
package com.solravex.eipanorama.ui.adapter;

import android.content.Context;

import com.solravex.net.net.common.vo.ScenicSpotVO;

import java.util.List;

/** The scenic spots of a list, by name. */
public class PanoramaListAdapter extends NameListAdapter<ScenicSpotVO> {
    public PanoramaListAdapter(Context context) {
    }

    public void setOnItemClickListener(OnItemClickListener<ScenicSpotVO> listener) {
        onItemClickListener = listener;
    }

    public List<ScenicSpotVO> getData() {
        return data;
    }

    /** Shows list, whose last countJustAdded items are new. */
    public void updateData(List<ScenicSpotVO> list, int countJustAdded) {
        // Reference comparison: only the very same list object counts as appended to; a held list
        // grown from 10 to 20 notifies positions 10 to 19.
        boolean sameList = data == list;
        data = list;
        // When every item is new, as on a first page, or the list differs, a full redraw is used
        // instead.
        if (sameList && countJustAdded < list.size()) {
            notifyItemRangeInserted(list.size() - countJustAdded, countJustAdded);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    protected String nameOf(ScenicSpotVO item) {
        return item.getName();
    }
}
