// Stands for OkHttp's CookieJar (NO_COOKIES).
package web;

import java.util.List;

public interface CookieStorage {
    void saveCookies(WebUrl url, List cookies);

    void loadCookies(WebUrl url);
}
