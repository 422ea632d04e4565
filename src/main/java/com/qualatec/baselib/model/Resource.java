/*
 * Wraps a result of type T with a Status, an int code and a message. The message is never passed
 * in directly: each constructor looks it up from ErrorCode by the code. The static factories fix
 * the status and use ErrorCode.NONE_ERROR's code for success, loading and reset. All fields are
 * final, so a new Resource is built for each state change.
 */
package com.qualatec.baselib.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.net.code.ErrorCode;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Resource<T> {
    @NonNull
    public final Status status;

    @SerializedName("msg")
    @Nullable
    public final String message;

    @Nullable
    public final T data;

    @SerializedName("code")
    public final int code;

    /**
     * The message always comes from ErrorCode.fromCode(code). An error built through this
     * constructor shows whatever message that table holds for the code.
     */
    public Resource(@NonNull Status status, @Nullable T data, @Nullable int code) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = ErrorCode.fromCode(code).getMessage();
    }

    /**
     * Falls back to defaultMessage only when the looked-up message is null or empty. For example,
     * a code whose table message is "" yields defaultMessage, while a code with a non-empty table
     * message ignores defaultMessage.
     */
    public Resource(@NonNull Status status, @Nullable T data, @Nullable int code, String defaultMessage) {
        this.status = status;
        this.data = data;
        this.code = code;

        String message = ErrorCode.fromCode(code).getMessage();
        this.message = !TextUtils.isEmpty(message) ? message : defaultMessage;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, ErrorCode.NONE_ERROR.getCode());
    }

    public static <T> Resource<T> error(int code, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, code);
    }

    /**
     * Use this overload when the code may have no text of its own, so the caller's message is
     * shown instead.
     */
    public static <T> Resource<T> error(int code, String defaultMessage, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, code, defaultMessage);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, ErrorCode.NONE_ERROR.getCode());
    }

    public static <T> Resource<T> reset(@Nullable T data) {
        return new Resource<>(Status.RESET, data, ErrorCode.NONE_ERROR.getCode());
    }


    /**
     * Compares status, message and data but not code. Two resources with the same status, message
     * and data but different codes are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Resource<?> resource = (Resource<?>) o;
        if (status != resource.status) return false;
        if (!Objects.equals(message, resource.message)) return false;
        return Objects.equals(data, resource.data);
    }

    /**
     * Combines the same three fields as equals, leaving out code, so equal objects always share a
     * hash.
     */
    @Override
    public int hashCode() {
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    /**
     * Prints status, message and data. The code is not included.
     */
    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
