/*
 * Source-only annotation of three int login modes numbered 1 to 3.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginType {
    int jobNumLogin = 1;//工号登陆
    int pwdLogin = 2;//密码登录
    int authCodeLogin = 3;//验证码登录
}
