// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.platform.comjni.engine;

import android.util.SparseArray;

import com.baidu.platform.comapi.util.h;

import java.util.ArrayList;
import java.util.List;

/**
 * The handlers registered for each message kind of the map engine.
 */
public class MessageProxy {
    private static final SparseArray<List<h>> HANDLERS = new SparseArray<>();

    public static synchronized void registerMessageHandler(int what, h handler) {
        List<h> handlers = HANDLERS.get(what);
        if (handlers == null) {
            handlers = new ArrayList<>();
            HANDLERS.put(what, handlers);
        }
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static synchronized void unRegisterMessageHandler(int what, h handler) {
        List<h> handlers = HANDLERS.get(what);
        if (handlers != null) {
            handlers.remove(handler);
        }
    }
}
