// Stand-in for the Baidu TTS SDK's TtsMode: the engine mode the app asks for.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
