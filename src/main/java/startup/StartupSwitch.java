package startup;

/** Whether the start-up tasks of the app's startup framework run; BeemApp turns it off. */
public final class StartupSwitch {

    private static final StartupSwitch INSTANCE = new StartupSwitch();

    private volatile boolean enabled = true;

    private StartupSwitch() {
    }

    public static StartupSwitch getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
