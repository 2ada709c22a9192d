/*
 * Lists scenic spots page by page in two modes. Browsing is filtered by the country, hometown flag
 * and tag from the intent; the other mode is a keyword search. Browse requests carry a
 * StreetViewListMessageEvent and searches a SearchHometownListMessageEvent, and replies return on
 * the main thread through the @Subscribe handler for that type. Browsed pages build up in
 * scenicList, while search results are held only by the adapter; emptying the search box swaps
 * scenicList back in. The searching flag picks which page counter refresh and load-more advance.
 */
package com.solravex.eipanorama.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hmkj.awty.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solravex.eipanorama.api.Repository;
import com.solravex.eipanorama.databinding.ActivityPanoramaListBinding;
import com.solravex.eipanorama.event.StreetMessageEvent;
import com.solravex.eipanorama.ui.adapter.PanoramaListAdapter;
import com.solravex.net.net.CacheUtils;
import com.solravex.net.net.PagedList;
import com.solravex.net.net.common.dto.SearchScenicSpotDto;
import com.solravex.net.net.common.vo.CountryVO;
import com.solravex.net.net.common.vo.ScenicSpotVO;
import com.solravex.net.net.constants.FeatureEnum;
import com.solravex.net.net.constants.SysConfigEnum;
import com.solravex.net.net.util.PublicUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanoramaListActivity extends BaseActivity<ActivityPanoramaListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    private PanoramaListAdapter adapter;
    /**
     * Set from the tag in initView, then recomputed from the country's id when a country is
     * passed.
     */
    private boolean international = false;
    private boolean hometown = false;
    /**
     * Browse mode only: whether the adapter holds fewer spots than the server's total, used by
     * refreshList to re-enable load-more when search ends.
     */
    private boolean hasMore = true;
    /**
     * Browse and search keep separate zero-based page counters, so a search never moves the page
     * reached while browsing.
     */
    private int pageIndex = 0;
    private int searchPageIndex = 0;
    private boolean searching = false;
    /**
     * Every browsed page fetched since the last page-0 reply, in order; the adapter shows this
     * list while not searching.
     */
    private List<ScenicSpotVO> scenicList = new ArrayList<>();
    private CountryVO country;
    private String searchTag;
    /**
     * Set only by searchScenicSpots and cleared only by the search reply; browse requests never
     * touch it.
     */
    private boolean loading;


    private void setupRecyclerView() {

        adapter = new PanoramaListAdapter(this);

        adapter.setOnItemClickListener(this::openScenicSpot);

        binding.recyclerView.setAdapter(adapter);

        if (hometown) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Automatic load-more at the list end is turned off, so onLoadMore runs only from the
        // layout's explicit load-more action.
        binding.refreshLayout.setEnableAutoLoadMore(false);

    }

    private void setupSearchBox() {

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Emptying the box, by typing or through the clear and retry buttons, returns to
                // the browsed list via refreshList(false). Non-empty text only shows the clear
                // icon and waits for a search action.
                binding.ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);

                if (editable.length() == 0) {
                    refreshList(false);
                }

            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or a hardware Enter key all submit. && binds tighter than ||, so
                // the key code is read only when an event exists, since IME actions can arrive
                // with a null event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    PublicUtil.closeKeyboard(binding.etSearch, PanoramaListActivity.this);
                    searchScenicSpots(false);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Free spots open directly, and so do VIP spots when payment is not required. A VIP spot under
     * payment opens only if MAP_VR is usable; otherwise the VIP dialog is shown.
     */
    private void openScenicSpot(ScenicSpotVO scenicSpot) {
        if (scenicSpot.isVip()) {
            if (CacheUtils.isNeedPay()) {
                if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    ScenicWebViewActivity.start(this, scenicSpot);
                } else {
                    showVipDialog();
                }
            } else {
                ScenicWebViewActivity.start(this, scenicSpot);
            }
        } else {
            ScenicWebViewActivity.start(this, scenicSpot);
        }
    }

    /**
     * Builds a browse request for pageIndex with an empty keyword. The country id is sent only for
     * a country with a non-zero id, and the tag only when it equals "720yun"; any other tag
     * affects only the international flag. The loading overlay appears only for page 0.
     */
    private void loadScenicList() {

        if (pageIndex == 0) {
            showLoading();
        }
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setInternational(this.international);
        dto.setUserUpload(hometown);
        dto.setKeyword("");
        if (country != null && country.getId() != 0) {
            dto.setCountryId(this.country.getId());
        }

        if ("720yun".equals(searchTag)) {
            dto.setTag(this.searchTag);
        }
        dto.setPageIndex(this.pageIndex);
        Repository.searchScenicSpots(dto, new StreetMessageEvent.StreetViewListMessageEvent());
    }

    /**
     * Sends the box's text as the keyword for searchPageIndex. An empty box or a pending search
     * returns without sending; a fresh search (load false) has already reset searchPageIndex to 0
     * by then.
     */
    private void searchScenicSpots(boolean load) {
        // false restarts at page 0. true keeps the page number onLoadMore has already advanced.
        if (!load) {
            this.searchPageIndex = 0;
        }
        String val = binding.etSearch.getText().toString();

        if (TextUtils.isEmpty(val)) {
            return;
        }
        // A search request is still pending
        if (loading) {
            return;
        }
        // From here on, refresh and load-more act on the search counter; loading is cleared only
        // by getSearchStreetListEvent.
        searching = true;
        loading = true;
        if (searchPageIndex == 0) {
            showLoading();
        }
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setInternational(international);
        dto.setUserUpload(hometown);
        dto.setKeyword(val);
        if ("720yun".equals(searchTag)) {
            dto.setTag(this.searchTag);
        }
        dto.setPageIndex(searchPageIndex);
        Repository.searchScenicSpots(dto, new StreetMessageEvent.SearchHometownListMessageEvent());
    }


    /**
     * While browsing, this only passes hasMore to setEnableLoadMore. After a search it puts scenicList back and
     * recomputes the empty view.
     */
    private void refreshList(boolean isSearch) {

        binding.refreshLayout.setEnableLoadMore(isSearch || this.hasMore);

        // Leaving search mode restores the browsed list
        if (!isSearch && this.adapter.getData() != this.scenicList) {
            this.searching = false;
            this.adapter.setData(scenicList);

            binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);

            binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * In country mode, initView derives international from this country's id and sets the titles
     * from that.
     */
    public static void startWithCountry(Context context, CountryVO country) {
        Intent intent = new Intent(context, PanoramaListActivity.class);
        intent.putExtra("countryVO", country);
        context.startActivity(intent);
    }

    public static void startWithSearchTag(Context context, String tag) {
        startWithOptions(context, tag, false);
    }

    /**
     * tag may be null: initView compares it by calling equals on the literals, so null simply
     * matches no tag.
     */
    public static void startWithOptions(Context context, String tag, boolean hometown) {
        Intent intent = new Intent(context, PanoramaListActivity.class);
        intent.putExtra("isHometown", hometown);
        intent.putExtra("searchTag", tag);
        context.startActivity(intent);
    }

    /**
     * Advances the page of whichever mode is active before requesting it. While a search is
     * pending nothing is asked for; its reply ends this load.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!searching) {
            this.pageIndex++;
            loadScenicList();
        } else if (!loading) {
            this.searchPageIndex++;
            searchScenicSpots(true);
        }
    }

    /**
     * Pull-to-refresh reloads page 0 of the active mode. In browse mode the reply clears
     * scenicList before adding; in search mode the reply replaces the adapter data.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!searching) {
            this.pageIndex = 0;
            loadScenicList();
        } else {
            this.searchPageIndex = 0;
            searchScenicSpots(false);
        }
    }

    /**
     * loading is cleared first, so another search can start even if the reply carried no data.
     * Page 0 replaces the adapter's data and later pages append. For example, with 20 items shown
     * and totalElements 45, load-more stays on; at 45 of 45 it turns off. A first page with no
     * data empties the list and shows the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        hideLoading();
        loading = false;
        if (event != null) {
            PagedList paginationSupport = event.response.getData();
            if (paginationSupport != null && paginationSupport.getContent() != null) {
                List<ScenicSpotVO> list = paginationSupport.getContent();
                if (searchPageIndex == 0) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
                binding.refreshLayout.setEnableLoadMore(adapter.getItemCount() < paginationSupport.getTotalElements());
            } else if (searchPageIndex > 0) {
                // A later page that did not come keeps the shown results and is asked for again.
                searchPageIndex--;
            } else {
                adapter.setData(null);
            }
        }

        binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * On page 0, scenicList is cleared before new items are added; updateData receives the whole
     * list plus the count just added. An empty page leaves scenicList and hasMore as they were.
     * With 40 of 45 shown hasMore stays true, and once the last 5 arrive it becomes false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event) {
        hideLoading();
        if (event != null) {
            PagedList paginationSupport = event.response.getData();
            if (paginationSupport != null && paginationSupport.getContent() != null) {
                List<ScenicSpotVO> list = paginationSupport.getContent();
                if (pageIndex == 0) {
                    scenicList.clear();
                }

                if (list != null && !list.isEmpty()) {
                    scenicList.addAll(list);
                    adapter.updateData(scenicList, list.size());
                    hasMore = adapter.getItemCount() < paginationSupport.getTotalElements();
                    binding.refreshLayout.setEnableLoadMore(hasMore);
                }
            } else if (pageIndex > 0) {
                // A later page that did not come is asked for again on the next load.
                pageIndex--;
            }

            binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btRetry: {
                // Emptying the box makes the text watcher restore the browsed list; the keyboard
                // is then opened for a new entry.
                binding.etSearch.setText("");
                PublicUtil.openKeyboard(binding.etSearch, this);
            }
            break;
            case R.id.btnSearch: {
                PublicUtil.closeKeyboard(binding.etSearch, this);
                searchScenicSpots(false);
            }
            break;
            case R.id.iv_clear: {
                // The text watcher reacts to the cleared text by hiding this icon and restoring
                // the browsed list.
                binding.etSearch.setText("");
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VIP banner is shown only while payment is required, checked again on every resume.
        binding.vipView.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        adHelper.w(binding.adContainer, this);
    }

    @Override
    public void initView() {
        super.initView();

        // Intent extras choose the mode. With none set, the list browses with international false
        // and no country or tag.
        if (getIntent() != null) {
            hometown = getIntent().getBooleanExtra("isHometown", false);
            searchTag = getIntent().getStringExtra("searchTag");
            // Only this tag, compared case-insensitively, marks the list as international, and a
            // passed country overrides it below.
            international = "google".equalsIgnoreCase(searchTag);
            country = getIntent().getParcelableExtra("countryVO");
        }

        // A country takes priority over the hometown flag and the tag when choosing titles, which
        // are then picked from the recomputed international flag.
        if (country != null) {
            binding.tvTitle.setText(country.getShortName());
            // Any country other than the configured China id is international
            international = country.getId() != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID);
            binding.tvTitle.setText(international ? "国外景点" : "国内景点");
            binding.tvListTitle.setText(international ? "国外景点列表" : "国内景点列表");
            binding.etSearch.setHint(international ? "请输入国外景点关键字" : "请输入国内景点关键字");
        } else if (hometown) {
            binding.tvTitle.setText("网友家乡");
            binding.tvListTitle.setText("网友家乡街景列表");
        } else if ("720yun".equals(searchTag)) {
            binding.tvTitle.setText("VR全景");
            binding.tvListTitle.setText("VR全景列表");
            binding.etSearch.setHint("请输入VR全景关键字");
        } else {
            binding.tvTitle.setText(international ? "国外景点" : "国内景点");
            binding.tvListTitle.setText(international ? "国外景点列表" : "国内景点列表");
            binding.etSearch.setHint(international ? "请输入国外景点关键字" : "请输入国内景点关键字");
        }

        binding.btnSearch.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.btRetry.setOnClickListener(this);

        // The adapter and refresh layout must be set up before loadScenicList, because its reply
        // writes to both.
        setupRecyclerView();

        setupSearchBox();

        loadScenicList();
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public boolean shouldShowBack() {
        return true;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_panorama_list;
    }
}
