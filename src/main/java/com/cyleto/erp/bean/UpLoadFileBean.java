package com.cyleto.erp.bean;

/**
 * 
 * 上传文档接口
 *
 */
public class UpLoadFileBean extends BaseBean{

}
