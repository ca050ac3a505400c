package com.landarel.comma;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Repository 가 사용하는 공용 Executor (디스크 I/O 용 단일 쓰레드, 메인 쓰레드).
 */
public class AppExecutors {

    private static AppExecutors mInstance;

    private final Executor mDiskIO;
    private final Executor mMainThread;

    private AppExecutors() {
        // One thread, so disk tasks never overlap and run in the order they were submitted.
        mDiskIO = Executors.newSingleThreadExecutor();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mMainThread = new Executor() {
            @Override
            public void execute(Runnable command) {
                // Posts rather than running inline, so the command runs later even when the caller
                // is already on the main thread.
                mainHandler.post(command);
            }
        };
    }

    /**
     * Created on first call and then reused, so every caller shares the same disk thread and
     * main-thread executor.
     */
    public static AppExecutors getInstance() {
        if (mInstance == null) {
            synchronized (AppExecutors.class) {
                if (mInstance == null) {
                    mInstance = new AppExecutors();
                }
            }
        }
        return mInstance;
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }
}
