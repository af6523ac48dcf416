// Stands for OkHttp's Response (its body and its network, cache and prior responses, with its Builder).
package okhttp;

public class Response {
    public ResponseBody body;
    public Response networkResponse;
    public Response cacheResponse;
    public Response priorResponse;

    public static class ResponseBody {
        public Object contentType() {
            return null;
        }

        public long contentLength() {
            return -1;
        }
    }

    public static class Builder {
        public ResponseBody body;

        public Builder(Response response) {
        }

        public Response build() {
            return new Response();
        }
    }
}
