package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

public abstract class BoundedShape {
    @CheckForNull
    public abstract Rectangle getBounds();

    @Override
    public String toString() {
        return String.format(NullMap.I(""), this.getBounds());
    }
}
