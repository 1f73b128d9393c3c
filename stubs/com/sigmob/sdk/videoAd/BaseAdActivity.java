// Stand-in for the ad SDK's activity base: a plain Activity.
package com.sigmob.sdk.videoAd;

import android.app.Activity;

public class BaseAdActivity extends Activity {
}
