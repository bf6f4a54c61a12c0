/*
 * One Retrofit GET whose whole address comes from its argument; the body comes back raw.
 */
package common.support.shared.app.core.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface VersionApi {

    @GET
    Call<ResponseBody> getVersion(@Url String url);
}
