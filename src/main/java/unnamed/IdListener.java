package unnamed;

import java.util.EventListener;

public interface IdListener extends EventListener {
}
