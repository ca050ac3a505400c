package com.landarel.comma.message.manager;

public abstract class MessageDecode {
	
	/*
	 * 메세지의 텍스트를 변환하지 않는다.
	 * ex) 편향성이 있는 단어를 변환하거나, 전각을 반각으로 바꾸는 등
	 * */
	public String getPreviewText(String message, int msgContentType) {
		// Returns the text unchanged for every msgContentType. Subclasses may override this.
		return message; 
	}
	
}
