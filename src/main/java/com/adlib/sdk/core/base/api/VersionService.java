/*
 * One Retrofit GET returning the raw version body for a package put into the path.
 */
package com.adlib.sdk.core.base.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VersionService {

    @GET("api/public/{package}/Version")
    Call<ResponseBody> getVersion(@Path("package") String packageName);
}
