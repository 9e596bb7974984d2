package com.brivozo.tabshramik1.network;

import com.brivozo.tabshramik1.utils.Preference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit instance shared by every NetworkService call, built on first use.
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    /**
     * Scalars comes before Gson so that a Call&lt;String&gt; gets the plain body; everything else
     * is JSON.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            String baseUrl = Preference.BASE_URL.endsWith("/") ? Preference.BASE_URL : Preference.BASE_URL + "/";
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
