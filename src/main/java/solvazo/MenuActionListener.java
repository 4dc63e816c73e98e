/*
 * Opens the address returned by CurveMath.decodeXor through owner.openUrl each time the menu
 * action fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener implements ActionListener
	{
	MainFrame owner;

	public void actionPerformed(ActionEvent e) 
		{
		owner.openUrl(CurveMath.decodeXor("")); //$NON-NLS-1$
		}

	MenuActionListener(MainFrame owner)
		{
		super();
		this.owner = owner;
		}
	}
