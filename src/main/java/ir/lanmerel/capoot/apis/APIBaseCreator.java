package ir.lanmerel.capoot.apis;

import android.os.Build;

import ir.lanmerel.capoot.activity.MyApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class APIBaseCreator {

    /**
     * Read on every getAPIAdapter call, so a change only affects adapters built afterwards.
     */
    public static String baseUrl = "https://shop.example/dashboard/";

    // One client, and so one disk cache on its directory, serves every call.
    private static OkHttpClient client;

    public static APIBaseAdapter getAPIAdapter() {

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl + "appApi/");

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            if (client == null) {
                //cache
                int cacheSize = 1024 * 1024 * 10;
                // MyApplication.context must already be set when the first adapter is built.
                File httpCacheDirectory = new File(MyApplication.context.getCacheDir(), "http-cache");
                Cache cache = new Cache(httpCacheDirectory, cacheSize);

                //client setup
                client = new OkHttpClient().newBuilder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .cache(cache)
                        .retryOnConnectionFailure(true)
                        .build();
            }

            builder.client(client);
        }

        return builder.build().create(APIBaseAdapter.class);
    }

}
