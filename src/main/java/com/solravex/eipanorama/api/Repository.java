/*
 * Wraps the app's two server calls, scenic-spot search and country list, around one private helper
 * that queues the HTTP call on the single network thread. The Type constants tell Gson how to
 * parse each reply, since generic arguments are erased at runtime. The caller's event object is
 * filled in and posted back, so subscribers tell replies apart by the event's class.
 */
package com.solravex.eipanorama.api;

import com.google.gson.reflect.TypeToken;
import com.solravex.eipanorama.event.BaseMessageEvent;
import com.solravex.net.net.ApiResponse;
import com.solravex.net.net.AppExecutors;
import com.solravex.net.net.PagedList;
import com.solravex.net.net.common.dto.SearchScenicSpotDto;
import com.solravex.net.net.common.vo.CountryVO;
import com.solravex.net.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The server's requests. Each runs off the main thread, puts the reply into event.response and
 * posts the event on EventBus, also when no reply came.
 */
public class Repository {
    /**
     * Built once from anonymous TypeToken subclasses so the generic argument survives erasure;
     * reused for every request.
     */
    private static final Type SCENIC_PAGE = new TypeToken<PagedList<ScenicSpotVO>>() {
    }.getType();
    private static final Type COUNTRIES = new TypeToken<List<CountryVO>>() {
    }.getType();

    /** The reply's data is a PagedList of ScenicSpotVO. */
    public static void searchScenicSpots(SearchScenicSpotDto dto, BaseMessageEvent event) {
        request("api/scenic/search", dto, SCENIC_PAGE, event);
    }

    /** The reply's data is a List of CountryVO. */
    public static void getCountryList(BaseMessageEvent event) {
        request("api/countries", null, COUNTRIES, event);
    }

    private static void request(String path, Object body, Type type, BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            event.response = ApiResponse.request(path, body, type);
            // success only means parsed data exists; a failed connection or an error status leaves
            // data null, so success is false, yet the event is still posted.
            event.success = event.response.getData() != null;
            EventBus.getDefault().post(event);
        });
    }
}
