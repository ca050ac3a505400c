/*
 * Two call kinds, each carrying a display label that getValue returns.
 */
package com.landarel.comma.video.rtc.type;

public enum CallType {

	VIDEO("Video"),
	AUDIO("Audio")
	;

	String value;

	CallType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
