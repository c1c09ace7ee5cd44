/*
 * Stand-in for RxHttp's request (see RequestBuilder): the path and its parameters.
 */
package k.f.i;

public class ApiRequest extends RequestBuilder {

    private ApiRequest(String path) {
        super(path);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static ApiRequest create(String path) {
        return new ApiRequest(path);
    }

    public ApiRequest addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
