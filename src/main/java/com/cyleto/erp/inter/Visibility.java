/*
 * Mirrors Android's three View visibility flags as constants, each equal to its View value, in a
 * source-only annotation type.
 */
package com.cyleto.erp.inter;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {
    int  VISIBLE =  View.VISIBLE;
    int  INVISIBLE =  View.INVISIBLE;
    int  GONE =  View.GONE;
}
