/*
 * Maps image URLs to local file paths through a list of PicLocalPath pairs, which create() starts
 * empty. PicLocalPath equality rests on the URL alone, so list lookups find an entry by its URL
 * whatever its path.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class ViewLocalPicUrlsBean {

    /**
     * url 对应的 图片路径
     */
    private ArrayList<PicLocalPath> urls;

    public ArrayList<PicLocalPath> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<PicLocalPath> urls) {
        this.urls = urls;
    }

    public static ViewLocalPicUrlsBean create() {
        ViewLocalPicUrlsBean bean = new ViewLocalPicUrlsBean();
        bean.setUrls(new ArrayList<PicLocalPath>());
        return bean;
    }

    public static final class PicLocalPath {
        private String url;
        private String path;

        public String getUrl() {
            return url;
        }

        public PicLocalPath setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getPath() {
            return path;
        }

        public PicLocalPath setPath(String path) {
            this.path = path;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            // An empty URL on this side falls back to identity. Otherwise two pairs with URL "u"
            // match even when their paths are "/a" and "/b".
            if (obj instanceof PicLocalPath) {
                if (TextUtils.isEmpty(url)) return super.equals(obj);
                return url.equals(((PicLocalPath) obj).url);
            }
            return super.equals(obj);
        }
    }
}
