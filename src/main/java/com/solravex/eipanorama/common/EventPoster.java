/*
 * Turns a list event into the matching server request: the country-list event asks for countries,
 * and every other kind gets a scenic search shaped by the event's class.
 */
package com.solravex.eipanorama.common;

import com.solravex.eipanorama.api.Repository;
import com.solravex.eipanorama.event.StreetMessageEvent;
import com.solravex.net.net.common.dto.SearchScenicSpotDto;

/** Requests what a list event stands for; the event comes back on EventBus with the reply. */
public class EventPoster {
    public static void post(StreetMessageEvent event) {
        if (event instanceof StreetMessageEvent.CountryListMessageEvent) {
            Repository.getCountryList(event);
            return;
        }
        // The home previews: page 0 of the domestic (HOME1), world (HOME2) and VR (HOME3) lists.
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        // Only HOME2 searches international spots; every other event, including the browse and
        // search kinds, gets a domestic search with an empty keyword.
        dto.setInternational(event instanceof StreetMessageEvent.HOME2);
        dto.setKeyword("");
        if (event instanceof StreetMessageEvent.HOME3) {
            // Only HOME3 gets a tag; every other kind leaves it unset.
            dto.setTag("720yun");
        }
        Repository.searchScenicSpots(dto, event);
    }
}
