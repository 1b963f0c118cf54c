/*
 * Pairs an asset record with its matching return record through plain getters and setters. Both
 * start null until they are set.
 */
package com.cyleto.erp.bean;

public class ZiChanBean {
    private Assets assets;
    private AssetsReturn assetsReturn;

    public Assets getAssets() {
        return assets;
    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    public AssetsReturn getAssetsReturn() {
        return assetsReturn;
    }

    public void setAssetsReturn(AssetsReturn assetsReturn) {
        this.assetsReturn = assetsReturn;
    }
}
