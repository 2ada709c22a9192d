package com.solravex.eipanorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hmkj.awty.R;
import com.solravex.eipanorama.ui.activity.PanoramaListActivity;
import com.solravex.eipanorama.ui.activity.PayVipActivity;
import com.solravex.eipanorama.ui.activity.ScenicWebViewActivity;
import com.solravex.eipanorama.ui.adapter.PanoramaListAdapter;
import com.solravex.eipanorama.view.dialog.ConfirmDialog;
import com.solravex.net.net.CacheUtils;
import com.solravex.net.net.common.vo.CountryVO;
import com.solravex.net.net.common.vo.ScenicSpotVO;
import com.solravex.net.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class PanoramaListActivityTest extends TestSupport {
    /**
     * The context that the VIP test passes to CacheUtils.init so that the server's config is
     * fetched again.
     */
    private Application app;
    /**
     * Set again by each open call, so tests that open the screen several times always work on the
     * newest instance.
     */
    private ActivityController<PanoramaListActivity> controller;
    private PanoramaListActivity activity;

    @Before
    public void setUp() {
        // Every test starts with the server's config cached, including after the VIP test has
        // reloaded it.
        TestSupport.awaitConfig();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the screen as the starter asks and waits for its first page. */
    private void open(Consumer<Activity> starter, int expected) {
        // The intent is captured from a throwaway host, so the screen gets exactly the extras the
        // starter puts; setup() then runs the screen up to resumed.
        controller = Robolectric.buildActivity(PanoramaListActivity.class, startedBy(starter)).setup();
        activity = controller.get();
        // The wait is on the item count only, so an expected 0 can match before any reply arrives;
        // the empty-result test waits again for its own view.
        TestSupport.await(() -> adapter().getItemCount() == expected);
    }

    private PanoramaListAdapter adapter() {
        return (PanoramaListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    private String shown() {
        StringBuilder names = new StringBuilder();
        for (ScenicSpotVO spot : adapter().getData()) {
            names.append(spot.getName()).append(' ');
        }
        // Names are joined by single spaces and the trailing space is trimmed; an empty list gives
        // an empty string.
        return names.toString().trim();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String hint() {
        return ((EditText) activity.findViewById(R.id.etSearch)).getHint().toString();
    }

    private EditText box() {
        return activity.findViewById(R.id.etSearch);
    }

    private static CountryVO country(int id) {
        // Only id and shortName are set; every other field keeps its default.
        return new Gson().fromJson("{\"id\":" + id + ",\"shortName\":\"c\"}", CountryVO.class);
    }

    /** A finger drawn along the list, from fromY to toY. */
    private void swipe(float fromY, float toY) {
        // Three touch events 50 ms apart at x 100, with one move halfway. For example, swipe(400,
        // 100) goes down at 400, moves at 250 and lifts at 100, which drags the list up to load
        // more; swipe(100, 400) drags it down to refresh.
        View layout = activity.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void browseModesAskForTheirLists() {
        open(c -> PanoramaListActivity.startWithSearchTag(c, "baidu"), 4);
        assertEquals("故宫博物院 八达岭长城 桂林漓江 长江三峡", shown());
        assertEquals("国内景点", text(R.id.tvTitle));
        assertEquals("国内景点列表", text(R.id.tvListTitle));
        assertEquals("请输入国内景点关键字", hint());
        // The browse lists use a two-column grid, while the hometown list below uses one column.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getLayoutManager()).getSpanCount());

        open(c -> PanoramaListActivity.startWithSearchTag(c, "Google"), 4);
        assertEquals("富士山 京都清水寺 埃菲尔铁塔 自由女神像", shown());
        assertEquals("国外景点列表", text(R.id.tvListTitle));
        assertEquals("请输入国外景点关键字", hint());

        open(c -> PanoramaListActivity.startWithSearchTag(c, "720yun"), 2);
        assertEquals("张家界VR全景 布达拉宫VR全景", shown());
        assertEquals("VR全景", text(R.id.tvTitle));
        assertEquals("请输入VR全景关键字", hint());

        // No tag, and true as the option, gives the hometown street-view list.
        open(c -> PanoramaListActivity.startWithOptions(c, null, true), 2);
        assertEquals("我的家乡小镇 老家的石桥", shown());
        assertEquals("网友家乡街景列表", text(R.id.tvListTitle));
        assertEquals(1, ((GridLayoutManager) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getLayoutManager()).getSpanCount());
    }

    @Test
    public void countryDecidesDomesticAndFilters() {
        open(c -> PanoramaListActivity.startWithCountry(c, country(1)), 4);
        assertEquals("故宫博物院 八达岭长城 桂林漓江 长江三峡", shown());
        assertEquals("国内景点", text(R.id.tvTitle));

        // Country 2 narrows the foreign list to its two spots and sets the foreign title.
        open(c -> PanoramaListActivity.startWithCountry(c, country(2)), 2);
        assertEquals("富士山 京都清水寺", shown());
        assertEquals("国外景点", text(R.id.tvTitle));

        // id 0 filters no country
        open(c -> PanoramaListActivity.startWithCountry(c, country(0)), 4);
        // Same four foreign spots as the unfiltered foreign browse mode.
        assertEquals("富士山 京都清水寺 埃菲尔铁塔 自由女神像", shown());
    }

    @Test
    public void emptyResultShowsTheEmptyView() {
        // Country 9 has no spots, so the count already matches and the empty view needs its own
        // wait.
        open(c -> PanoramaListActivity.startWithCountry(c, country(9)), 0);
        TestSupport.await(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        // The list is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void loadMoreAppendsAndRefreshReplaces() {
        open(c -> PanoramaListActivity.startWithSearchTag(c, "baidu"), 4);
        // Kept to test, by identity, whether later pages append to this list or replace it.
        List<ScenicSpotVO> browsed = adapter().getData();
        swipe(400, 100);
        TestSupport.await(() -> adapter().getItemCount() == 8);
        assertEquals("故宫博物院 八达岭长城 桂林漓江 长江三峡 黄浦江夜景 丽江古城 江南水乡周庄 张家界VR全景", shown());
        // Loading more appends into the same list object instead of swapping lists.
        assertSame(browsed, adapter().getData());

        swipe(100, 400);
        TestSupport.await(() -> adapter().getItemCount() == 4);
        // Refresh drops the appended page and shows only the first page again.
        assertEquals("故宫博物院 八达岭长城 桂林漓江 长江三峡", shown());
    }

    @Test
    public void searchReplacesPagesAndEmptyingTheBoxRestoresTheList() throws Exception {
        open(c -> PanoramaListActivity.startWithSearchTag(c, "baidu"), 4);
        List<ScenicSpotVO> browsed = adapter().getData();

        box().setText("江");
        activity.findViewById(R.id.btnSearch).performClick();
        // a second search while the first is pending is ignored
        box().setText("长城");
        box().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count alone can't show that the search landed, since the search result also has four
        // items, so the wait is on its first name.
        TestSupport.await(() -> shown().startsWith("桂林漓江"));
        assertEquals("桂林漓江 长江三峡 黄浦江夜景 丽江古城", shown());
        // The search result goes into a new list, which leaves the browse list untouched for
        // restoring later.
        assertNotSame(browsed, adapter().getData());

        // Puts back the keyword of the shown results, since the box still holds the ignored second
        // search.
        box().setText("江");
        // a later page that fails keeps the shown results, and the next push asks for it again
        TestSupport.stopServer();
        swipe(400, 100);
        // Lets the failed request finish and deliver before the server comes back, so it can't
        // reach the restarted server.
        settle();
        TestSupport.startServer();
        assertEquals(4, adapter().getItemCount());
        swipe(400, 100);
        TestSupport.await(() -> adapter().getItemCount() == 5);
        assertEquals("江南水乡周庄", adapter().getData().get(4).getName());

        box().setText("长城");
        // IME_ACTION_DONE starts a search just as the search action does.
        box().onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.await(() -> adapter().getItemCount() == 1);
        assertEquals("八达岭长城", shown());

        activity.findViewById(R.id.iv_clear).performClick();
        assertEquals("", box().getText().toString());
        // Clearing the box brings back the very browse list object, with its four items.
        assertSame(browsed, adapter().getData());
        assertEquals(4, adapter().getItemCount());
    }

    @Test
    public void emptyBoxSearchesNothingAndRetryOpensTheKeyboard() {
        open(c -> PanoramaListActivity.startWithSearchTag(c, "baidu"), 4);
        List<ScenicSpotVO> browsed = adapter().getData();
        activity.findViewById(R.id.btnSearch).performClick();
        // Gives any posted work a chance to run before checking that the empty search changed
        // nothing.
        shadowOf(activity.getMainLooper()).idle();
        assertSame(browsed, adapter().getData());

        box().setText("江");
        // Retry empties the box and opens the soft keyboard on it.
        activity.findViewById(R.id.btRetry).performClick();
        assertEquals("", box().getText().toString());
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    private void tap(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a position that isn't laid out;
        // positions 0 and 1 sit in the first grid row.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void freeSpotOpensItsPage() {
        open(c -> PanoramaListActivity.startWithSearchTag(c, "baidu"), 4);
        tap(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScenicWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is opened in its own controller to check what it carries: the spot's
        // name as the title and its page on the local server.
        ScenicWebViewActivity page = Robolectric.buildActivity(ScenicWebViewActivity.class, intent).setup().get();
        assertEquals("故宫博物院", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://localhost:8765/spot/1", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void vipSpotAsksToPayUnlessHeldOrFree() {
        open(c -> PanoramaListActivity.startWithSearchTag(c, "baidu"), 4);
        // While payment is needed, the VIP banner shows and the ad container is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vipView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());
        tap(1);
        // Spot 1 is a VIP spot, so without access the tap starts nothing and asks first.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ConfirmDialog);
        TestSupport.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PayVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A token together with the MAP_VR feature gives access, so the same tap opens the page.
        SharePreferenceUtils.put("token", "user-token");
        SharePreferenceUtils.put("features", "MAP_VR");
        tap(1);
        assertEquals(ScenicWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Clears the feature so that the tap below passes only because the config no longer asks
        // for payment.
        SharePreferenceUtils.put("features", "");

        // The server object is static and shared, so this change reaches later tests until the
        // finally block undoes it.
        TestSupport.server.config.put("mapvr_need_pay", "false");
        try {
            CacheUtils.init(app);
            TestSupport.await(() -> !CacheUtils.isNeedPay());
            tap(1);
            assertEquals(ScenicWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The VIP banner is re-evaluated on resume, so it hides after the config change.
            controller.pause().resume();
            assertEquals(View.GONE, activity.findViewById(R.id.vipView).getVisibility());
        } finally {
            // Restores the server's config and the app's cache, and waits for both, so later tests
            // see payment needed again.
            TestSupport.server.config.put("mapvr_need_pay", "true");
            CacheUtils.init(app);
            TestSupport.awaitConfig();
            TestSupport.await(CacheUtils::isNeedPay);
        }
    }
}
