/*
 * Speaks text through Baidu's SpeechSynthesizer in MIX mode, using offline model files under
 * TTS_PATH on the SD card. init stores the Context and queues CheckTTSFileTask. start configures
 * and authorises a synthesizer on a ThreadManger thread and keeps it only if auth succeeds. speak
 * uses it when ready and otherwise triggers start. stopTts releases it, so a later speak builds it
 * again.
 */
package com.jm.driver.manger;

import android.content.Context;

import com.baidu.tts.answer.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.jm.driver.R;
import com.jm.driver.manger.task.CheckTTSFileTask;
import com.jm.driver.utils.ModuleUtils;
import com.jm.driver.utils.ThreadManger;
import com.library.utils.FileUtils;
import com.library.utils.LogUtil;

import java.io.File;

/**
 * [tts语音] <br>
 */
public class TtsManger {
    private static TtsManger instance;
    private volatile SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Set while the background setup runs, so a second start call during setup does not launch
     * another one.
     */
    private volatile boolean starting;
    private AuthInfo authInfo;
    private Context context;
    /**
     * The three paths are built once when the class loads, from the SD card path at that moment.
     */
    public static final String TTS_PATH= FileUtils.getSDCardPath()+"/rrcx/tts";
    public static final String TTS_TEXT_MODEL_FILE=TTS_PATH+ File.separator+"bd_etts_text.dat";
    public static final String TTS_SPEECH_MODEL_FILE=TTS_PATH+File.separator+"bd_etts_speech_female.dat";


    private TtsManger(){

    }

    public static TtsManger getInstance(){
        if(instance==null){
            instance=new TtsManger();
        }
        return instance;
    }

    public void init(Context context){
        this.context=context;
        ThreadManger.getInstance().exec(new CheckTTSFileTask(context));
    }

    public synchronized void start(){
        // Nothing happens if a synthesizer is already kept or a setup is in progress.
        if(mSpeechSynthesizer==null && !starting) {
            starting=true;
            ThreadManger.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    LogUtil.log(TtsManger.class,"tts客户端初始化");
                    SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();
                    // Keys, context, listener and model paths are applied before auth is called.
                    initTTS(context,synthesizer);

                    // initTts runs only when auth succeeds, and only then is the synthesizer kept
                    // for speak. If auth fails, mSpeechSynthesizer stays null, so the next speak
                    // calls start again.
                    authInfo=synthesizer.auth(TtsMode.MIX);
                    if(authInfo.isSuccess()){
                        LogUtil.log(TtsManger.class,"授权成功");
                        synthesizer.initTts(TtsMode.MIX);
                        mSpeechSynthesizer=synthesizer;
                    }else{
                        LogUtil.log(TtsManger.class,"授权失败");
                    }
                    // Cleared after success and after failure, so start can run again.
                    starting=false;
                }
            });
        }
    }

    /**
     * Halts current speech but keeps the synthesizer, unlike stopTts, which releases it and nulls
     * the field.
     */
    public void stop(){
        if(mSpeechSynthesizer!=null){
            mSpeechSynthesizer.stop();
        }
    }

    /**
     * Text given before the synthesizer is ready is not queued; it only triggers start and is
     * lost. For example, the "开始接单" that driverOnDuty speaks before any setup is never heard.
     */
    public void speak(String value){
        if(mSpeechSynthesizer!=null){
            LogUtil.log(TtsManger.class,"speak:"+value);
            mSpeechSynthesizer.speak(value);
        }else{
            start();
        }
    }

    public void stopTts(){
        if(mSpeechSynthesizer!=null){
            mSpeechSynthesizer.release();
            mSpeechSynthesizer=null;
        }
    }

    /**
     * 初始化tts
     */
    private void initTTS(Context context,SpeechSynthesizer mSpeechSynthesizer){
        // 设置语音合成参数
        // 设置APPID，APPKEY，SECRET
        mSpeechSynthesizer.setApiKey(ModuleUtils.getStringByResource(context, R.string.tts_apikey), ModuleUtils.getStringByResource(context, R.string.tts_secretkey));
        // Key, secret and app id come from string resources through ModuleUtils.
        mSpeechSynthesizer.setAppId(ModuleUtils.getStringByResource(context, R.string.tts_appid));
        // 设置Context
        mSpeechSynthesizer.setContext(context);
        // 设置语音合成状态监听器
        mSpeechSynthesizer.setSpeechSynthesizerListener(new MyTtsListener());

        // 设置离线模型文件路径
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TTS_TEXT_MODEL_FILE);
        // The offline text and female speech model files are expected at the fixed TTS_PATH
        // locations.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, TTS_SPEECH_MODEL_FILE);
    }

    /**
     * Each callback only logs; none of them changes TtsManger state.
     */
    private class MyTtsListener implements SpeechSynthesizerListener {
        @Override
        public void onSynthesizeStart(String utteranceId) {
            LogUtil.log(TtsManger.class, " 监听到合成开始，在此添加相关操作");
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
            LogUtil.log(TtsManger.class, " 监听到有合成数据到达，在此添加相关操作");
        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
            LogUtil.log(TtsManger.class, " 监听到合成结束，在此添加相关操作");
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            LogUtil.log(TtsManger.class, "监听到合成并播放开始，在此添加相关操作");
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            LogUtil.log(TtsManger.class, "监听到播放进度有变化，在此添加相关操作");
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            LogUtil.log(TtsManger.class, "监听到播放结束，在此添加相关操作");
        }

        @Override
        public void onError(String utteranceId, SpeechError error) {
            // The error log carries the utterance id, the error's text, its code and its
            // description.
            LogUtil.log(TtsManger.class, "监听到出错，在此添加相关操作"+":"+utteranceId+"---Error:"+error.toString()+"-->"+error.code+","+error.description);
        }
    }
}
