package com.cyleto.erp.fragment;

/**
 * 主界面的基类
 */
public abstract class MainBaseFragment extends BaseWithTitleFragment {
  /**
   * 获取图标资源id
   */
  public abstract int getDrawable();

}
