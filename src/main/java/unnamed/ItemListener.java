package unnamed;

import java.util.EventListener;

public interface ItemListener extends EventListener {
    void onStart(Item sender);
    void onData(Item sender, Result result);
    void onEvent(Item sender, StatusEvent statusEvent);
    void onEnd(Item sender);
    void onError(Item sender, StatusEvent error);
    void onClose(Item sender);
}
