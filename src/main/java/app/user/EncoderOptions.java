package app.user;

/** The audio settings of a published microphone stream (AudioStreamConfig); made by its Builder. */
public interface EncoderOptions {

    abstract class Builder {
        public abstract EncoderOptions build();
    }
}
