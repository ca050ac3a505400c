/*
 * Has no fields, so Gson serializes an instance as an empty object, {}.
 */
package com.landarel.comma.network.request;

public class CheckWalletRequest {
}
