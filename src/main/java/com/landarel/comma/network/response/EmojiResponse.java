/*
 * Holds an ArrayList of Emoji in data beside the base code and message; data stays null until
 * assigned.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.Emoji;

import java.util.ArrayList;

public class EmojiResponse extends APIBaseResponse {
	public ArrayList<Emoji> data;

	public EmojiResponse() {
	}

	@Override
	public String toString() {
		return "EmojiResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
