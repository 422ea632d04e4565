package integrity;

/** Receives the description of an emulator check: which signs were found, or that none were. */
public interface EmulatorCallback {

    void onResult(String message);
}
