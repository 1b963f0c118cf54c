package com.cyleto.erp.Util;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * Closes the stream if there is one, ignoring a failure to close.
     */
    public static void closeSafe(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtils.e("closeSafe", e);
        }
    }
}
