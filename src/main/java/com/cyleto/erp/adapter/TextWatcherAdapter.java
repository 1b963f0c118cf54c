/*
 * All three callbacks are no-ops, letting an anonymous subclass override only, say,
 * afterTextChanged.
 */
package com.cyleto.erp.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher的空实现，只重写需要的方法
 */
public class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
