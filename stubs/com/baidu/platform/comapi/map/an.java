// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.platform.comapi.map;

/**
 * Style of a drawn line: colour and width.
 */
public class an {
    int color;
    int width;

    public an a(int color) {
        this.color = color;
        return this;
    }

    public an b(int width) {
        this.width = width;
        return this;
    }
}
