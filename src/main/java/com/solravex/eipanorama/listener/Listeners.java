/*
 * Holder for a callback interface that reports a float offset whenever it changes.
 */
package com.solravex.eipanorama.listener;

public class Listeners {
    public interface OffsetListener {
        void onOffsetChanged(float offset);
    }
}
