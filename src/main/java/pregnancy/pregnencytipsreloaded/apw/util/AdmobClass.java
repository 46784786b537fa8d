/*
 * Loads a banner into the given AdView with a request built with default settings.
 */
package pregnancy.pregnencytipsreloaded.apw.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdmobClass {

    public AdmobClass(Context context) {
    }

    public void showBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
