/*
 * Gives a one-shot alert when started: a vibration, a raw sound, or both, depending on the saved
 * NoticeSetting preference. An alert fires only while the isNotifaction flag is true. The flag is
 * cleared before the alert, so each time it is set yields one alert however often the service is
 * started. Vibration and sound each run on a new thread, and the SoundPool is kept in a field so
 * the next alert and onDestroy can release it.
 */
package com.belsara.rlrw.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import com.belsara.rlrw.JFMApplication;
import com.belsara.rlrw.R;
import com.belsara.rlrw.util.MySharePreferences;

public class VibrationMusicService extends Service {
    private Vibrator vibrator;
    private SoundPool pool;
    private AudioManager audioService;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("服务","onCreate");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("服务","onStartCommand");
        /**
         * 通知状态设置
         */
        if (MySharePreferences.getBoolean(VibrationMusicService.this,"isNotifaction",false)){
            // The flag is cleared before alerting, so a repeated start command does not alert
            // twice.
            MySharePreferences.putBoolean(VibrationMusicService.this,"isNotifaction",false);
            judgeState();
        }
        return super.onStartCommand(intent, flags, startId);

    }
    //根据通知设置决定振动和/或响铃
    private void judgeState(){
        Log.e("service","judgeState");
        audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // With 1 only the sound plays, with 2 only the vibration runs, and with 3, the default
        // when nothing is saved, both run. Any other value gives no alert.
        int type = MySharePreferences.getInstance().getInteger(JFMApplication.getInstance(),"NoticeSetting",3);
        Log.e("设置测试",type+"");
        if(type==2||type==3)
        {
            vibration();
        }
        if(type==1||type==3)
        {
            music();
        }
    }
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
    @Override
    public void onDestroy() {
        Log.e("服务","onDestroy");
        // This releases the pool left by the last sound alert, if there was one.
        if (pool != null) {
            pool.release();
        }
        super.onDestroy();
    }
    private void vibration() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                vibrator = (Vibrator) VibrationMusicService.this.getSystemService(VIBRATOR_SERVICE);
                // The first entry is a delay, and the rest alternate between on and off. So the
                // phone waits 200 ms, vibrates 200 ms, pauses 200 ms and vibrates 200 ms. With -1
                // as the repeat index the pattern plays only once.
                long []pattern={200,200,200,200};
                vibrator.vibrate(pattern,-1);
            }
        }).start();
    }

    private void music() {
        new Thread(new Runnable() {
            int sourceid ;
            @Override
            public void run() {
                // One stream at a time on the system stream. The pool of the previous alert is
                // released first.
                if (pool != null) {
                    pool.release();
                }
                pool =new SoundPool(1,AudioManager.STREAM_SYSTEM,5);
                // Loading is asynchronous and returns the sample id before the sound is ready, so
                // playback waits for the load-complete callback.
                sourceid = pool.load(VibrationMusicService.this,R.raw.test, 0);
                pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        // The sound plays at full left and right volume, priority 0, loop 0
                        // (played once) and normal rate 1.
                        pool.play(sourceid,1,1,0,0,1);
                    }
                });
            }
        }).start();
    }

}
