// Stands for OkHttp's UnreadableResponseBody.
package xi;

public class a_2 extends wi.z_2.Body {
    public a_2(Object contentType, long contentLength) {
    }
}
