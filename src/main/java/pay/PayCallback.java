/*
 * Receives the outcome of each asynchronous pay operation. GooglePayHandler calls the consume
 * method once per purchase token and the others once per request or billing response.
 */
package pay;

import com.ralrovik.zombiewar.definition.ConsumePayResult;
import com.ralrovik.zombiewar.definition.FetchPayProductResult;
import com.ralrovik.zombiewar.definition.PayResult;
import com.ralrovik.zombiewar.definition.QueryPayResult;

public interface PayCallback {

    void onFetchProductInfoEnd(FetchPayProductResult result);

    void onPayEnd(PayResult result);

    void onQueryPayEnd(QueryPayResult result);

    void onConsumePayEnd(ConsumePayResult result);

}
