/*
 * Creates the RetrofitApi proxy from a base URL made by joining the urlDominio and pathMobile
 * resources directly, with no separator added.
 */
package br.com.selteren.cpmtracking.bsbop.retrofit;

import android.content.Context;

import br.com.selteren.cpmtracking.bsbop.R;

public class ApiUtils {

    public static RetrofitApi getAPIService(Context context){
        String apiUrl = context.getString(R.string.urlDominio) + context.getString(R.string.pathMobile);

        return RetrofitClient.getClient(apiUrl).create(RetrofitApi.class);
    }
}
