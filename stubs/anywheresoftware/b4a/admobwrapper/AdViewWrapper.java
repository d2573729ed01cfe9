// Stand-in for the AdMob library's AdViewWrapper. Ads are a service this app does not rebuild:
// the banner is a plain grey view that marks the ad's place; nothing is fetched or shown.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		TextView v = new TextView(ba.context);
		v.setBackgroundColor(Color.LTGRAY);
		v.setTextColor(Color.DKGRAY);
		v.setGravity(Gravity.CENTER);
		setObject(v);
	}

	/** No ad is requested: the stand-in only labels the banner's place. */
	public void LoadAd() {
		getObject().setText("Ad");
	}
}
