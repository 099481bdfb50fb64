/*
 * Outcome of a WebSocket event: the constructor copies the Response and Throwable from a
 * ResultBuilder, and callers set code and message afterwards. describe joins message, the error
 * text and, when isDebug is true, the stack trace.
 */
package app.websocket;

import okhttp3.Response;

public class SocketResult {

    public int code;
    public String message;
    public Response response;
    public Throwable error;

    public SocketResult(ResultBuilder builder) {
        response = builder.response;
        error = builder.error;
    }

    public String describe(boolean isDebug) {
        // message must be set first, since a StringBuilder cannot start from a null String; a null
        // error appends the word null.
        StringBuilder stringBuilder = new StringBuilder(message);
        stringBuilder.append(",");
        stringBuilder.append(error != null ? error.getMessage() : null);

        if (isDebug) {
            String throwString = "";

            if (error != null) {

                StackTraceElement[] trace = error.getStackTrace();
                StringBuilder trackBuilder = new StringBuilder();

                // Each stack frame is followed by CRLF.
                for (StackTraceElement traceElement : trace)
                    trackBuilder.append(traceElement.toString()).append("\r\n");

                throwString = trackBuilder.toString();
            }
            stringBuilder.append(throwString);
        }
        return stringBuilder.toString();
    }

    public static class ResultBuilder {

        /**
         * 当前响应
         */
        public Response response;
        /**
         * 错误信息
         */
        public Throwable error;
    }
}
