/*
 * Exercises the network layer end to end. Repository.searchScenicSpots and EventPoster.post send
 * requests to the server that TestSupport runs, and each answer comes back on the default EventBus
 * as an event of the type passed in, carrying the response. A Subscriber registered for each test
 * queues those events, and next() waits for one, so every request is followed by one next() call.
 */
package com.solravex.eipanorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.eipanorama.api.Repository;
import com.solravex.eipanorama.common.EventPoster;
import com.solravex.eipanorama.event.BaseMessageEvent;
import com.solravex.eipanorama.event.StreetMessageEvent;
import com.solravex.net.net.CacheUtils;
import com.solravex.net.net.PagedList;
import com.solravex.net.net.common.dto.SearchScenicSpotDto;
import com.solravex.net.net.common.vo.CountryVO;
import com.solravex.net.net.common.vo.ScenicSpotVO;
import com.solravex.net.net.constants.SysConfigEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackendTest extends TestSupport {
    public static class Subscriber {
        final BlockingQueue<BaseMessageEvent> events = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(StreetMessageEvent event) {
            events.add(event);
        }
    }

    private final Subscriber subscriber = new Subscriber();

    /**
     * Registered for each test and unregistered after it, so one test's events never land in the
     * next test's queue.
     */
    @Before
    public void setUp() {
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * Waits up to ten seconds, then fails with a message instead of hanging.
     */
    private BaseMessageEvent next() throws InterruptedException {
        BaseMessageEvent event = subscriber.events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no event posted", event);
        return event;
    }

    /**
     * Leaves international and userUpload false and countryId and tag null, so only the keyword
     * and the page narrow the search.
     */
    private static SearchScenicSpotDto domestic(String keyword, int page) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setPageIndex(page);
        return dto;
    }

    /**
     * Joins spot names with spaces; trim drops the trailing one, so an empty page gives an empty
     * string.
     */
    private static String names(PagedList<ScenicSpotVO> page) {
        StringBuilder names = new StringBuilder();
        for (ScenicSpotVO spot : page.getContent()) {
            names.append(spot.getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void searchPagesThroughTheFilteredList() throws Exception {
        Repository.searchScenicSpots(domestic("", 0), new StreetMessageEvent.StreetViewListMessageEvent());
        BaseMessageEvent first = next();
        assertTrue(first instanceof StreetMessageEvent.StreetViewListMessageEvent);
        PagedList<ScenicSpotVO> page = first.response.getData();
        assertEquals("故宫博物院 八达岭长城 桂林漓江 长江三峡", names(page));
        // Nine spots in all at four per page: page 0 holds spots 1 to 4 and page 1 spots 5 to 8,
        // with the same total on every page.
        assertEquals(9, page.getTotalElements());

        Repository.searchScenicSpots(domestic("", 1), new StreetMessageEvent.StreetViewListMessageEvent());
        PagedList<ScenicSpotVO> second = next().response.getData();
        assertEquals("黄浦江夜景 丽江古城 江南水乡周庄 张家界VR全景", names(second));
        assertEquals(9, second.getTotalElements());
    }

    @Test
    public void countryListArrivesThroughEventPoster() throws Exception {
        // Posting the bare event is enough to fetch the country list.
        EventPoster.post(new StreetMessageEvent.CountryListMessageEvent());
        List<CountryVO> countries = next().response.getData();
        assertEquals(4, countries.size());
        assertEquals("中国", countries.get(0).getShortName());
        assertEquals(1, countries.get(0).getId());
    }

    @Test
    public void homePreviewsAskForTheirListsFirstPage() throws Exception {
        // Each event fetches the first page of its own list: four world spots, then the two VR
        // spots.
        EventPoster.post(new StreetMessageEvent.HOME2());
        assertEquals("富士山 京都清水寺 埃菲尔铁塔 自由女神像", names(next().response.getData()));
        EventPoster.post(new StreetMessageEvent.HOME3());
        assertEquals("张家界VR全景 布达拉宫VR全景", names(next().response.getData()));
    }

    @Test
    public void configGivesPaymentAndChinaId() {
        // Waits for the config before reading CacheUtils, since these values come from what it
        // cached.
        TestSupport.awaitConfig();
        assertTrue(CacheUtils.isNeedPay());
        assertEquals(1, CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID));
        assertTrue(CacheUtils.getConfig("mapvr_image_url_prefix", "").startsWith("http://localhost:8765/poster/"));
    }

    @Test
    public void serverDownStillPostsTheEventWithoutData() throws Exception {
        // With the server stopped the event is still posted, with null data and success false;
        // finally restarts the server so later tests find it up.
        TestSupport.stopServer();
        try {
            Repository.searchScenicSpots(domestic("", 0), new StreetMessageEvent.StreetViewListMessageEvent());
            BaseMessageEvent event = next();
            assertNull(event.response.getData());
            assertFalse(event.success);
        } finally {
            TestSupport.startServer();
        }
    }
}
