package com.landarel.comma.network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.utils.Preferences;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 생성: Gson 변환, LiveData<ApiResponse<T>> 호출 어댑터, 인증 헤더.
 */
public class RetrofitCreator {

    /**
     * Both clients are built once, at class load, and shared by every Retrofit made here. The
     * interceptor reads Preferences on each request, so a new token applies without rebuilding.
     */
    private static final OkHttpClient MAIN_CLIENT = createClient(false);
    private static final OkHttpClient PAY_CLIENT = createClient(true);

    public static Retrofit createLiveDataRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(baseUrl.equals(CommaConst.getApiPayServerUrl()) ? PAY_CLIENT : MAIN_CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                // callbacks on the main thread, as Retrofit does on Android
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    // 결제(PAY) 서버는 내부 로그인으로 받은 apiToken, 그 외 서버는 로그인 시 저장한 Basic 인증값을 보낸다.
    private static OkHttpClient createClient(final boolean payServer) {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        if (payServer) {
                            // header() replaces any Authorization that the request already
                            // carries, rather than adding a second one.
                            builder.header("Authorization", "Bearer " + Preferences.getApiToken());
                        } else {
                            builder.header("Authorization", "Basic " + Preferences.getAuthorization());
                            builder.header("x-login-type", Preferences.getLoginType());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
    }

    private static class LiveDataCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // Returning null lets Retrofit try the next adapter factory for non-LiveData return
            // types.
            if (getRawType(returnType) != LiveData.class) {
                return null;
            }
            Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Service methods must be declared as LiveData<ApiResponse<T>>. T becomes the body
            // type that Gson converts.
            if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("LiveData must be of ApiResponse<T>");
            }
            return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType));
        }
    }

    private static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type mResponseType;

        LiveDataCallAdapter(Type responseType) {
            mResponseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return mResponseType;
        }

        @NonNull
        @Override
        public LiveData<ApiResponse<R>> adapt(@NonNull final Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                private final AtomicBoolean mStarted = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    // A Call can be executed only once. The flag enqueues it on the first active
                    // observer, and later reactivations just see the posted value.
                    if (mStarted.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                                // Non-2xx HTTP responses also arrive here. postValue is used
                                // because it is callable from any thread.
                                postValue(new ApiResponse<>(response));
                            }

                            @Override
                            public void onFailure(@NonNull Call<R> call, @NonNull Throwable throwable) {
                                // I/O errors and body conversion failures arrive here as a
                                // Throwable.
                                postValue(new ApiResponse<R>(throwable));
                            }
                        });
                    }
                }
            };
        }
    }
}
