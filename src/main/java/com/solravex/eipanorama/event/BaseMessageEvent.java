/*
 * Shared base of every posted event; Repository overwrites response and success before posting.
 */
package com.solravex.eipanorama.event;

import com.solravex.net.net.ApiResponse;

/** An event posted on EventBus; a reply from the server comes in response, which has no data when none arrived. */
public class BaseMessageEvent {
    public boolean success;
    public Object result;
    /**
     * Never null: an event that was never sent already holds an empty reply.
     */
    public ApiResponse response = new ApiResponse();
}
