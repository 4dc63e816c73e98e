package unnamed;

import java.util.EventListener;
import java.util.List;

public interface ListViewListener extends EventListener {
    void onListChanged(ListView sender, int value, List oldValue);

    void onIntChanged(ListView sender, int value, int oldValue);

    void onChanged(ListView sender, int position);

    void onObjectChanged(ListView sender, int property, Object oldValue);
}
