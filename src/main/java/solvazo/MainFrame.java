package solvazo;

import javax.swing.JFrame;

/**
 * The main window of the program.
 */
public class MainFrame extends JFrame {
}
