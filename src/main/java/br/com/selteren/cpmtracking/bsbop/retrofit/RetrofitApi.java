/*
 * Declares one Retrofit endpoint that posts a field map form-urlencoded to syncTokenFirebase.php,
 * relative to the base URL, typed as Call<String>.
 */
package br.com.selteren.cpmtracking.bsbop.retrofit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitApi {
    @FormUrlEncoded
    @POST("syncTokenFirebase.php")
    Call<String> syncTokenFirebase(@FieldMap HashMap<String, String> data);

}
