/*
 * Checks LzWindow's 640x480 default, its size and position constructors, that its main panel is
 * the first content-pane component, and the right-click-to-dispose switch.
 */
package zalbevio.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.junit.Test;

public class LzWindowTest {
	/**
	 * dispatchEvent delivers the synthetic click synchronously, so the assertions that follow
	 * already see its effect.
	 */
	private static void click(LzWindow w, int button) {
		JPanel p = w.getMainPanel();
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, button));
	}

	@Test
	public void testWindow() {
		LzWindow w = new LzWindow();
		assertEquals(640, w.getWidth());
		assertEquals(480, w.getHeight());
		assertNotNull(w.getMainPanel());
		assertSame(w, w.getThis());
		assertEquals(200, new LzWindow(200, 100).getWidth());
		LzWindow placed = new LzWindow(200, 100, 10, 20);
		assertEquals(20, placed.getY());
		assertSame(placed.getMainPanel(), placed.getContentPane().getComponent(0));
	}

	@Test
	public void testRightClickToDispose() {
		LzWindow w = new LzWindow(200, 100, 0, 0);
		w.setRightClickToDispose(true);
		w.setRightClickToDispose(true);
		// Enabling the switch twice still registers only one mouse listener.
		assertEquals(1, w.getMainPanel().getMouseListeners().length);
		w.setVisible(true);
		click(w, MouseEvent.BUTTON1);
		assertTrue(w.isDisplayable());
		// Only button 3 disposes the window. Button 1 leaves it displayable.
		click(w, MouseEvent.BUTTON3);
		assertFalse(w.isDisplayable());

		LzWindow off = new LzWindow(200, 100, 0, 0);
		off.setRightClickToDispose(true);
		// Turning the switch off stops right clicks from disposing the window.
		off.setRightClickToDispose(false);
		off.setVisible(true);
		click(off, MouseEvent.BUTTON3);
		assertTrue(off.isDisplayable());
		off.dispose();
	}
}
