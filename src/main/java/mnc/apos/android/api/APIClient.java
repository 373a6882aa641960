/*
 * Declares the Retrofit interface for the backend's login, registration, photo list and photo
 * upload calls, and builds the shared Gson, OkHttp and Retrofit objects as interface constants.
 * Callers get an implementation with client.create(APIClient.class). Each method returns an RxJava
 * Observable that sends the POST when it is subscribed.
 */
package mnc.apos.android.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import mnc.apos.android.api.respons.WrapperGetPhoto;
import mnc.apos.android.api.respons.WrapperLogin;
import mnc.apos.android.api.respons.WrapperRegistration;
import mnc.apos.android.api.respons.WrapperUpload;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface APIClient {
    /**
     * The apos.api.url system property overrides this value; each endpoint path below is only a
     * query string resolved against it.
     */
    String BASE_URL = System.getProperty("apos.api.url", "https://api.example/");

    /**
     * Lenient parsing accepts slightly malformed JSON from the server.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create();

    /**
     * Connecting may take up to 80 seconds, and reading or writing up to 60 seconds each.
     */
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(80, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    Retrofit client = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    @FormUrlEncoded
    @POST("?c=user&m=login")
    Observable<WrapperLogin> postLogin(@Field("email") String email);

    @FormUrlEncoded
    @POST("?c=user&m=register")
    Observable<WrapperRegistration> postRegistration(@Field("name") String name,
                                                     @Field("email") String email,
                                                     @Field("phone") String phone);

    @FormUrlEncoded
    @POST("?c=photo")
    Observable<WrapperGetPhoto> postPhoto(@Field("token") String token);

    /**
     * The file travels as its own multipart part, while token and type go as plain request bodies.
     */
    @Multipart
    @POST("?c=photo&m=upload")
    Observable<WrapperUpload> postUpload(@Part("token") RequestBody token,
                                         @Part MultipartBody.Part file,
                                         @Part("type") RequestBody type);

}
