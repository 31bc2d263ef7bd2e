/*
 * Pairs a request with a response, and decides through its Factory whether a response may be
 * stored. The decision first filters by status code, then requires that neither the response nor
 * the request carries Cache-Control no-store.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;

public final class CacheStrategy {
    public static final Factory Companion = new Factory();
    public final Request request;
    public final Response response;

    public CacheStrategy(Request request, Response response) {
        this.request = request;
        this.response = response;
    }

    public static final class Factory {
        public final boolean isCacheable(Response response, Request request) {
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(request, "request");
            // The codes 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 pass this step
            // outright, and any code not listed is rejected.
            switch(response.code()) {
                case 200:
                case 410:
                case 414:
                case 501:
                case 203:
                case 204:
                    break;
                case 302:
                case 307:
                    // A 302 or 307 needs explicit freshness: an Expires header, a max-age, or
                    // public or private. With none of these it is rejected; with, say, max-age=60
                    // it falls through to the break below.
                    if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds() == -1 && !response.cacheControl().isPublic() && !response.cacheControl().isPrivate()) {
                        return false;
                    }
                case 300:
                case 301:
                case 308:
                case 404:
                case 405:
                    break;
                default:
                    return false;
            }

            // For example, a 200 whose request sent no-store returns false.
            return !response.cacheControl().noStore() && !request.cacheControl().noStore();
        }
    }
}
