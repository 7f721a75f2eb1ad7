/*
 * Builds one Retrofit REST adapter per service interface and hands them out through a lazily
 * created shared instance. Each adapter's base URL comes from a NativeFunc method. Those calls
 * only work because the static block loads the native library when the class is initialized, which
 * happens before any constructor runs. The token, member and mpm adapters share one
 * AuthInterceptor, so a token set on it is sent on the next request of all three. The other
 * adapters send no Authorization header.
 */
package com.nornelix.flight.model.apis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class ApiClient {

    private static ApiClient instance;
    private OldAPI oldApi;
    private LionMemberAPI memberApi;
    private InfoAPI infoApi;
    private MpmAPI mpmApi;
    private TextAPI textApi;
    private TokenAPI tokenApi;
    private FlightAPI flightApi;
    private OrderAPI orderApi;
    private TokenService tokenService;
    /**
     * Shared by three adapters; assigning a new object to this field after construction would not
     * change the interceptor those adapters already hold.
     */
    AuthInterceptor interceptor;

    static {
        System.loadLibrary("JniFunc");
    }

    /**
     * Synchronized on the class, so two threads racing on the first call still create only one
     * instance.
     */
    public static synchronized ApiClient getInstance() {
        if(instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiClient() {
        // Dates are written as year-month-day, a literal T, then hours, minutes and seconds, with
        // no fraction or zone.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss")
                .create();

        interceptor = new AuthInterceptor();
        tokenApi = createApi(TokenAPI.class, interceptor, NativeFunc.getTokenDomain(), gson);
        tokenService = new TokenService(tokenApi);

        oldApi = createApi(OldAPI.class, null, NativeFunc.getOldLionDomain(), gson);

        memberApi = createApi(LionMemberAPI.class, interceptor, NativeFunc.getMemberDomain(), gson);

        infoApi = createApi(InfoAPI.class, null, NativeFunc.getInfoDomain(), gson);

        orderApi = createApi(OrderAPI.class, null, NativeFunc.getOrderDomain(), gson);

        flightApi = createApi(FlightAPI.class, null, NativeFunc.getFlightDomain(), gson);

        mpmApi = createApi(MpmAPI.class, interceptor, NativeFunc.getMpmDomain(), gson);

        textApi = createApi(TextAPI.class, null, NativeFunc.getTextDomain(), gson);
    }

    /**
     * Every call builds a new OkHttpClient with a 30-second connect timeout and a 60-second read
     * timeout; a null interceptor leaves requests without an added header.
     */
    public static <S> S createApi(Class<S> api, AuthInterceptor authInterceptor, String url, Gson gson) {
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        httpClient.setReadTimeout(60, TimeUnit.SECONDS);

        // request URLs carry credentials (apiSecret, sPwd), so they are not logged
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(url)
                .setConverter(new GsonConverter(gson, "utf-8"))
                .setClient(new OkClient(httpClient));

        if (authInterceptor != null) {
            builder.setRequestInterceptor(authInterceptor);
        }

        RestAdapter adapter = builder.build();
        return adapter.create(api);
    }

    public OldAPI getOldApi() { return oldApi; }
    public LionMemberAPI getMemberApi() { return memberApi; }
    public InfoAPI getInfoApi() { return infoApi; }
    public MpmAPI getMpmApi() { return mpmApi; }
    public FlightAPI getFlightApi() { return flightApi; }
    public OrderAPI getOrderApi() { return orderApi; }
    public TokenService getTokenService() { return tokenService; }
    public AuthInterceptor getInterceptor() { return interceptor; }
}
