// Stand-in for the Baidu TTS SDK's AuthInfo: the answer of the licence check, which the stand-in always refuses.
package com.baidu.tts.answer.auth;

public class AuthInfo {
    private final String reason;

    public AuthInfo(String reason) {
        this.reason = reason;
    }

    public boolean isSuccess() {
        return false;
    }

    @Override
    public String toString() {
        return "AuthInfo{refused: " + reason + "}";
    }
}
