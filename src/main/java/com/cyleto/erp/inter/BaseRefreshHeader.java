package com.cyleto.erp.inter;

/**
 * State codes 0 to 3 are plain ints with no gaps, so a header can store and compare them directly.
 */
public interface BaseRefreshHeader {
    /**
     * 开启下拉刷新 不显示刷新头布局 只显示文字提示 正常的状态
     */
    int STATE_NORMAL = 0;
    /**
     * 下拉刷新 显示刷新头布局 可以刷新的状态
     */
    int STATE_RELEASE_TO_REFRESH = 1;
    /**
     * 正在刷新的状态
     */
    int STATE_REFRESHING = 2;
    /**
     * 刷新完成
     */
    int STATE_DONE = 3;

    /**
     * 正常刷新到可以刷新
     *
     * @return
     */
    boolean releaseAction();

    /**
     * 刷新完成
     */
    void refreshComplete();

    /**
     * 根据容错距离偏移view的位置
     *
     * @param delta
     */
    void onMove(final float delta);
}
