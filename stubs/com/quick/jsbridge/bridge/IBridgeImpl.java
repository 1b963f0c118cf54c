// Stand-in for IBridgeImpl of the hybrid framework com.quick.jsbridge, a local module that no
// registry serves: the mark of a class whose methods page script may call.
package com.quick.jsbridge.bridge;

public interface IBridgeImpl {
}
