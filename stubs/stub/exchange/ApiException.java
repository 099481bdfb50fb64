package stub.exchange;

/**
 * Part of the exchange server stand-in: a refused request. It becomes the app's error envelope
 * {"errno": code, "errmsg": message, "data": null}, which JsonResponseBodyConverter turns into a
 * ServerException with the same code and message.
 */
public class ApiException extends RuntimeException {
    /** No session, or one that has ended (the app's REFRESH_TOKEN_ERROR: it clears its login). */
    public static final int LOGIN_REQUIRED = 1001;
    public static final int BAD_PARAMETER = 10001;
    public static final int NOT_FOUND = 10004;
    public static final int WRONG_PASSWORD = 11050102;
    public static final int ACCOUNT_EXISTS = 11050103;
    public static final int NO_ACCOUNT = 11050104;
    public static final int WRONG_CODE = 11050105;
    public static final int VERIFY_EXPIRED = 11050106;

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
