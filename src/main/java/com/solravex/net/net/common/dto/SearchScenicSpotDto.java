/*
 * Filled only through setters, with no getter here; BackendTest hands one to
 * Repository.searchScenicSpots, and pageIndex chooses which page comes back.
 */
package com.solravex.net.net.common.dto;

/** A scenic-spot search, sent to the server as JSON. A null country or tag filters nothing. */
public class SearchScenicSpotDto {
    private boolean international;
    private boolean userUpload;
    private String keyword;
    private Integer countryId;
    private String tag;
    private int pageIndex;

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Once this is called, countryId is never null again on that object, so a search without a
     * country filter needs a new object.
     */
    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
