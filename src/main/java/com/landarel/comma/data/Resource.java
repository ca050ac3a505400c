/*
 * Immutable wrapper pairing a payload with a Status, an int code and a message, built through
 * static factories for success, error and loading. success and both loading forms set code 0 and
 * message null. errorData and error(code, msg) keep the code given. isCompleted separates finished
 * states from loading.
 */
package com.landarel.comma.data;

public class Resource<T> {

    /**
     * Final fields set once in the constructor; the payload is stored by reference, so its own
     * state can still change.
     */
    public final Status status;
    public final T data;
    public final int code;
    public final String message;

    public Resource(Status status, T data, int code, String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String msg, T data) {
        return new Resource<>(Status.ERROR, data, 0, msg);
    }

    public static <T> Resource<T> errorData(int code, String msg, T data) {
        return new Resource<>(Status.ERROR, data, code, msg);
    }

    /**
     * This overload and error() are raw-type forms with no payload, so callers receive an
     * unchecked Resource.
     */
    public static Resource error(int code, String msg) {
        return new Resource(Status.ERROR, null, code, msg);
    }

    public static Resource error() {
        return new Resource(Status.ERROR, null, 0, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public static Resource loading() {
        return new Resource(Status.LOADING, null, 0, null);
    }

    /**
     * True for SUCCESS or ERROR, and false for LOADING and any other Status value.
     */
    public boolean isCompleted() {
        return status == Status.SUCCESS || status == Status.ERROR;
    }

    /**
     * Compares the runtime class, then status, then message and data with null-aware checks. code
     * is not compared, so two errors that differ only in code are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Resource<?> resource = (Resource<?>) o;
        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;

    }


    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
