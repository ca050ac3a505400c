/*
 * Creates the app's view models, each built with the Application passed in, from one factory
 * instance shared across the process. getInstance builds that instance on its first call using
 * double-checked locking over a volatile field; later calls return the same instance and ignore
 * their argument. create walks a fixed list of view model classes and throws
 * IllegalArgumentException for any class it does not know.
 */
package com.landarel.comma;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.comma.lifecycle.AdViewModel;
import com.landarel.comma.lifecycle.ChatViewModel;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.lifecycle.EtcViewModel;
import com.landarel.comma.lifecycle.FranchiseViewModel;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.lifecycle.GiftShowViewModel;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.lifecycle.PointViewModel;
import com.landarel.comma.lifecycle.TokenViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.lifecycle.UploadViewModel;
import com.landarel.comma.lifecycle.UserViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Volatile so that a thread which sees a non-null value also sees the fully constructed
     * factory.
     */
    private static volatile ViewModelFactory sInstance;

    private final Application mApplication;

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    public static ViewModelFactory getInstance(Application application) {
        // The first check avoids locking once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from creating two factories.
        if (sInstance == null) {
            synchronized (ViewModelFactory.class) {
                if (sInstance == null) {
                    sInstance = new ViewModelFactory(application);
                }
            }
        }
        return sInstance;
    }


    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is the listed class or one of its
        // supertypes, so the branches are tested in order and the first match wins.
        if (modelClass.isAssignableFrom(CommonViewModel.class)) {
            return (T) new CommonViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(UserViewModel.class)) {
            return (T) new UserViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(FriendViewModel.class)) {
            return (T) new FriendViewModel(mApplication);
        }else if(modelClass.isAssignableFrom(FranchiseViewModel.class)) {
            return (T) new FranchiseViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(TranslationViewModel.class)) {
            return (T) new TranslationViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(GiftShowViewModel.class)) {
            return (T) new GiftShowViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(AdViewModel.class)) {
            return (T) new AdViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(UploadViewModel.class)) {
            return (T) new UploadViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(PointViewModel.class)) {
            return (T) new PointViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(TokenViewModel.class)) {
            return (T) new TokenViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(EtcViewModel.class)) {
            return (T) new EtcViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(ChatViewModel.class)) {
            return (T) new ChatViewModel(mApplication);
        } else if(modelClass.isAssignableFrom(OpenCommunityViewModel.class)) {
            return (T) new OpenCommunityViewModel(mApplication);
        }

        // Reached for any class not matched above; the message names that class.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
