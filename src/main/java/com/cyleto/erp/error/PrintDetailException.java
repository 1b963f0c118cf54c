/*
 * Exception whose cause-taking constructors write the cause's stack trace, then the trace of each
 * nested cause, into a PrintWriter over a StringWriter local to printError. The writer is closed
 * when the walk ends.
 */
package com.cyleto.erp.error;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 打印异常堆栈轨迹
 */
public class PrintDetailException extends Exception {
    public PrintDetailException() {
    }

    public PrintDetailException(String message) {
        super(message);
    }

    public PrintDetailException(String message, Throwable cause) {
        super(message, cause);
        // Only constructors that receive a cause walk its chain. A null cause makes printError
        // print nothing.
        printError(cause);
    }

    public PrintDetailException(Throwable cause) {
        super(cause);
        printError(cause);
    }

    /**
     * The four-argument Throwable constructor this calls is only available from API level 24 (N).
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public PrintDetailException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        printError(cause);
    }

    private void printError(Throwable cause) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);

        if (cause == null) {
            printWriter.close();
            return;
        }
        cause.printStackTrace(printWriter);
        Throwable cause1 = cause.getCause();
        // Walks down getCause until it returns null, printing each nested throwable in turn.
        while (cause1 != null) {
            cause1.printStackTrace(printWriter);
            cause1 = cause1.getCause();
        }
        printWriter.close();
    }
}
