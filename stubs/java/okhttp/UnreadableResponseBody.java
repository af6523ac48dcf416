// Stands for OkHttp's UnreadableResponseBody.
package okhttp;

public class UnreadableResponseBody extends Response.ResponseBody {
    public UnreadableResponseBody(Object contentType, long contentLength) {
    }
}
