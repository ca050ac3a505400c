// Stand-in for IGAWorks AdPopcorn SDK's RewardKeyHolder: the last reward answer's result and keys.
package com.igaworks.adpopcorn.cores.request.session;

public class RewardKeyHolder {

    private boolean result;
    private int resultCode;
    private String message, clientVerify, signed, usn;

    public boolean getResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getClientVerify() { return clientVerify; }
    public void setClientVerify(String clientVerify) { this.clientVerify = clientVerify; }
    public String getSigned() { return signed; }
    public void setSigned(String signed) { this.signed = signed; }
    public String getUsn() { return usn; }
    public void setUsn(String usn) { this.usn = usn; }
}
