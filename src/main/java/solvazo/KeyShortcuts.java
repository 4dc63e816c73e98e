/*
 * Holds shared KeyStroke constants for menus and actions, built once when the class loads. Most
 * combine a key with the platform's menu shortcut modifier, which is Control on most systems and
 * Command on macOS, so the CTRL_ names describe the usual case rather than the exact key. The
 * CTRL_SHIFT_ strokes add Shift to that modifier, and ALT_F4 always uses Alt. F5, the digit keys,
 * DELETE and BACKSPACE take no modifier.
 */
package solvazo;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class KeyShortcuts {

	/**
	 * The fields are public and not final, so any code can replace a stroke, and users that read
	 * them later see the replacement. getMenuShortcutKeyMaskEx throws HeadlessException in a
	 * headless environment, so loading this class needs a display. Strokes built with modifier 0
	 * stand for the bare key with no modifier held.
	 */
	public static KeyStroke
	CTRL_A = KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_S = KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	SAVE_AS = KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_T = KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_SHIFT_T = KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()|KeyEvent.SHIFT_DOWN_MASK),
	CTRL_K = KeyStroke.getKeyStroke(KeyEvent.VK_K, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_H = KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_I = KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_M = KeyStroke.getKeyStroke(KeyEvent.VK_M, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	
	CTRL_O = KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_L = KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_P = KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_R = KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_F2 = KeyStroke.getKeyStroke(KeyEvent.VK_F2, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	CTRL_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	ALT_F4 = KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_DOWN_MASK),
	F5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0),
	CTRL_F5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()),
	DIGIT_0 = KeyStroke.getKeyStroke(KeyEvent.VK_0, 0),
	DIGIT_1 = KeyStroke.getKeyStroke(KeyEvent.VK_1, 0),
	DIGIT_2 = KeyStroke.getKeyStroke(KeyEvent.VK_2, 0),
	DIGIT_3 = KeyStroke.getKeyStroke(KeyEvent.VK_3, 0),
	DIGIT_4 = KeyStroke.getKeyStroke(KeyEvent.VK_4, 0),
	DIGIT_5 = KeyStroke.getKeyStroke(KeyEvent.VK_5, 0),
	DELETE = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
	BACKSPACE = KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0),
		
	CTRL_SHIFT_I = KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()|KeyEvent.SHIFT_DOWN_MASK),
	CTRL_SHIFT_R = KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()|KeyEvent.SHIFT_DOWN_MASK),
	CTRL_SHIFT_P = KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()|KeyEvent.SHIFT_DOWN_MASK),
	CTRL_SHIFT_N = KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()|KeyEvent.SHIFT_DOWN_MASK),
	CTRL_SHIFT_E = KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()|KeyEvent.SHIFT_DOWN_MASK),
	CTRL_SHIFT_S = KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()|KeyEvent.SHIFT_DOWN_MASK),
	CTRL_SHIFT_L = KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()|KeyEvent.SHIFT_DOWN_MASK)
	;

	
}
