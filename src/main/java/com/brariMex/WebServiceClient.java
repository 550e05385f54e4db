package com.brariMex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.dorsarex.utils.CV;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit clients of the web service. The base URL is CV.BASE_URL unless the system
 * property "dorsarex.baseUrl" names another (it must end with "/"). Every request carries the
 * security key and the token stored at sign-in as the headers "SecurityKey" and "Token".
 * The fields are volatile because callers reach them from many threads.
 */
public class WebServiceClient {

    private static volatile Retrofit client;
    private static volatile ApiInterface service;
    private static volatile ApiInterface.Causality causalityService;

    /**
     * Builds the default client. It is called again after a causality report, and each call
     * picks up the current base URL setting.
     */
    public static void init(Context context) {
        Retrofit retrofit = build(context, 60);
        service = retrofit.create(ApiInterface.class);
        client = retrofit;
    }

    /**
     * Builds the client that getServiceCausality() returns, with longer timeouts because the
     * report is computed while the user waits. The default client stays usable.
     */
    public static void initForCausalityReport(Context context) {
        causalityService = build(context, 300).create(ApiInterface.Causality.class);
    }

    public static ApiInterface getService() {
        return service;
    }

    public static ApiInterface.Causality getServiceCausality() {
        return causalityService;
    }

    /**
     * The default Retrofit, whose converter parses error bodies.
     */
    public static Retrofit getClient() {
        return client;
    }

    private static Retrofit build(Context context, int timeoutSeconds) {
        // The same preferences file that CM.setSp writes the token to.
        final SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .header("SecurityKey", CV.HEADER_SECURITY_KEY)
                                .header("Token", preferences.getString(CV.SP_TOKEN_ID, ""))
                                .build());
                    }
                })
                .addInterceptor(new HttpLoggingInterceptor().setLevel(CV.LEVEL))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("dorsarex.baseUrl", CV.BASE_URL))
                .client(okHttpClient)
                // Callbacks on the main thread, as Retrofit does on a device, also where it cannot tell
                // that it runs on Android (Robolectric).
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }
}
