/*
 * Three states a load can be in: in progress, finished successfully, or failed.
 */
package com.landarel.comma.data;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR
}
