/*
 * Checked exception that pairs a numeric status, such as the 400 thrown by solvePow, with its
 * message.
 */
package com.norbetra.ticketing;

/** A failed request carrying a status code and a message. */
public final class ApiError extends Exception {
    public static final int $stable = 8;

    private final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }
}
