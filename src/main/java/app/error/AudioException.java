package app.error;

//音频异常
public final class AudioException extends Exception {

}
