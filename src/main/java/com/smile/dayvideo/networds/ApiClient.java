/*
 * Builds a Retrofit stack and hands out its ApiService through a lazily created shared instance.
 * The constructor sets up OkHttp with a connect timeout, a Gson that reads JSON null strings as
 * empty strings, an RxJava call adapter and a base URL, and then creates the service proxy that
 * getService returns.
 */
package com.smile.dayvideo.networds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ApiService;

public class ApiClient {

    public final Retrofit retrofit;
    public final ApiService apiService;


    /**
     * The holder class is initialized on the first read of instance, so the client is built on the
     * first getService call, and the JVM runs that initialization once even when calls are
     * concurrent.
     */
    public static class InstanceHolder {
        public static ApiClient instance = new ApiClient();
    }

    public static ApiService getService() {
        return InstanceHolder.instance.apiService;
    }

    public Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
    }

    //解决返回值Null问题
    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        public NullStringToEmptyAdapterFactory() {

        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();

            // Only the exact String type gets the custom adapter; returning null tells Gson to try
            // its other factories for every other type.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    public static class StringAdapter extends TypeAdapter<String> {
        public StringAdapter() {
        }

        @Override
        public String read(JsonReader reader) throws IOException {
            // A JSON null becomes "", so String fields parsed with this Gson are not set to null
            // by an explicit null; an absent key still leaves the field as it was.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // nextString also accepts a JSON number and returns its text, so 12 reads as "12".
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as JSON null, so the null-to-empty mapping applies to reading
            // only.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    public ApiClient() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 连接超时
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = httpClient.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(createGson()));
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // The system property dayvideo.api.url overrides the default when it is set; Retrofit
        // rejects a base URL whose path does not end in a slash, so an override has to keep that
        // slash.
        retrofitBuilder.baseUrl(System.getProperty("dayvideo.api.url", "https://api.example/api/"));
        retrofit = retrofitBuilder.build();
        apiService = retrofit.create(ApiService.class);
    }

}
