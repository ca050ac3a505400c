package com.landarel.comma.network.response;

/**
 * Adds nothing to BaseResponse, so only the base fields are deserialized.
 */
public class TransferCommaPayResponse extends BaseResponse {
}
