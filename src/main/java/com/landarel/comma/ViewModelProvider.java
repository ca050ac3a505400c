/*
 * Static helpers that give an activity the view model of one fixed class each. Every method makes
 * the same call: it builds a provider from the activity and from the factory that
 * ViewModelFactory.getInstance returns for the activity's Application, then asks it for that
 * class. The provider is scoped to the activity, so repeated calls with the same activity return
 * the instance already held for it, and a different activity gets its own instance. Only the
 * requested class changes from one method to the next.
 */
package com.landarel.comma;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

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

/**
 * Holds no state; each method reads its activity and factory at call time, so it can be called
 * from any activity on the main thread.
 */
public class ViewModelProvider {

  /**
   * The factory is used only when the activity holds no CommonViewModel yet; later calls with the
   * same activity return the stored instance without building a new one.
   */
  public static CommonViewModel obtainCommonViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(CommonViewModel.class);
  }

  public static UserViewModel obtainUserViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(UserViewModel.class);
  }

  public static FriendViewModel obtainFriendViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(FriendViewModel.class);
  }

  public static FranchiseViewModel obtainFranchiseViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(FranchiseViewModel.class);
  }

  public static TranslationViewModel obtainTranslationViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(TranslationViewModel.class);
  }

  public static GiftShowViewModel obtainGiftShowViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(GiftShowViewModel.class);
  }

  public static AdViewModel obtainAdViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(AdViewModel.class);
  }

  public static UploadViewModel obtainUploadViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(UploadViewModel.class);
  }

  public static PointViewModel obtainPointViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(PointViewModel.class);
  }

  public static TokenViewModel obtainTokenViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(TokenViewModel.class);
  }

  public static EtcViewModel obtainEtcViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(EtcViewModel.class);
  }

  /**
   * The chat and open-community helpers follow the same pattern, so two screens share state only
   * if they pass the same activity.
   */
  public static ChatViewModel obtainChatViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(ChatViewModel.class);
  }

  public static OpenCommunityViewModel obtainOpenCommunityViewModel(FragmentActivity activity) {
    return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(OpenCommunityViewModel.class);
  }
}
