// Stand-in for okhttputils' GetBuilder: written from the app's calls. The params go into the URL's
// query string of a GET.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private Map<String, Object> params = new LinkedHashMap<>();

    /**
     * The app also hands in raw maps, so values are sent through String.valueOf.
     */
    public GetBuilder params(Map<String, String> params) {
        this.params = new LinkedHashMap<String, Object>(params);
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return new RequestCall(requestBuilder(urlBuilder.build().toString()).get().build());
    }
}
