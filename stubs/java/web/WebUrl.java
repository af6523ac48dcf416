// Stands for OkHttp's HttpUrl.
package web;

public class WebUrl {
}
