package com.xuexiang.xhttp2.exception;

/** Stand-in for XHttp2's ApiException (not served here): the error of a request, with its cause's message. */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
