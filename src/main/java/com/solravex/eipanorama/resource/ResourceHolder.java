/*
 * Single-method contract; what release frees is left to each implementer.
 */
package com.solravex.eipanorama.resource;

/** Something held for a screen's lifetime that must be let go when the screen is destroyed. */
public interface ResourceHolder {
    void release();
}
