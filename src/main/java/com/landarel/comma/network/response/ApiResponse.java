/*
 * Turns a Retrofit outcome into one immutable result holding the HTTP code, the body, an error
 * text and, for APIBaseResponse bodies, the server's parsed code and message. A thrown error
 * yields code 500, while a Response is read once in the constructor. Success needs a 2xx status
 * and a body code of 0, and bodies of any other type count as 0.
 */
package com.landarel.comma.network.response;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import retrofit2.Response;

/**
 * Common class used by API responses.
 *
 * @param <T> the type of the response object
 */
public class ApiResponse<T> {
	public final int code;

	public final T body;

	public final String errorMessage;

	public final int responseCode;
	public final String responseMessage;

	public ApiResponse(Throwable error) {
		code = 500;
		body = null;
		errorMessage = error.getMessage();
		responseCode = 0;
		responseMessage = null;
	}

	public ApiResponse(Response<T> response) {
		code = response.code();
		if (response.isSuccessful()) {
			body = response.body();
			errorMessage = null;
			if (body instanceof APIBaseResponse) {
				APIBaseResponse baseResponse = (APIBaseResponse) body;
				// Throws NumberFormatException when the body's code is null or is not an integer.
				responseCode = Integer.parseInt(baseResponse.code);
				responseMessage = baseResponse.message;
			} else {
				responseCode = 0;
				responseMessage = null;
			}
		} else {
			String message = null;
			if (response.errorBody() != null) {
				try {
					message = response.errorBody().string();
				} catch (IOException ignored) {
					Log.e(getClass().getSimpleName(), "error while parsing response");
				}
			}
			// A missing or blank error body falls back to the HTTP status message.
			if (message == null || message.trim().length() == 0) {
				message = response.message();
			}
			errorMessage = message;
			body = null;
			responseCode = 0;
			responseMessage = null;
		}
	}

	public int getCode() {
		// For status 200 with body code 3, this returns 3; for status 404, it returns 404.
		if (code >= 200 && code < 300) {
			return responseCode;
		}
		return code;
	}

	public String getErrorMessage() {
		if (TextUtils.isEmpty(errorMessage))
			return responseMessage;
		return errorMessage;
	}

	public boolean isSuccessful() {
		return code >= 200 && code < 300 && isBodySuccessfull(responseCode);
	}

	public boolean isBodySuccessfull(int responseCode) {
		return responseCode == 0;
	}
}
