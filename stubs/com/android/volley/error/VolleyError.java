// Stand-in for VolleyPlus's VolleyError: a failed request (network failure or non-2xx status).
package com.android.volley.error;

public class VolleyError extends Exception {

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
