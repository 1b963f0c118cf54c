// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves: one recognized line.
package com.baidu.ocr.sdk.model;

public class WordSimple {
}
