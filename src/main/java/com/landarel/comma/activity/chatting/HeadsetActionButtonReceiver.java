/*
 * Handles media-button and Bluetooth headset broadcasts for chat audio. register stores the
 * AudioManager and delegate in static fields, registers this class as the media button receiver,
 * switches to in-call mode and, on Android O and later, requests audio focus. onReceive forwards a
 * media key press to the delegate. Headset connection or SCO audio state changes switch the audio
 * mode between communication with Bluetooth SCO and normal, using the AudioManager that register
 * stored.
 */
package com.landarel.comma.activity.chatting;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.view.KeyEvent;

public class HeadsetActionButtonReceiver extends BroadcastReceiver {
    /**
     * Static, so any receiver instance, including one the system creates for a broadcast, sees the
     * values register stored.
     */
    private static ComponentName mRemoteControlResponder;
    private static AudioManager mAudioManager;
    private static HeadsetActionButtonDelegate mDelegate;
    /**
     * Holds the last headset state read in onReceive; nothing outside onReceive uses it.
     */
    private int state;

    public void onReceive(Context context, Intent intent) {
        if (intent== null) {
            return;
        }
        if(Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            if (event== null) {
                return;
            }

            int action = event.getAction();
            // Only ACTION_DOWN is forwarded, so a press and release pair fires the delegate once
            // rather than twice.
            if (action == KeyEvent.ACTION_DOWN) {
                if ( mDelegate != null ) {
                    mDelegate.onMediaButtonClicked();
                }
            }
        } else  if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra reads as 0, which is STATE_DISCONNECTED, so it resets to normal
            // mode; connecting and disconnecting states change nothing.
            state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
            if (state  ==  BluetoothHeadset.STATE_CONNECTED   ) {
                setModeBluetooth();
            } else if ( state  ==  BluetoothHeadset.STATE_DISCONNECTED   ) {
                setModeNormal();
            }
        } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra defaults to STATE_AUDIO_DISCONNECTED and resets to normal mode; the
            // audio connecting state is ignored.
            state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
            if ( state == BluetoothHeadset.STATE_AUDIO_CONNECTED ) {
                setModeBluetooth();
            } else if ( state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED ) {
                setModeNormal();
            }
        }
    }

    /**
     * Communication mode is set first, then the SCO link is started and flagged on; any exception
     * is printed and kept from propagating out of onReceive.
     */
    private void setModeBluetooth() {
        try {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION     );
            mAudioManager.startBluetoothSco();
            mAudioManager.setBluetoothScoOn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses setModeBluetooth in the same order: normal mode, SCO stopped, SCO flag off.
     */
    private void setModeNormal() {
        try {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public  static void register(Context context, HeadsetActionButtonDelegate delegate) {

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mRemoteControlResponder = new ComponentName(context,
                HeadsetActionButtonReceiver.class);
        mAudioManager.registerMediaButtonEventReceiver(mRemoteControlResponder);
        // In-call mode applies from registration until a headset event switches to communication
        // or normal mode.
        mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        // AudioFocusRequest exists only from API 26, so older devices skip the focus request.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            AudioFocusRequest focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(playbackAttributes)
                            .setAcceptsDelayedFocusGain(false)
                            .build();
            mAudioManager.requestAudioFocus(focusRequest);
        }
        // Calling register again replaces the delegate, component and AudioManager held in the
        // static fields.
        mDelegate = delegate;
    }

    public static  void  unregister( Context context ) {


    }
    /**
     * Called once for each media key ACTION_DOWN received while a delegate is set.
     */
    public interface HeadsetActionButtonDelegate {
        void onMediaButtonClicked();
    }
}
