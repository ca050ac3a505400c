/*
 * Sends one asynchronous HTTP request to the chat REST server and decodes the reply with Jackson.
 * A subclass constructor builds the URL from the base host and a path, adds headers and
 * parameters, and registers either a TypeReference or a Class for T; request() then configures an
 * AsyncHttpClient, chooses the call by method, and reports either a decoded T or a failure to the
 * listener. A TypeReference wins over a Class, and with neither registered onSuccess receives
 * null.
 */
package com.landarel.comma.message.api;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.landarel.comma.message.MessageConst;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.HashMap;

public abstract class BaseHttpRequest<T> {

    private final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    private TypeReference<T> typeReference;
    private Class<T> cls;
    private final Context context;
    /**
     * Field initializers run before the constructor body, so the host is fixed when the object is
     * created and follows LOCAL_SERVER at that moment.
     */
    private String baseApiHost = MessageConst.getChatRestApi();
    private String apiUrl;
    private final HashMap<String, String> headers;
    private final RequestParams parameters;
    private final String method;

    protected Object reqObject = null;

    public BaseHttpRequest(Context context, String url, String method){
        super();
        this.context = context;
        this.apiUrl = baseApiHost + url;
        this.headers = new HashMap<String, String>();
        this.parameters = new RequestParams();
        this.method = method;
    }

    /**
     * Example: "/talk/threads/%s/members" with {"7"} becomes base host +
     * "/talk/threads/7/members"; the array is passed to String.format as its varargs.
     */
    public BaseHttpRequest(Context context, String pathOfUrlFormat, String[] urlParams, String method){
        super();
        // A null array becomes one empty string, so a single %s is filled with "".
        if(urlParams == null) urlParams = new String[]{""};
        this.context = context;
        this.apiUrl = baseApiHost + String.format(pathOfUrlFormat, urlParams);
        this.headers = new HashMap<String, String>();
        this.parameters = new RequestParams();
        this.method = method;
    }

    public void registTypeRef(TypeReference<T> typeRef){
        this.typeReference = typeRef;
    }

    public void registClassType(Class<T> cls){
        this.cls = cls;
    }

    public void addHeader(String key, String value){
        this.headers.put(key, value);
    }

    /**
     * Parameters become the query string for GET and a form body for POST or PUT when no JSON body
     * is built; DELETE ignores them.
     */
    public void addParameter(String key, String value){
        this.parameters.put(key, value);
    }

    @SuppressWarnings("deprecation")
    public void request(final APICallbackListener<T> listener) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // One retry with a 2-second pause, and 5-second connect and response timeouts.
        asyncHttpClient.setMaxRetriesAndTimeout(1, 2* 1000);
        asyncHttpClient.setConnectTimeout(5 * 1000);
        asyncHttpClient.setTimeout(5 * 1000);
        asyncHttpClient.setResponseTimeout(5 * 1000);



        // Logs header names only, not their values.
        Log.e("@@@@@Chat_header", "header : "+headers.keySet().toString());
        if(!headers.isEmpty()){
            for(String key : headers.keySet()){
                asyncHttpClient.addHeader(key, headers.get(key));
            }
        }

        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseObject) {
                try {
                    if(typeReference != null){
                        T t = OBJECT_MAPPER.readValue(responseObject, typeReference);
                        listener.onSuccess(t);
                    } else if(cls != null){
                        T clsResp = OBJECT_MAPPER.readValue(responseObject, cls);
                        listener.onSuccess(clsResp);
                    } else {
                        listener.onSuccess(null);
                    }
                } catch (Exception e) {
                    Log.e("@@@MessageNetwork", "Exception : "+e.toString());
                    // A decoding failure is reported as a failure with the original status code,
                    // for example 200, and the raw bytes.
                    listener.onFailure(statusCode, responseObject, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                listener.onFailure(statusCode, errorResponse, e);
            }
        };

        StringEntity body = null;

        // reqObject is sent as JSON; if serialization throws, the body stays null and POST or PUT
        // fall back to the form parameters.
        if(reqObject != null){
            try {
                body = new StringEntity(OBJECT_MAPPER.writeValueAsString(reqObject) , "UTF-8");
            }catch(Exception e){
                body = null;
            }
        }

        // The method is matched without regard to case; any other method sends nothing and the
        // listener is never called.
        if(this.method.toUpperCase().equals("GET")){
            if(this.parameters == null) {
                asyncHttpClient.get(this.context, this.apiUrl, handler);
            }else{
                asyncHttpClient.get(this.context, this.apiUrl, this.parameters, handler);
            }
        }else if(this.method.toUpperCase().equals("DELETE")){
            asyncHttpClient.delete(this.context, this.apiUrl, handler);
        }else if(this.method.toUpperCase().equals("POST")){
            if(body != null) {
                // POST declares a UTF-8 charset in its content type, while PUT below sends plain
                // "application/json".
                asyncHttpClient.post(this.context, this.apiUrl, body, "application/json; charset=UTF-8", handler);
            }else {
                asyncHttpClient.post(this.context, this.apiUrl, this.parameters, handler);
            }
        }else if(this.method.toUpperCase().equals("PUT")){
            if(body != null) {
                asyncHttpClient.put(this.context, this.apiUrl, body, "application/json", handler);
            }else {
                asyncHttpClient.put(this.context, this.apiUrl, this.parameters, handler);
            }

        }
    }

    /**
     * Receives the decoded result or the failure; called back from the AsyncHttpClient response
     * handler.
     */
    public interface APICallbackListener<T> {
        void onFailure(int statusCode, byte[] errorResponse, Throwable error);

        void onSuccess(T obj);
    }
}
