/*
 * Runs one network request and exposes it as a LiveData<Resource> that moves from loading to
 * success, errorData or error. The constructor calls fetchFromNetwork, which takes the request
 * LiveData from the subclass's createCall, publishes loading and waits for exactly one
 * ApiResponse. Successful responses become data through processResponse. Failed ones are passed to
 * processResponse as well, so an error can still carry data. Success, and failures that still
 * yield data, reset the app-wide retry counter and error-popup flag on CommaApplication.
 */
package com.landarel.comma.repository;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.data.Resource;
import com.landarel.comma.network.response.ApiResponse;

import java.util.Objects;

import timber.log.Timber;

/**
 * A generic class that can provide a resource loaded from the network only.
 *
 * @param <ResultType> Type for the Resource data.
 * @param <RequestType> Type for the API response.
 */
public abstract class BoundNetworkResult<ResultType, RequestType> {

    private final AppExecutors mAppExecutors;
    /**
     * This is the only LiveData handed out; every state change goes through setValue, so it must
     * happen on the main thread.
     */
    private final MediatorLiveData<Resource<ResultType>> mResult = new MediatorLiveData<>();

    @MainThread
    public BoundNetworkResult(AppExecutors appExecutors) {
        mAppExecutors = appExecutors;
        // The request is built from the base constructor, so a subclass's createCall runs before
        // that subclass's own field initialisers. It should rely only on constructor arguments or
        // captured values.
        fetchFromNetwork();
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        Timber.d("[setValue] newValue: " + newValue);
        if (!Objects.equals(mResult.getValue(), newValue)) {
            mResult.setValue(newValue);
        }
    }

    @Nullable
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();

    // Called when the fetch fails.
    @MainThread
    protected void onFetchFailed() {
    }

    // Returns a LiveData object that represents the resource that's implemented
    // in the base class.
    public LiveData<Resource<ResultType>> asLiveData() {
        return mResult;
    }

    // Converts the API response into the result data
    @WorkerThread
    protected abstract ResultType processResponse(ApiResponse<RequestType> response);

    @MainThread
    private void fetchFromNetwork() {
        Timber.d("[fetchFromNetwork]");
        // createCall is asked for its LiveData before loading is published and before anything
        // observes it.
        final LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // Loading is set before the response source is attached, so it is always the first state
        // observers can see.
        setValue(Resource.loading());
        mResult.addSource(apiResponse, new Observer<ApiResponse<RequestType>>() {
            @Override
            public void onChanged(@Nullable final ApiResponse<RequestType> response) {

                Timber.d("[fetchFromNetwork] API response: " + response);
                // Detaching after the first response makes the fetch one-shot; any later emission
                // from the same LiveData is ignored.
                mResult.removeSource(apiResponse);

                try {
                    if (response.isSuccessful()) {
                        // These statics are shared across the app, so any successful request
                        // clears the retry count and the error-popup flag set by other requests.
                        CommaApplication.mRetryCount = 0;
                        CommaApplication.mVisibleErrPopup = false;

                        Timber.d("[fetchFromNetwork] API response successful: " + response);
                        setValue(Resource.success(processResponse(response)));

                    } else {

                        Timber.d("[fetchFromNetwork] API response failed: " + response);
                        onFetchFailed();

                        // processResponse runs on this path up to twice, here and again when
                        // building errorData, so overrides should be free of side effects. For
                        // example, a failed response whose processResponse returns a list yields
                        // errorData(code, message, list) and resets the globals; a null result
                        // yields error(code, message) and leaves them as they were.
                        if (null != processResponse(response)) {
                            CommaApplication.mRetryCount = 0;
                            CommaApplication.mVisibleErrPopup = false;

                            setValue(Resource.errorData(response.getCode(), response.getErrorMessage(), processResponse(response)));

                        } else {

                            setValue(Resource.error(response.getCode(), response.getErrorMessage()));
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    setValue(Resource .error(response.getCode(), response.getErrorMessage()));
                }
            }
        });
    }
}
