package com.landarel.comma.video.rtc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Routes call audio to Bluetooth headset, wired headset, or else the default device (speaker for video, earpiece for voice).
 */
public class XWebRtcAudioManager {

  public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

  public interface AudioManagerEvents {
    void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
  }

  private final Context context;
  private final AudioManager audioManager;
  private final AudioDevice defaultAudioDevice;
  private AudioManagerEvents events;
  private boolean running = false;

  private int savedAudioMode;
  private boolean savedIsSpeakerPhoneOn;
  private boolean savedIsMicrophoneMute;

  private boolean hasWiredHeadset = false;
  private AudioDevice selectedAudioDevice = AudioDevice.NONE;
  private Set<AudioDevice> audioDevices = new HashSet<>();

  /**
   * Wired state comes from the "state" extra, 1 meaning plugged in; Bluetooth events carry nothing
   * used here and only trigger a re-check.
   */
  private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
        hasWiredHeadset = intent.getIntExtra("state", 0) == 1;
      }
      updateAudioDeviceState();
    }
  };

  public static XWebRtcAudioManager create(Context context, boolean useSpeakerphone) {
    return new XWebRtcAudioManager(context, useSpeakerphone);
  }

  private XWebRtcAudioManager(Context context, boolean useSpeakerphone) {
    // The application context is used for both registering and unregistering the receiver, so the
    // pair always matches.
    this.context = context.getApplicationContext();
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.defaultAudioDevice = useSpeakerphone ? AudioDevice.SPEAKER_PHONE : AudioDevice.EARPIECE;
  }

  /**
   * A second call before stop is ignored and keeps the first listener.
   */
  public void start(AudioManagerEvents audioManagerEvents) {
    if (running) {
      return;
    }
    running = true;
    events = audioManagerEvents;

    // Saved before setMode and setMicrophoneMute below so stop can restore what was there before
    // the call.
    savedAudioMode = audioManager.getMode();
    savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
    savedIsMicrophoneMute = audioManager.isMicrophoneMute();

    audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    audioManager.setMicrophoneMute(false);

    hasWiredHeadset = audioManager.isWiredHeadsetOn();
    IntentFilter filter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
    filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
    context.registerReceiver(deviceReceiver, filter);

    updateAudioDeviceState();
  }

  public void stop() {
    if (!running) {
      return;
    }
    running = false;
    // Unregistered first so a late broadcast cannot re-route audio after the settings are
    // restored.
    context.unregisterReceiver(deviceReceiver);

    if (selectedAudioDevice == AudioDevice.BLUETOOTH) {
      audioManager.setBluetoothScoOn(false);
      audioManager.stopBluetoothSco();
    }
    audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
    audioManager.setMicrophoneMute(savedIsMicrophoneMute);
    audioManager.setMode(savedAudioMode);
    audioManager.abandonAudioFocus(null);

    events = null;
    selectedAudioDevice = AudioDevice.NONE;
  }

  private boolean hasBluetoothHeadset() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    try {
      // A missing Bluetooth permission counts as no headset.
      return adapter != null && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    } catch (SecurityException e) {
      return false;
    }
  }

  private void updateAudioDeviceState() {
    Set<AudioDevice> newAudioDevices = new HashSet<>();
    boolean hasBluetooth = hasBluetoothHeadset();
    if (hasBluetooth) {
      newAudioDevices.add(AudioDevice.BLUETOOTH);
    }
    if (hasWiredHeadset) {
      newAudioDevices.add(AudioDevice.WIRED_HEADSET);
    } else {
      newAudioDevices.add(AudioDevice.SPEAKER_PHONE);
      newAudioDevices.add(AudioDevice.EARPIECE);
    }

    // Priority: Bluetooth, then wired headset, then the default chosen at creation.
    AudioDevice newDevice = hasBluetooth ? AudioDevice.BLUETOOTH
        : hasWiredHeadset ? AudioDevice.WIRED_HEADSET : defaultAudioDevice;
    // Nothing changed, so no audio calls are made and listeners are not notified.
    if (newDevice == selectedAudioDevice && newAudioDevices.equals(audioDevices)) {
      return;
    }

    // SCO is started only when switching to Bluetooth and stopped only when leaving it, so
    // repeated updates don't restart it.
    if (selectedAudioDevice == AudioDevice.BLUETOOTH && newDevice != AudioDevice.BLUETOOTH) {
      audioManager.setBluetoothScoOn(false);
      audioManager.stopBluetoothSco();
    } else if (newDevice == AudioDevice.BLUETOOTH && selectedAudioDevice != AudioDevice.BLUETOOTH) {
      audioManager.startBluetoothSco();
      audioManager.setBluetoothScoOn(true);
    }
    audioManager.setSpeakerphoneOn(newDevice == AudioDevice.SPEAKER_PHONE);

    selectedAudioDevice = newDevice;
    audioDevices = newAudioDevices;
    // The listener is null before start and after stop.
    if (events != null) {
      events.onAudioDeviceChanged(selectedAudioDevice, audioDevices);
    }
  }
}
