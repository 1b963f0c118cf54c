// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
package com.baidu.mapapi.map;

/**
 * What an overlay is made from.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
