/*
 * Carries a call's outcome: a success flag, a code, and an optional payload. Instances come only
 * from the static factories. These return raw Result, so the payload type is unchecked, and
 * assigning to a typed Result is an unchecked conversion.
 */
package com.brivozo.tabshramik1.network;

public class Result<T> {

    public static int RESULT_IOEXCEPTION = 1000;
    public static int RESULT_NETWORKNOTFOUND = 1001;

    /**
     * Stays 0 for every success, because only the two failure factories set it.
     */
    private int code;
    private boolean success;
    private T payload;

    private Result(boolean success) {
        this.success = success;
    }

    private Result(int code) {
        this.success = false;
        this.code = code;
    }

    private Result(boolean isSuccess, T payload) {
        this.success = isSuccess;
        this.payload = payload;
    }

    private Result(int code, boolean success, T payload) {
        this.code = code;
        this.success = success;
        this.payload = payload;
    }

    public static Result success() {
        return new Result(true);
    }

    public static Result success(Object payload) {
        return new Result(true, payload);
    }

    public static Result failure(int failureCode) {
        return new Result(failureCode);
    }

    /**
     * Keeps a payload on failure, for example the error body passed by NetworkService.applyForJob.
     */
    public static Result failure(int code, Object payload) {
        return new Result(code, false, payload);
    }

    public boolean isSuccessful() {
        return this.success;
    }

    public T getPayload() {
        return this.payload;
    }

    public int getCode() {
        return this.code;
    }

}
