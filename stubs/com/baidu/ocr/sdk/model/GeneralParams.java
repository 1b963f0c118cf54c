// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves: what a general
// recognition reads.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
