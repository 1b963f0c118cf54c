// Stand-in for the bridge callback of the hybrid framework com.quick.jsbridge, a local module that
// no registry serves. The app only hands it on, so it has no members.
package com.quick.jsbridge.bridge;

/**
 * The answer channel of one call from page script.
 */
public interface Callback {
}
