// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.platform.comapi.map;

/**
 * Style of a drawn track: kind, colour and width.
 */
public class ap {
    int kind;
    int color;
    int width;

    public ap d(int kind) {
        this.kind = kind;
        return this;
    }

    public ap a(int color) {
        this.color = color;
        return this;
    }

    public ap b(int width) {
        this.width = width;
        return this;
    }
}
