/*
 * Holds the fields of a call message, filled from a JSON object by parse or set one at a time;
 * every string field starts empty and type starts at 0, so an unset field reads as "" or 0 rather
 * than null.
 */
package com.landarel.comma.message.model;

import org.json.JSONException;
import org.json.JSONObject;

public class CallData {
  private int type   = 0;
  private String previewText = "";
  private String offer   = "";
  private String nickName   = "";
  private String roomId   = "";
  private String callType = "";

  /**
   * Copies four keys into a new instance; a key that is missing or holds JSON null is skipped and
   * leaves its field empty. type and previewText are never read from the JSON, so they keep their
   * defaults until set.
   */
  public static CallData parse(JSONObject callJson) throws JSONException {
    CallData call = new CallData();
    if (!callJson.isNull("offer"))
      call.setOffer(callJson.getString("offer"));

    if (!callJson.isNull("nickName"))
      call.setNickName(callJson.getString("nickName"));

    if (!callJson.isNull("roomId"))
      call.setRoomId(callJson.getString("roomId"));

    if (!callJson.isNull("callType"))
      call.setCallType(callJson.getString("callType"));

    return call;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getPreviewText() {
    return previewText;
  }

  public void setPreviewText(String previewText) {
    this.previewText = previewText;
  }

  public String getOffer() {
    return offer;
  }

  public void setOffer(String offer) {
    this.offer = offer;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public String getRoomId() {
    return roomId;
  }

  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }

  public String getCallType() {
    return callType;
  }

  public void setCallType(String callType) {
    this.callType = callType;
  }
}
