package com.landarel.comma.message.model;

import com.landarel.comma.message.MessageConst;

public class MessageData {
    /**
     * This is a boxed Short, as getType() returns. Compare them with equals rather than ==.
     */
    public static final Short MSG_SYSTEM_DELETE = MessageConst.MSG_TYPE_DELETE;

    /**
     * Boxed and null until set. getUniqueKey returns this same value.
     */
    private Integer seq;
    private String xid;
    /**
     * Null until set. Unboxing an unset type throws NullPointerException.
     */
    private Short type;
    private int category;
    private String message;
    private long sendDate;
    private String nickName;
    private int state;
    private String tran;
    private String siteName;
    private String siteDesc;
    private String siteLoad;
    private String siteImage;
    private int dbIndex;
    private boolean tempMessage;

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    /**
     * The same value as getSeq. The key is null while seq is unset, and messages with equal seq
     * share a key.
     */
    public Integer getUniqueKey() {
        return seq;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSendDate() {
        return sendDate;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * state has a setter but no getter, so it cannot be read back through this class.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getTran() {
        return tran;
    }

    public void setTran(String tran) {
        this.tran = tran;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteDesc() {
        return siteDesc;
    }

    public void setSiteDesc(String siteDesc) {
        this.siteDesc = siteDesc;
    }

    public String getSiteLoad() {
        return siteLoad;
    }

    public void setSiteLoad(String siteLoad) {
        this.siteLoad = siteLoad;
    }

    public String getSiteImage() {
        return siteImage;
    }

    public void setSiteImage(String siteImage) {
        this.siteImage = siteImage;
    }

    public int getDbIndex() {
        return dbIndex;
    }

    public void setDbIndex(int dbIndex) {
        this.dbIndex = dbIndex;
    }

    public boolean isTempMessage() {
        return tempMessage;
    }

    public void setTempMessage(boolean tempMessage) {
        this.tempMessage = tempMessage;
    }
}
