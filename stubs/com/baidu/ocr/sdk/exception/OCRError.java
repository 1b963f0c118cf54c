// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves: the error a
// recognition answers with.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
