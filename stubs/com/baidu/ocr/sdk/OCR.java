// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves. Recognition runs on
// Baidu's servers, so here it is not available: every recognition answers its listener with an
// OCRError, and the invoice forms are filled in by typing.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    /**
     * Error code of the answer: recognition is not available.
     */
    public static final int ERROR_NOT_AVAILABLE = 1;

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Answers listener on the main thread with an OCRError saying recognition is not available.
     */
    public void recognizeGeneral(GeneralParams params, final OnResultListener<GeneralResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(ERROR_NOT_AVAILABLE, "文字识别不可用，请手动填写"));
            }
        });
    }
}
