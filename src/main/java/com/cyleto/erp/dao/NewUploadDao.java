package com.cyleto.erp.dao;

import android.content.Context;

/**
 * Upload DAO of the photo screens; it uploads as UploadDao does and answers its listeners.
 */
public class NewUploadDao extends UploadDao {

    public NewUploadDao(Context context) {
        super(context);
    }
}
