/*
 * Returns null tooltip text, which Swing treats as no tooltip, and passes every mouse event to the
 * file chooser UI's handleMouse.
 */
package unnamed;

import java.awt.event.MouseEvent;

public class TooltipSuppressingMouseHandler extends ClickableTree
{
	public final LRFileChooserUI delegate;

	public TooltipSuppressingMouseHandler(LRFileChooserUI delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public String getToolTipText(MouseEvent e)
	{
		return null;
	}

	@Override
	public void onMouseEvent(MouseEvent event)
	{
		delegate.handleMouse(event);
	}
}
