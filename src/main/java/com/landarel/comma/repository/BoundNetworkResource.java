package com.landarel.comma.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.Resource;
import com.landarel.comma.network.response.ApiResponse;

import java.util.Objects;

import timber.log.Timber;

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * @param <ResultType> Type for the Resource data.
 * @param <RequestType> Type for the API response.
 */
public abstract class BoundNetworkResource<ResultType, RequestType> {

    private final AppExecutors mAppExecutors;
    /**
     * Single output stream; every emission goes through setValue, which drops repeats.
     */
    private final MediatorLiveData<Resource<ResultType>> mResult = new MediatorLiveData<>();

    /**
     * Must run on the main thread: it calls setValue and addSource. The order is loading first,
     * then one database read to decide whether to fetch.
     */
    @MainThread
    public BoundNetworkResource(AppExecutors appExecutors) {
        mAppExecutors = appExecutors;
        // Set before any source is attached, so observers always see loading first.
        mResult.setValue(Resource.loading());
        final LiveData<ResultType> dbSource = loadFromDb();
        // This first emission is used only to choose between database and network. The observer
        // removes itself at once, so it fires a single time.
        mResult.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(@Nullable ResultType data) {

                Timber.d("[BoundNetworkResource] Database load:" + data);

                // Stop the previous dbSource since we loaded it
                mResult.removeSource(dbSource);

                // Determine fetch data from Database or Network
                if (shouldFetch(data)) {
                    fetchFromNetwork(dbSource);
                } else {
                    // Re-attached so that later database changes keep arriving as success.
                    mResult.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(@Nullable ResultType newData) {

                            Timber.d("[BoundNetworkResource] Database load successful: " + newData);
                            setValue(Resource.success(newData));
                        }
                    });
                }
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        Timber.d("[setValue] newValue: " + newValue);
        // Skips values equal to the current one, so this depends on Resource's equals. An equal
        // success after loading would not be emitted.
        if (!Objects.equals(mResult.getValue(), newValue)) {
            mResult.setValue(newValue);
        }
    }

    // Called to save the result of the API response into the database
    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    // Called to get the cached data from the database
    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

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

    // This is used if the result processing of the Retrofit response differs from the DB cache format
    @WorkerThread
    protected RequestType processResponse(ApiResponse<RequestType> response) {
        // Default passes the body through unchanged. Override it when the cached type differs from
        // the wire format.
        return response.body;
    }

    @MainThread
    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        Timber.d("[fetchFromNetwork] dbSource: " + dbSource);
        // createCall runs before dbSource is re-attached, so the request is already underway when
        // the cached value is re-sent.
        final LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // we re-attach dbSource as a new source,
        // it will dispatch its latest value quickly
        mResult.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(@Nullable ResultType newData) {
                setValue(Resource.loading(newData));
            }
        });

        mResult.addSource(apiResponse, new Observer<ApiResponse<RequestType>>() {
            @Override
            public void onChanged(@Nullable final ApiResponse<RequestType> response) {

                Timber.d("[fetchFromNetwork] API response: " + response);
                // Both sources are dropped first, so the response is handled once and stale
                // database values cannot overwrite the outcome.
                mResult.removeSource(apiResponse);
                mResult.removeSource(dbSource);
                //noinspection ConstantConditions
                if (response.isSuccessful()) {
                    // Saving runs on the disk executor. The code then returns to the main thread
                    // because addSource must be called there.
                    mAppExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            saveCallResult(processResponse(response));
                            mAppExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // We specially request a new live data,
                                    // otherwise we will get immediately last cached value,
                                    // which may not be updated with latest results received from network.
                                    mResult.addSource(loadFromDb(), new Observer<ResultType>() {
                                        @Override
                                        public void onChanged(@Nullable ResultType newData) {

                                            Timber.d("[fetchFromNetwork] API response successful: " + response);
                                            setValue(Resource.success(newData));
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    // The hook runs before the error is emitted. The error carries no data, even
                    // though dbSource supplies cached data.
                    onFetchFailed();
                    mResult.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(@Nullable ResultType newData) {

                            Timber.d("[fetchFromNetwork] API response failed: " + response);
                            setValue(Resource.error(response.getCode(), response.getErrorMessage()));
                        }
                    });
                }
            }
        });
    }
}
