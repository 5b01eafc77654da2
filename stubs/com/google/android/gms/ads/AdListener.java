/* Stand-in for the Google Mobile Ads SDK's ad listener: onAdLoaded() is called once an interstitial has loaded. */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only this callback exists here, while the SDK's listener also has onAdFailedToLoad and
     * onAdClosed.
     */
    public void onAdLoaded() {
    }
}
