/*
 * Splash screen on XaiSplashActivity that adds nothing before the splash and, when the splash
 * ends, opens MainActivity.
 */
package com.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvelin.lib.sdk.XaiSplashActivity;

import demo.MainActivity;

public class SplashActivity  extends XaiSplashActivity {
  
   @Override
   protected void onCreate(Bundle bundle) {
     super.onCreate(bundle);
   }
  
   @Override
   protected void onSplashBefore(Context context, Bundle bundle) {

   }
     
   @Override
   protected void onSplashFinish() {
    
     Intent intent = new Intent(this,MainActivity.class);
     startActivity(intent);
     // Finishing removes the splash, so Back from the game does not return to it.
     finish();
   }

}
