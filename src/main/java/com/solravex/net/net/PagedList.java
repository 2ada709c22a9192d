/*
 * Holds one page of items plus the count across all pages, e.g. four spots on a page with
 * totalElements 9.
 */
package com.solravex.net.net;

import java.util.List;

/** One page of a list, with the count of all its items. */
public class PagedList<T> {
    private List<T> content;
    private int totalElements;

    public List<T> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }
}
