/*
 * Groups the list-request events as empty subclasses; EventBus delivers by class, so a
 * subscriber's parameter type chooses which replies it gets.
 */
package com.solravex.eipanorama.event;

/** The server's lists; each kind of request has its own event, so each reaches only its own handler. */
public class StreetMessageEvent extends BaseMessageEvent {
    /** A page of the browsed scenic list. */
    public static class StreetViewListMessageEvent extends StreetMessageEvent {
    }

    /** A page of the scenic list's search results. */
    public static class SearchHometownListMessageEvent extends StreetMessageEvent {
    }

    /**
     * Answered with a List of CountryVO rather than a scenic page; EventPoster treats it as the
     * only kind that is not a search.
     */
    public static class CountryListMessageEvent extends StreetMessageEvent {
    }

    /** The home screen's domestic preview. */
    public static class HOME1 extends StreetMessageEvent {
    }

    /** The home screen's world preview. */
    public static class HOME2 extends StreetMessageEvent {
    }

    /** The home screen's VR preview. */
    public static class HOME3 extends StreetMessageEvent {
    }
}
