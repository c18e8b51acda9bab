/*
 * An activity that only requests one ad: onCreate builds an image cache manager tied to this
 * activity, registers the activity as the ad event listener and requests an ad. The fail, close
 * and click callbacks then finish the activity, while fetch-start and open only log.
 */
package com.lormelix.fluffybirdsfree;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.miveto.sdk.cache.ImageCacheManager;
import com.miveto.sdk.utils.AdEventListener;
import com.miveto.sdk.utils.SdkUtils;

public class AppSavvyActivity extends Activity implements AdEventListener
{

  @Override
  public final void onAdFetchStarted()
  {
    Log.d("Fluffy_AppSavvy", "attempting to fetch ad");
  }

  @Override
  public final void onAdOpened()
  {
    Log.d("Fluffy_AppSavvy", "ad opened");
  }

  @Override
  public final void onAdFailed()
  {
    Log.d("Fluffy_AppSavvy", "failed to receive ad");
    // The activity shows no content of its own, so finishing here returns the user to the previous
    // screen when no ad arrives.
    finish();
  }

  @Override
  public final void onAdClosed()
  {
    Log.d("Fluffy_AppSavvy", "user closed ad");
    finish();
  }

  @Override
  public final void onAdClicked()
  {
    Log.d("Fluffy_AppSavvy", "user clicked through");
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ImageCacheManager icm = new ImageCacheManager(this.getBaseContext(), this);
    // Registered before the request is made, so any callback the request raises already finds this
    // activity as listener.
    SdkUtils.setAdEventListener(this);
    // The request parameters travel as one single-quoted, JSON-like string rather than as separate
    // arguments.
    String envUrl = "{'act':'game/complete','pos':'5','frame':'2','siteId':YOUR_SITE_ID}";
    
    icm.requestAd(envUrl);
  }
}
