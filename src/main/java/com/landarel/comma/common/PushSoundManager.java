/*
 * Lazily creates one shared manager that builds a fixed catalog of notification sounds and keeps
 * Android notification channels matched to the sound saved in Preferences. The constructor fills
 * the catalog, creates a silent low-importance channel, then creates the channel for the current
 * sound. Each sound has its own channel id: the default channel id, "_" and its file name.
 * saveSoundInfo changes sound by deleting the old channel and creating one under the new id.
 * Lookups match by file name, and findSoundData falls back to the first entry, "default".
 */
package com.landarel.comma.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.landarel.comma.R;
import com.landarel.comma.data.SoundInfoData;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

public class PushSoundManager {
	
	/**
	 * The context from the first getInstance call is kept for the manager's whole lifetime.
	 */
	private Context mContext = null;
	
	private ArrayList<SoundInfoData> mSoundList = new ArrayList<SoundInfoData>();
	
	private static PushSoundManager INSTANCE = null;
	/**
	 * Not synchronized. Only the first call builds the instance, and later calls ignore their
	 * context argument.
	 */
	public static PushSoundManager getInstance(Context context) {
		if(INSTANCE == null) {
			INSTANCE = new PushSoundManager(context);
		}
		return INSTANCE;
	}
	
	private PushSoundManager(Context context) {
		mContext = context;
		initSoundData();
		initPushChannel();
	}
	
	private void initSoundData() {
		// Rebuilds exactly ten entries in this order. Index 0 must stay the default entry, because
		// findSoundData falls back to it.
		mSoundList.clear();
		String strChannelId = mContext.getString(R.string.default_notification_channel_id);
		SoundInfoData item = null;

		item = new SoundInfoData();
		item.setSoundName(mContext.getString(R.string.setting_noti_sound_default));
		item.setSoundFileName("default");
		item.setSoundResourceId(0); /* default sound 를 위해서 resource id는 0으로 지정한다. */
		// The default entry uses the system notification sound URI instead of a raw resource.
		item.setSoundUri(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		
		item = new SoundInfoData();
		item.setSoundName("메시지왔어요");
		item.setSoundFileName("message_1");
		item.setSoundResourceId(R.raw.message_1);
		// Raw resources are addressed with the android.resource scheme, then the package name,
		// then the numeric resource id.
		String defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_1;
		Uri defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		
		item = new SoundInfoData();
		item.setSoundName("메세지왔지말입니다");
		item.setSoundFileName("message_2");
		item.setSoundResourceId(R.raw.message_2);
		defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_2;
		defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		
		item = new SoundInfoData();
		item.setSoundName("마이콤마");
		item.setSoundFileName("message_3");
		item.setSoundResourceId(R.raw.message_3);
		defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_3;
		defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);

		
		item = new SoundInfoData();
		item.setSoundName("콤마(길게)");
		item.setSoundFileName("message_5");
		item.setSoundResourceId(R.raw.message_5);
		defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_5;
		defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		
		item = new SoundInfoData();
		item.setSoundName("콤마(여성)");
		item.setSoundFileName("message_6");
		item.setSoundResourceId(R.raw.message_6);
		defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_6;
		defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		
		item = new SoundInfoData();
		item.setSoundName("콤마(여성 짧게)");
		item.setSoundFileName("message_7");
		item.setSoundResourceId(R.raw.message_7);
		defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_7;
		defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		
		item = new SoundInfoData();
		item.setSoundName("콤마왔지말입니다");
		item.setSoundFileName("message_8");
		item.setSoundResourceId(R.raw.message_8);
		defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_8;
		defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		
		item = new SoundInfoData();
		item.setSoundName("콤마왔슈");
		item.setSoundFileName("message_9");
		item.setSoundResourceId(R.raw.message_9);
		defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_9;
		defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		
		item = new SoundInfoData();
		item.setSoundName("콤마왔어");
		item.setSoundFileName("message_10");
		item.setSoundResourceId(R.raw.message_10);
		defaultSoundPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName()+"/"+R.raw.message_10;
		defaultSoundUri = Uri.parse(defaultSoundPath);
		item.setSoundUri(defaultSoundUri);
		item.setSoundChannelId(strChannelId + "_" + item.getSoundFileName()); /* 사운드에 대한 채널 아이디 지정, 추후 채널을 만들때 사용하기 위해서 필요함 */
		mSoundList.add(item);
		

	}
	
	/**
	 * The old channel id must be read before Preferences is overwritten. For example, saved
	 * "message_1" and new "message_3" delete the channel ending "_message_1" and create the one
	 * ending "_message_3". An unknown fileName is still saved, but it maps to the default entry's
	 * channel.
	 */
	public void saveSoundInfo(String fileName) {
		SoundInfoData oldSound = findSoundData(Preferences.getPushSound());
		String oldChannelId = oldSound.getSoundChannelId();
		Preferences.setPushSound(fileName);
		setSoundPushChannel(oldChannelId);
	}
	
	/**
	 * Returns the live list, so changes made by a caller affect every later lookup.
	 */
	public ArrayList<SoundInfoData> getSoundList(){
		return mSoundList;
	}
	
	/**
	 * Unlike findSoundData, this returns null when no entry matches.
	 */
	public Uri findSoundUri(String fileName) {
		for(int i=0;i<mSoundList.size();i++) {
			if(mSoundList.get(i).getSoundFileName().equals(fileName)) {
				return mSoundList.get(i).getSoundUri();
			}
		}
		return null;
	}
	
	public SoundInfoData findSoundData(String fileName) {
		for(int i=0;i<mSoundList.size();i++) {
			if(mSoundList.get(i).getSoundFileName().equals(fileName)) {
				return mSoundList.get(i);
			}
		}
		// Any unmatched name, including null, gets the default entry, so callers always receive a
		// non-null result.
		return mSoundList.get(0);
	}
	
	
	
	private void initPushChannel() {
		NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// The silent channel uses its own channel id resource, separate from the per-sound ids.
		String channelId = mContext.getString(R.string.min_notification_channel_id);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			//채널을 설정해놔야합니다..
			if(notificationManager.getNotificationChannel(channelId) == null){
				// Created only if absent. Low importance and a null sound mean notifications
				// posted on it make no sound.
				NotificationChannel mChannel = new NotificationChannel(channelId, "MSG_NOSOUND", NotificationManager.IMPORTANCE_LOW);
				AudioAttributes att = new AudioAttributes.Builder()
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
						.setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
						.build();

				mChannel.setSound(null, att);
				mChannel.setShowBadge(true);
				notificationManager.createNotificationChannel(mChannel);
			}
		}
		
		// A null old id deletes nothing. Only the channel for the saved sound is created.
		setSoundPushChannel(null);
	}
	
	private void deleteOldChannel(String oldChannelId) {
		
		if(oldChannelId == null){
			return;
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			// Deletes only a channel that exists. Below API 26 nothing happens.
			if(notificationManager.getNotificationChannel(oldChannelId) != null){
				notificationManager.deleteNotificationChannel(oldChannelId); //지울 channel id
			}
		}
	}
	
	public void setSoundPushChannel(String oldChannelId){

		NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

    	deleteOldChannel(oldChannelId);

		// A saved name missing from the catalog falls back to the default entry, so a channel is
		// always created for some entry.
		SoundInfoData data = findSoundData(Preferences.getPushSound());
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

				// Re-creating an existing channel id keeps the sound it was first given. That is
				// why a sound change uses a new id and deletes the old channel.
				NotificationChannel mChannel = new NotificationChannel(data.getSoundChannelId(), "MSG_SOUND", NotificationManager.IMPORTANCE_DEFAULT);
				AudioAttributes att = new AudioAttributes.Builder()
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
						.setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
						.build();
				mChannel.setSound(data.getSoundUri(), att);
				mChannel.setShowBadge(true);
				notificationManager.createNotificationChannel(mChannel);

		}
	}

}
