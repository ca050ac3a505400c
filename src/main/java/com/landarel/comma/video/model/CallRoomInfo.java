/*
 * Serializable data holder for one call room: its id, member ids, owner id and nickname, creation
 * time, thread key, call type, elapsed live minutes and seconds, joined count and a connected
 * flag. Each field is read and written only through a plain getter and setter, with no checks or
 * derived values.
 */
package com.landarel.comma.video.model;

import java.io.Serializable;
import java.util.Date;

public class CallRoomInfo implements Serializable {

  private String roomId;
  /**
   * The getter returns this same array and the setter stores the caller's array, so changing its
   * elements outside changes this object too.
   */
  private String[] memberIds;
  private String ownerId;
  private String ownerNickname;
  private Date createDate;
  private String threadKey;
  private String callType;
  /**
   * The live time and joined count are boxed Integers, so they read as null until set, while
   * connected starts as false.
   */
  private Integer liveMinute;
  private Integer liveSecond;
  private Integer joinedCount;
  private boolean connected;

  public String getRoomId() {
    return roomId;
  }

  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }

  public String[] getMemberIds() {
    return memberIds;
  }

  public void setMemberIds(String[] memberIds) {
    this.memberIds = memberIds;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public String getOwnerNickname() {
    return ownerNickname;
  }

  public void setOwnerNickname(String ownerNickname) {
    this.ownerNickname = ownerNickname;
  }

  public Date getCreateDate() {
    return createDate;
  }

  public void setCreateDate(Date createDate) {
    this.createDate = createDate;
  }

  public String getThreadKey() {
    return threadKey;
  }

  public void setThreadKey(String threadKey) {
    this.threadKey = threadKey;
  }

  public String getCallType() {
    return callType;
  }

  public void setCallType(String callType) {
    this.callType = callType;
  }

  public Integer getLiveMinute() {
    return liveMinute;
  }

  public void setLiveMinute(Integer liveMinute) {
    this.liveMinute = liveMinute;
  }

  public Integer getLiveSecond() {
    return liveSecond;
  }

  public void setLiveSecond(Integer liveSecond) {
    this.liveSecond = liveSecond;
  }

  public Integer getJoinedCount() {
    return joinedCount;
  }

  public void setJoinedCount(Integer joinedCount) {
    this.joinedCount = joinedCount;
  }

  public boolean isConnected() {
    return connected;
  }

  public void setConnected(boolean connected) {
    this.connected = connected;
  }
}
