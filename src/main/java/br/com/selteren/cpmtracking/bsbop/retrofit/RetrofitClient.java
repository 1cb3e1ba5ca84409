package br.com.selteren.cpmtracking.bsbop.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Gives the Retrofit of a base address, with bodies converted to String. The last one built is
 * kept and reused while the address stays the same.
 */
public class RetrofitClient {
    private static Retrofit retrofit = null;

    public static synchronized Retrofit getClient(String baseUrl) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
