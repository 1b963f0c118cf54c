// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves: the lines a general
// recognition found.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {
    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
