package com.cyleto.erp.Util;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;

/**
 * Text recognition of a scanned picture through the Baidu OCR service.
 */
public class RecognizeService {

    /**
     * Recognises the text of the picture file; the words, with their positions, come back to the
     * listener.
     */
    public static void recGeneral(Context context, String filePath, OnResultListener<GeneralResult> listener) {
        GeneralParams param = new GeneralParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeGeneral(param, listener);
    }
}
