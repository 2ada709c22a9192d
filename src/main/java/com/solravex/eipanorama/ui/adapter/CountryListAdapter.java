/*
 * Country list adapter: the listener is fixed at construction, and setNewData replaces the whole
 * list, redrawing every row through setData.
 */
package com.solravex.eipanorama.ui.adapter;

import com.solravex.net.net.common.vo.CountryVO;

import java.util.List;

/** The countries, by short name. */
public class CountryListAdapter extends NameListAdapter<CountryVO> {
    public CountryListAdapter(OnItemClickListener<CountryVO> listener) {
        onItemClickListener = listener;
    }

    public void setNewData(List<CountryVO> list) {
        setData(list);
    }

    @Override
    protected String nameOf(CountryVO item) {
        return item.getShortName();
    }
}
