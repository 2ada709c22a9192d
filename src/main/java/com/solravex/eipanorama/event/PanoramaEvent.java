package com.solravex.eipanorama.event;

/** Whether the place asked about has a street view (success), and its id (result). */
public class PanoramaEvent extends BaseMessageEvent {
}
