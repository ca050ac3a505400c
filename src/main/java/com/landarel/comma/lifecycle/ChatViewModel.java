/*
 * Exposes two server loads, the emoji set and the list of chat threads, as LiveData for the chat
 * screens. Each load has a Void MutableLiveData used purely as a trigger. Setting it to null still
 * counts as a new value, so switchMap calls ChatRepository again and swaps in the LiveData it
 * returns. Observers of the getters receive the Resource results. Without an active observer the
 * repository is not called until one attaches.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.Resource;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.repository.ChatRepository;

import java.util.ArrayList;
import java.util.List;

public class ChatViewModel extends AndroidViewModel {

    /**
     * Void triggers carry no data; they only mark that a fresh load was asked for.
     */
    private MutableLiveData<Void> mEmojiId = new MutableLiveData<>();
    private MutableLiveData<Void> mChattingListId = new MutableLiveData<>();

    private ChatRepository mChatRepository;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        // Assigned after the field initializers have built both chains. The switch functions only
        // dereference it once a trigger emits.
        mChatRepository = ChatRepository.getInstance();
    }

    private final LiveData<Resource<ArrayList<Emoji>>> mEmoji = Transformations.switchMap(
            mEmojiId, new Function<Void, LiveData<Resource<ArrayList<Emoji>>>>() {
                @Override
                public LiveData<Resource<ArrayList<Emoji>>> apply(Void v) {
                    return mChatRepository.emoji();
                }
            });

    public void setEmojiValue(){
        // Each call runs emoji() again, even while an earlier load is unfinished. The earlier
        // source is no longer forwarded to observers.
        mEmojiId.setValue(null);
    }

    public LiveData<Resource<ArrayList<Emoji>>> getEmoji(){
        return mEmoji;
    }

    private final LiveData<Resource<List<ThreadData>>> mChattingList = Transformations.switchMap(
            mChattingListId, new Function<Void, LiveData<Resource<List<ThreadData>>>>() {
                @Override
                public LiveData<Resource<List<ThreadData>>> apply(Void input) {
                    return mChatRepository.chattingList();
                }
            });

    public void setChattingListValue(){
        mChattingListId.setValue(null);
    }

    /**
     * The same LiveData is returned for the view model's lifetime. An observer recreated after a
     * configuration change receives the last Resource without a new chattingList() call.
     */
    public LiveData<Resource<List<ThreadData>>> getChattingList(){
        return mChattingList;
    }

}
