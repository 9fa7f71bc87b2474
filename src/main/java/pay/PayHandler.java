package pay;

import android.content.Context;

import com.ralrovik.zombiewar.definition.CheckPayProductResult;

import json.JsonParams;

/**
 * Platform payment contract. init comes first. checkProduct answers synchronously; the other calls
 * report through PayCallback.
 */
public interface PayHandler {

    void init(Context c, PayCallback callback);

    CheckPayProductResult checkProduct(JsonParams rawParams);

    void fetchProductInfo(JsonParams params);

    void purchase(JsonParams params);

    void subscribe(JsonParams params);

    void consume(JsonParams params);

}
