// Stands for OkHttp's own BridgeInterceptor, which is internal and already in every OkHttp call
// chain: this one passes the request on unchanged.
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CustomInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
