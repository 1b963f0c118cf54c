/*
 * Three gateway action type codes, the strings "1" to "3", each named by a TYPE_ constant.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThirdGateway {
    String TYPE_UPLOAD_DISMISSAL_CONTRACT = "1";//三方上传解约合同
    String TYPE_COMMIT_LEGAL_AFFAIRS = "2";//提交法务
    String TYPE_SIGN_THIRD_CONTRACT = "3";//签署三方合同
}
