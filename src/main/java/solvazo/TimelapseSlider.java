/*
 * JSlider built from orientation, minimum, maximum and value, which also keeps its owning window.
 */
package solvazo;

import javax.swing.JSlider;

class TimelapseSlider extends JSlider
{
	final MainFrame owner;
	TimelapseSlider(MainFrame mainwindow, int i, int j, int k, int l)
	{
		super(i, j, k, l);
       owner = mainwindow;
	}
}
