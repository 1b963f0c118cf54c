// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves: the listener a
// recognition answers.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
