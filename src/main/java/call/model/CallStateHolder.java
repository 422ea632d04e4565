package call.model;

import media.MediaController;

/**
 * Returned by CallService.createRoom and CallService.getCurrentRoom for one room.
 */
public abstract class CallStateHolder {

    public abstract CallEventHandler getEventHandler();

    public abstract MediaController getCallTimer();

}
