/*
 * Makes sure the text-to-speech model folder exists on external storage, then copies two model
 * data files from the app assets into it. The folder step has to run first, because both copy
 * targets sit inside that folder.
 */
package com.jm.driver.manger.task;

import android.content.Context;

import com.library.utils.FileUtils;

import java.io.File;

/**
 * tts 本地模型文件是否存在 不存在 则从 assets目录 copy
 */
public class CheckTTSFileTask implements Runnable {

    public static final String TTS_PATH = FileUtils.getSDCardPath() + "/rrcx/tts";
    /**
     * The stored file names leave out the "_ch" segment that the asset names passed in run carry.
     */
    public static final String TTS_TEXT_MODEL_FILE = TTS_PATH + File.separator + "bd_etts_text.dat";
    public static final String TTS_SPEECH_MODEL_FILE = TTS_PATH + File.separator + "bd_etts_speech_female.dat";

    private Context context ;

    public CheckTTSFileTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {

        // 初始化语音语言文件
        File file = new File(TTS_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

        boolean overwriteTTSText = false;
        boolean overwriteTTSSpeech = false;

        // Both calls pass false as the overwrite flag to FileUtils.copyFromAssetsToSdcard.
        FileUtils.copyFromAssetsToSdcard(context, overwriteTTSText, "bd_etts_ch_text.dat", TTS_TEXT_MODEL_FILE);
        FileUtils.copyFromAssetsToSdcard(context, overwriteTTSSpeech, "bd_etts_ch_speech_female.dat", TTS_SPEECH_MODEL_FILE);
    }
}
