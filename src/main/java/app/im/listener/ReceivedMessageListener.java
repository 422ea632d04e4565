package app.im.listener;

import io.rong.imlib.j3_2;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class ReceivedMessageListener extends j3_2 {

    @Override
    public boolean b(Message message, int left, boolean hasPackage, boolean offline) {
        onMessageReceived(message, new ReceivedProfile(left, hasPackage, offline));
        return false;
    }

    public abstract void onMessageReceived(Message message, ReceivedProfile profile);

}
