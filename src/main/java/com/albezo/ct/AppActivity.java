/*
 * Ties the game activity's lifecycle to the ad layer. AdsInterface is initialized after the
 * engine's onCreate, paused and resumed after the engine does the same, and torn down before the
 * engine's onDestroy runs.
 */
package com.albezo.ct;

import android.os.Bundle;

import com.valredor.lib.AdsInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsInterface.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsInterface.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsInterface.onResume();
    }

    @Override
    protected void onDestroy() {
        AdsInterface.onDestory();
        super.onDestroy();
    }
}
