// Stand-in for okhttputils' Callback: written from the app's calls. parseNetworkResponse runs on
// okhttp's thread; onError and onResponse are delivered on the main looper.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
