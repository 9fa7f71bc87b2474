/*
 * Payment operations that work the same on any platform. init supplies the context and result
 * callback, checkProduct answers synchronously, and the rest report through PayCallback.
 */
package pay;

import android.content.Context;

import com.ralrovik.zombiewar.definition.CheckPayProductResult;

import com.alibaba.fastjson.JSONObject;

public interface PayHandler {

    void init(Context c, PayCallback callback);

    CheckPayProductResult checkProduct(JSONObject rawParams);

    void fetchProductInfo(JSONObject params);

    void purchase(JSONObject params);

    void subscribe(JSONObject params);

    void consume(JSONObject params);

}
