// Stand-in for the Baidu TTS engine, which sits behind a licence check: auth always refuses (no licence server, no key),
// initTts fails on a refused engine, and speak on an engine never initialised reports an error to the listener.
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.answer.auth.AuthInfo;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    /** 引擎未初始化(未授权) */
    public static final int ERROR_NOT_INITIALIZED = -1;

    private static SpeechSynthesizer instance;

    private String appId;
    private String apiKey;
    private String secretKey;
    private Context context;
    private SpeechSynthesizerListener listener;
    private final Map<String, String> params = new HashMap<String, String>();
    private int utteranceCount;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * Parameters are stored but never read, so model file paths set here have no effect; the Baidu
     * engine loads its offline models from them.
     */
    public void setParam(String key, String value) {
        params.put(key, value);
    }

    /** 授权检查：没有授权服务器可问，始终拒绝 */
    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo("no licence for app " + appId);
    }

    /** 未经授权的引擎无法初始化 */
    public int initTts(TtsMode mode) {
        return ERROR_NOT_INITIALIZED;
    }

    /** 引擎从未初始化，每次合成都向监听器报错 */
    public int speak(String text) {
        String utteranceId = String.valueOf(utteranceCount++);
        if (listener != null) {
            listener.onError(utteranceId, new SpeechError(ERROR_NOT_INITIALIZED, "tts engine not initialized (not authorized)"));
        }
        return ERROR_NOT_INITIALIZED;
    }

    /**
     * Returns 0 with nothing to halt; the Baidu engine's stop ends synthesis and playback in
     * progress.
     */
    public int stop() {
        return 0;
    }

    public void release() {
        listener = null;
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
    }
}
