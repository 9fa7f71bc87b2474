/*
 * Turns stored query info into an ad request and leaves the actual loading to a subclass. load
 * wraps the query info and the config's ad string in an AdInfo, builds an AdRequest from it and
 * passes it to loadWithRequest.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.d_2;

import adapter.AdConfig;
import adapter.AdLoadListener;
import adapter.AdLoader;

public abstract class BaseAdAdapter implements AdLoader {
    protected Context context;
    protected AdConfig adConfig;
    protected QueryInfo queryInfo;
    protected d_2 adListener;

    public BaseAdAdapter(Context context, AdConfig adConfig, QueryInfo queryInfo, d_2 adLoadCallback) {
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.adListener = adLoadCallback;
    }

    @Override
    public void load(AdLoadListener adDataCollector) {
        if (queryInfo != null) {
            AdInfo info = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(info).build();
            loadWithRequest(adDataCollector, adRequest);
        } else {
            // With no query info, nothing is loaded. The listener's handleError instead receives
            // the value that b_2.g builds from the config.
            adListener.handleError(com.unity3d.scar.adapter.common.b_2.g(adConfig));
        }
    }

    protected abstract void loadWithRequest(AdLoadListener adDataCollector, AdRequest adRequest);

}
