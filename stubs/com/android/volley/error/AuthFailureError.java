// Stand-in for VolleyPlus's AuthFailureError: thrown by a request's header/body getters.
package com.android.volley.error;

public class AuthFailureError extends VolleyError {

    public AuthFailureError(String message) {
        super(message, null);
    }
}
