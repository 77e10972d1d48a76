/*
 * Splash screen: shows activity_csplash, then after 3000 ms starts WebActivity with no url extra
 * and finishes itself. A Handler created in onCreate runs the delayed task on the main thread, and
 * finish keeps Back from returning here.
 */
package com.belsara.rlrw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.belsara.rlrw.R;

public class CSplashActivity extends Activity {
    // 跳转计时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csplash);

        //实现跳转
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(CSplashActivity.this, WebActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }, 3000);  //3秒
    }



}
