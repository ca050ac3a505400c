// Stand-in for IGAWorks AdPopcorn SDK's ApiResponse: the ad server's answer to one request.
package com.igaworks.adpopcorn.cores.model;

public class ApiResponse {

    private final String body;
    private final boolean timeout;
    private final String rewardKey;

    public ApiResponse(String body, boolean timeout, String rewardKey) {
        this.body = body;
        this.timeout = timeout;
        this.rewardKey = rewardKey;
    }

    public String getBody() {
        return body;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public String getRewardKey() {
        return rewardKey;
    }
}
