package kr.co.welsalor.base.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Pair;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import kr.co.welsalor.base.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * <h3>ApiBase</h3>
 * <body>
 * Api 를 사용할 때 기본 틀이 되는 추상클래스
 * </body>
 */

public abstract class ApiBase<Result, ApiInterface> {

    /**
     * Result codes given to ApiCallBack. Only SUCCESS (0) reaches onSuccess; every other code goes
     * to onFailure.
     */
    public static final int REQUEST_CODE_SUCCESS = 0;                               //  성공
    public static final int REQUEST_CODE_UNEXPECTED = 1;                            //  예상치 못한 에러
    public static final int REQUEST_CODE_FAIL_NETWORK = 2;                          //  인터넷 접속 실패
    public static final int REQUEST_CODE_FAIL_SERVER = 3;                           //  서버 에러
    public static final int REQUEST_CODE_FAIL_COMMUNICATION = 6;                    //  response.code() 가 200, 400 이 아닌 경우의 에러 코드
    public static final int REQUEST_CODE_FAIL_PARAMS = 8;                           //  필수 파라미터들이 미설정인 경우 에러


    public static final int QUEUE_TYPE_UNKNOWN = 0;                                 //  알수없는 타입, ApiAsyncTask 큐를 관리하지 않을 경우에 사용
    public static final int QUEUE_TYPE_ONCE_FIRST = 1;                              //  Api 실행중에 실행하면, 처음 것만 수행하고 이후 것은 무시하는 형식의 Api 큐
    public static final int QUEUE_TYPE_ONCE_LAST = 2;                               //  Api 실행중에 실행하면, 이전 것은 취소하고 마지막 것만 수행하는 형식의 Api 큐

    private static final String TAG = "API_BASE";

    // Override 속성
    protected String mAuthorization = "";                                                //  헤더 -> Authorization ( JWT )
    protected String mX_Login_Type = "";                                        //  헤더 -> x-login-type
    protected String mX_Lang = "";                                                      //  헤더 -> Language 설정

    private int flag;                                                               //  API 에 부여된 flag

    /**
     * Not null from apiExecute until onPostExecute or onCancelled clears it. Queue handling and
     * isExecuting both rely on this.
     */
    private AsyncTask apiAsyncTask;                                                 //  앱의 로직에 따라 실행되는 쓰레드 상태를 각 API 로부터 관리하기 위한 인스턴스

    /**
     * 실행이 성공할 경우, 실패할 경우, 취소된 경우에 호출되는 콜백 객체
     */
    public interface ApiCallBack<Result> {

        /**
         * 요청에 성공한 경우 실행하는 메서드
         *
         * @param code   요청에 대한 결과 코드
         * @param result 파싱된 결과 값
         */
        void onSuccess(int code, Result result);
        /**
         * 요청에 실패한 경우 실행하는 메서드
         *
         * @param code 요청에 대한 결과 코드
         * @param msg  요청에 대한 결과 메세지
         */
        void onFailure(int code, String msg);
        /** 요청이 취소된 경우 실행하는 메서드 */
        void onCancellation();
        /** 요청 작업이 시작되기 전에 실행하는 메서드 */
        void onPreparation();
    }

    private ApiCallBack apiCallBack;                                                //  콜백을 사용하는 객체를 설정할 때 사용한다. Cosntructor 에서 설정한다.

    private int queue_type;                                                         //  Api 큐 여러방식들 중에 사용자가 원하는 방식을 선택하구 설정할 때 사용한다.

    private Context context;                                                        //  이 Api 가 실행될 때 사용되는 Context 객체
    private Activity activity;                                                      //  이 Api 가 실행될 때 사용되는 Activity 객체
    private int timeout;                                                            //  timeout

    /**
     * Api 객체를 생성한다.
     *
     * @param context    Api 실행에 사용되는 Context 객체
     * @param queue_type Api 큐 방식
     * @param callBack   Api 결과를 전달받을 콜백 객체
     * @param timeout    timeout
     */
    public ApiBase(Context context, int queue_type, ApiCallBack callBack, int timeout) {
        this.context = context;
        this.queue_type = queue_type;
        this.apiCallBack = callBack;
        this.timeout = timeout;
    }

    public ApiBase(Activity activity, int queue_type, ApiCallBack callBack) {
        // The default timeout is 50.
        this(activity, queue_type, callBack, 50);
    }

    public ApiBase(Activity activity, int queue_type, ApiCallBack callBack, int timeout) {
        // The application context is kept instead of the Activity, so a running request does not
        // hold the Activity alive.
        this(activity.getApplicationContext(), queue_type, callBack, timeout);
    }

    public ApiBase(Context context, int queue_type, ApiCallBack callBack) {
        this(context, queue_type, callBack, 50);
    }

    /**
     * 현재 수행중인 Api 가 있는지 판별한다.
     *
     * @return true : 수행 중, false : 없음
     */
    public final boolean isExecuting() {
        return !(apiAsyncTask == null);
    }

    /**
     * 현재 인터넷에 접속되었는지 판별한다.
     *
     * @param context 인터넷 접속을 판별하기 위한 작업이 가능한 Context 객체
     *                (예: Network 권한 획득)
     *
     *
     * @return true : 네트워킹 가능, false : 네트워킹 불가
     */
    protected boolean isNetworkConnected(final Context context) {
        // This only checks that an active network is registered, not that the server can be
        // reached.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * ApiBase 객체가 초기에 설정된 callBack 객체를 보유한 채로 다른 Activity 를 오갈 경우,
     * 반드시 해당 Activity 의 OnDestroy() 라이프 사이클에서 이 메소드를 호출해야 한다.
     * (만일 Api 를 실행하는 중에 Activity 의 객체가 Destroy 되는 경우,
     * ApiCallBack 에 선언된 Activity 는 Null 포인터 예외를 발생하게 될 수 있다.)
     */
    public final void onDestroy() {    //  메모리 누수 방지를 위해 Api 를 호출한 Activity 가 destroy 될때 반드시 같이 안드로이드 생명주기를 같이 해야 한다. 그렇지 않으면 메모리 누수 발생함.
        // After cancel, AsyncTask runs onCancelled instead of onPostExecute. The callback then
        // gets onCancellation and never gets a result.
        if (apiAsyncTask != null) {
            apiAsyncTask.cancel(true);
        }
    }

    /**
     * 초기 설정된 값에 기반해 Api 의 네트워킹을 실행한다.
     */
    protected final void apiExecute() {
        apiExecute(0L);
    }

    /**
     * 초기 설정된 값에 기반해 Api 의 네트워킹을 실행한다.
     *
     * @param minimum_time_millis 해당 API 의 최소 구동 시간
     *                            API 를 호출했을 때 최소한 얼마나 소모되도록 할 것인지 결정한다.
     */
    protected final void apiExecute(long minimum_time_millis) {
        Log.d(getApiName(), "api executed!");

        // A second call while a task runs is dropped with no callback at all.
        if (queue_type == QUEUE_TYPE_ONCE_FIRST) { // 큐 타입이 처음 한번만 실행 하게 세팅되었을 경우, 다시 Api 를 실행시 작업이 돌고 있다면 요청을 무시한다.
            if (apiAsyncTask == null) {
                apiAsyncTask = new GeneralApiAsyncTask();
                ((GeneralApiAsyncTask) apiAsyncTask).execute(minimum_time_millis);
            }
        } else if (queue_type == QUEUE_TYPE_ONCE_LAST) { // 큐 타입이 가장 마지막 요청만 처리하게 세팅되었을 경우, 다시 Api 를 실행시 작업이 돌고 있다면 현재 작업을 취소하고 요청을 이행한다.
            // The old task is cancelled before the field is replaced. Its onCancelled still fires,
            // and the identity check there keeps the new task.
            if (apiAsyncTask != null) {
                apiAsyncTask.cancel(true);
            }
            apiAsyncTask = new GeneralApiAsyncTask();
            ((GeneralApiAsyncTask) apiAsyncTask).execute(minimum_time_millis);
        } else { // 큐 타입이 따로 선언되지 않은 경우니 처음 한번만 실행하는 것과 동작을 같게한다.
            // Unknown queue types behave like QUEUE_TYPE_ONCE_FIRST.
            if (apiAsyncTask == null) {
                apiAsyncTask = new GeneralApiAsyncTask();
                ((GeneralApiAsyncTask) apiAsyncTask).execute(minimum_time_millis);
            }
        }
    }

    /**
     * 실제 쓰레드처럼 동작하게 될 ApiAsyncTask 의 서브클래스<br/>
     * <br/>
     * onPreExecute : 최초 실행 작업<br/>
     * doInBackground : 주요 api 실행<br/>
     * onPostExecute : 작업의 결과<br/>
     * onCancelled : 작업의 중단<br/>
     */
    private class GeneralApiAsyncTask extends AsyncTask<Long, Void, Pair<Pair<Integer, String>, Result>> {

        /**
         * Runs on the calling thread before any network work, so onPreparation always comes before
         * the result callbacks.
         */
        @Override
        protected final void onPreExecute() {
            super.onPreExecute();

            if (apiCallBack != null) {
                apiCallBack.onPreparation();
            }
        }

        @Override
        protected final Pair<Pair<Integer, String>, Result> doInBackground(Long... sub_params) {
            // **************************************************************************************
            //  현재 Thread 실행된 시각 측정
            // **************************************************************************************

            long started_time_millis = System.currentTimeMillis();

            // **************************************************************************************
            //  필수 파라미터 검사가 필요한 인터페이스의 경우 필수 파라미터들에 대한 검사 메소드를 구현해야 함
            // **************************************************************************************

            if (isFailParams()) {
                // With missing parameters, no request is sent and no minimum-time delay is added.
                return new Pair<>(new Pair<>(REQUEST_CODE_FAIL_PARAMS, ""), null); // 해당 API 요청에 대해 중요한 파라미터들이 부족한 경우,
            }

            // **************************************************************************************
            //  ApiBase 서브클래스에 구현된 API 설정 값들과 Request 메소드를 이용해 통신 실행
            // **************************************************************************************

            Response<ResponseBody> response = null;
            Retrofit retrofit = null;
            ApiInterface apiInterface;
            // Any failure while building or running the call leaves response null. The next step
            // reports this as a network or server failure rather than throwing.
            try {
                retrofit = new retrofit.Retrofit.Builder()
                        .baseUrl(getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(getClient())
                        .build();
                apiInterface = createApiInterface(retrofit);
                response = createCall(apiInterface).execute();
            } catch (final Exception e) {
                    e.printStackTrace();
            }

            // **************************************************************************************
            //  response 객체 값들을 통해서 Request 결과 코드를 추출함
            // **************************************************************************************

            Pair<Pair<Integer, String>, String> request_code_fail_message__pair = getRequestCodeFromResponse(context, response);

            int request_code = request_code_fail_message__pair.first.first;
            String fail_message = request_code_fail_message__pair.first.second;
            String response_str = request_code_fail_message__pair.second;

            // **************************************************************************************
            //  만일 위의 메소드를 반환받은 response_str 값이 NULL 이면, 오류임
            // **************************************************************************************

            if (response_str == null) {
                return new Pair<>(new Pair<>(request_code, fail_message), null); // 오류 코드 반환함.
            }

            // **************************************************************************************
            //  API 최소 구동시간 산정하여, Delay 추가
            // **************************************************************************************

            long last_time_millis = System.currentTimeMillis() - started_time_millis;
            long minimum_time_millis = 0;
            if (sub_params.length > 0) {
                minimum_time_millis = sub_params[0];
            }

            if (last_time_millis < minimum_time_millis) {
                Log.d(getApiName(), "last_time_millis -> " + last_time_millis);
                Log.d(getApiName(), "minimum_time_millis -> " + minimum_time_millis);

                long sleep_time_millis = minimum_time_millis - last_time_millis;    //  sleep 사용하여 Thread 의 idle 시간 부여함.

                try {
                    Thread.sleep(sleep_time_millis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // **************************************************************************************
            //  실제 에러 코드가 코드 값으로 결정되고, 호출되는 각각의 Api 서브 클래스에서 구현된
            //  parseResult 메소드로부터 파싱된 데이터 객체를 return 한다.
            // **************************************************************************************

            try {
                // parseResult gets every non-null body, whatever the code is, including 1, 3, 6
                // and 8. It must handle error bodies too.
                final Result result = parseResult(context, request_code, response_str);
                Log.e(getApiName(), "response_str => " + response_str);
                return new Pair<>(new Pair<>(request_code, fail_message), result);
            } catch (Exception e) {
                e.printStackTrace();
                // The code is kept on a parse failure, so code 0 can reach onSuccess with a null
                // result.
                return new Pair<>(new Pair<>(request_code, fail_message), null); // 파싱 실패시 결과 없이 코드만 반환함.
            }

        }

        @Override
        protected final void onPostExecute(Pair<Pair<Integer, String>, Result> result_pair) {
            super.onPostExecute(result_pair);
            final int code = result_pair.first.first;
            final String message = result_pair.first.second;
            final Result result = result_pair.second;
            if (apiCallBack != null) {
                if (code == 0) {
                    apiCallBack.onSuccess(code, result);
                } else {
                    apiCallBack.onFailure(code, message);
                }
            }
            // Clearing the field lets the next apiExecute start a new task.
            apiAsyncTask = null;
        }

        @Override
        protected final void onCancelled() {
            super.onCancelled();
            if (apiCallBack != null) {
                apiCallBack.onCancellation();
            }
            // A task replaced under QUEUE_TYPE_ONCE_LAST must not clear the field that now points
            // to its successor.
            if (apiAsyncTask == GeneralApiAsyncTask.this) {
                apiAsyncTask = null;
            }
        }
    }

    private Pair<Pair<Integer, String>, String> getRequestCodeFromResponse(Context context, Response<ResponseBody> response) {

        // The network is checked after the call has run. With no active network, code 2 is
        // returned even if a response arrived.
        if (!isNetworkConnected(context)) {
            return new Pair<>(new Pair<>(REQUEST_CODE_FAIL_NETWORK, ""), null);
        }

        // **************************************************************************************
        // response 객체 값들을 통해서 Request 결과 코드를 추출함
        // **************************************************************************************

        String response_str = null;

        if(response != null){

            Log.e(getApiName(), "response.code() -> " + response.code());
            Log.e(TAG, "response.message() -> " + response.message());

            // isSuccess covers 2xx. For other statuses the error body is used as the response
            // text, and its "message" field is only logged, never returned.
            if(response.isSuccess()) {
                try {
                    response_str = response.body().string();
                    Log.e("@@@TAG", "reponse_str => " + response_str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    response_str = response.errorBody().string();
                    Log.e(getApiName(), "response_str -> " + response_str);

                    try {
                        JSONObject jsonObj = new JSONObject(response_str);
                        String message = jsonObj.getString("message");
                        Log.e(getApiName(), "message -> " + message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(getApiName(), "message parsing error");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // A missing or empty body maps to code 3.
        if(response_str == null || response_str.equals("")){
            return new Pair<>(new Pair<>(REQUEST_CODE_FAIL_SERVER, ""), response_str);
        }

        try {

            // This only checks that the body parses as a JSON object. A non-JSON body falls to the
            // catch, which returns code 1 with the HTTP reason phrase. A non-null response_str
            // here means response is also non-null.
            new JSONObject(response_str);

            // 해당 Response 에 대한 HTTP 응답 code 를 통해, 응용프로그램에서 정의한 에러코드값이 전달될 수 있도록 한다.
            if (response.code() == 200) {
                return new Pair<>(new Pair<>(REQUEST_CODE_SUCCESS, ""), response_str);
            } else if (response.code() == 400) {
                return new Pair<>(new Pair<>(REQUEST_CODE_FAIL_PARAMS, ""), response_str);
            } else if (response.code() == 500 || response.code() == 404 || response.code() == 405 || response.code() == 501 || response.code() == 403) {
                return new Pair<>(new Pair<>(REQUEST_CODE_FAIL_COMMUNICATION, ""), response_str);
            } else {
                return new Pair<>(new Pair<>(REQUEST_CODE_FAIL_COMMUNICATION, ""), response_str);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<>(new Pair<>(REQUEST_CODE_UNEXPECTED, response.message()), response_str);
        }

    }

    /**
     * 서브 클래스의 API 요청에 필요한 설정값들을 Override 시키기 위한 메소드
     *
     * @return 필수 파라미터 값들 중 누락이 있어, API 요청을 할 수 없는 경우 true 로 설정해서 반환한다.
     */
    protected abstract boolean isFailParams();

    /**
     * 서브 클래스의 API 요청에 필요한 설정값들을 Override 시키기 위한 메소드
     *
     * @return 서버와의 통신시 URL 의 base 에 해당되는 값
     */
    protected abstract String getBaseUrl();

    protected abstract String getApplicationId();


    /**
     * Base URL 을 제외한 Path를 정의한 함수형 인터페이스를 반환한다.
     *
     * @param retrofit 각 우리 서버의 describe 을 추상화 한 인터페이스 사용에 필요한 retrofit 객체
     * @return 각 우리 서버의 describe 을 추상화 한 인터페이스
     */
    protected abstract ApiInterface createApiInterface(Retrofit retrofit);

    /**
     * API 의 Path 에 대응되는 함수형 인터페이스에 할당된 콜 객체를 반환한다.
     *
     * @param apiInterface 각 우리 서버의 describe 을 추상화 한 인터페이스
     * @return API 의 Path 에 대응되는 함수형 인터페이스에 할당된 콜 객체
     */
    protected abstract Call<ResponseBody> createCall(ApiInterface apiInterface);

    /**
     * 서브 클래스의 API 가 속한 결과값 파싱 메서드를 정의하여 결과값을 Result 형식에 맞게 반환함.
     *
     * @param context 서버와 통신시 필요한 Context 객체
     * @param code 서버로부터의 응답 코드
     * @param response_str 서버로부터의 응답 문자열
     * @return 각 API 의 결과 값을 담는 객체
     * @throws JSONException 잘못된 포맷의 응답 문자열
     */
    protected abstract Result parseResult(Context context, int code, String response_str) throws JSONException;

    protected abstract int getVersionCode();

    /**
     * 해당 API 가 특정 헤더값을 가져야 할 경우, 이를 Override 한다.
     *
     * @param access_token    토큰 정보
     * @param x_login_type   로그인 타입에 대한 정보
     * @param lang_identifier 사용 언어에 대한 정보
     */
    protected void setHeader(String access_token, String x_login_type, String lang_identifier) {

        mAuthorization = access_token;
        mX_Login_Type = x_login_type;
        // Lowercases with the device's default locale and throws if lang_identifier is null.
        // setHeaderLangueage stores the value unchanged.
        mX_Lang = lang_identifier.toLowerCase();

    }

    protected void setHeaderLangueage(String lang_identifier) {
        mX_Lang = lang_identifier;
    }


    /**
     * OkHttp library 를 사용하여 API 를 요청을 위한 OkHttpClient 객체를 만들어 반환함.
     *
     * @return API 요청을 위해야 하는 OkHttpClient 객체
     */
    private OkHttpClient getClient() {

        // A new client is built for each request. Read and connect timeouts are fixed at 10
        // seconds.
        com.squareup.okhttp.OkHttpClient okHttpClient = new com.squareup.okhttp.OkHttpClient();
        okHttpClient.setReadTimeout(10, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);

        //  Okhttp 는 인터셉터를 사용하여 헤더를 설정한다.
        okHttpClient.interceptors().add(new Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {

                Request original = chain.request();
                // Every request gets "Accept: application/json". The method and body are copied
                // unchanged.
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .method(original.method(), original.body())
                        .build();

                return chain.proceed(request);
            }
        });

        return okHttpClient;
    }

    /**
     * 로그 태그로 사용할 API 이름을 반환한다.
     *
     * @return 해당 API 클래스의 이름
     */
    protected String getApiName() {
        // Used as the log tag. An anonymous subclass gives an empty name.
        return getClass().getSimpleName();
    }


    /**
     * Builds a TLS socket factory that trusts only the certificate in the raw resource. It returns
     * null if that certificate cannot be read or any step fails.
     */
    public static SSLSocketFactory getPinnedCertSslSocketFactory(Context context) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            InputStream caInput = context.getResources().openRawResource(R.raw.comma);
            Certificate ca = null;
            try {
                ca = cf.generateCertificate(caInput);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } catch (CertificateException e) {
                e.printStackTrace();
            } finally {
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null gives an empty keystore; setCertificateEntry needs the store
            // loaded first.
            keyStore.load(null, null);
            if (ca == null) {
                return null;
            }
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context2 = SSLContext.getInstance("TLS");
            // The null arguments mean no client certificate and the default random source.
            context2.init(null, tmf.getTrustManagers(), null);

            return context2.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
}
