/*
 * Drives the applet the way a host does, with a fresh evrivia_2 and init() before each test. Tests
 * press its buttons with doClick, send drag events through dispatchEvent and paint jPanel1 into an
 * offscreen 540x510 image. They then read step, fl1, fl2, u, v and button states directly from the
 * applet.
 */
package evrivia;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;

import org.junit.Before;
import org.junit.Test;

/* Работа апплета так, как её ведёт хост: init(), кнопки, перетаскивание мышью, отрисовка jPanel1. */
public class evrivia_2Test {
  evrivia_2 applet;

  @Before
  public void setUp() {
    applet = new evrivia_2();
    applet.init();
  }

  /**
   * Calling paintComponent directly draws at once, without waiting for a repaint. The returned
   * ints let whole frames be compared with Arrays.equals.
   */
  int[] paint() {
    BufferedImage image = new BufferedImage(540, 510, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    applet.jPanel1.paintComponent(g);
    g.dispose();
    return ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
  }

  /**
   * Sends one drag with the left button held at the given point, then paints as the host would
   * between events.
   */
  void drag(int x, int y) {
    applet.dispatchEvent(new MouseEvent(applet, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false));
    paint();
  }

  /**
   * Relies on each click raising step by one, as the first test checks.
   */
  void walkTo(int step) {
    while (applet.step < step) applet.button_next.doClick();
  }

  @Test
  public void buttonsWalkTheStepsEachWithItsOwnPicture() {
    assertEquals(0, applet.step);
    assertFalse(applet.button_back.isEnabled());
    assertTrue(applet.button_next.isEnabled());
    int[] before = paint();
    // Each of the 27 steps must change the picture. After the last step, next is disabled.
    for (int s = 1; s <= 27; s++) {
      applet.button_next.doClick();
      assertEquals(s, applet.step);
      assertTrue(applet.button_back.isEnabled());
      int[] now = paint();
      assertFalse("step " + s + " looks like the one before", java.util.Arrays.equals(before, now));
      before = now;
    }
    assertFalse(applet.button_next.isEnabled());
    for (int s = 26; s >= 0; s--) {
      applet.button_back.doClick();
      assertEquals(s, applet.step);
      assertTrue(applet.button_next.isEnabled());
      paint();
    }
    assertFalse(applet.button_back.isEnabled());
  }

  @Test
  public void step24ExpansionGivesTheVertexValueOfStep25() {
    walkTo(24);
    List<String> texts = new ArrayList<>();
    // The subclass records every string drawn. Because markup splits a formula at each index,
    // pieces such as " - 44W" arrive as separate strings.
    Graphics g = new DebugGraphics(new BufferedImage(540, 510, BufferedImage.TYPE_INT_RGB).getGraphics()) {
      public void drawString(String text, int x, int y) { texts.add(text); super.drawString(text, x, y); }
    };
    applet.jPanel1.paintComponent(g);
    // (10-W2)² + (W2-12)² = 2W2² - 44W2 + 244, при W2 = 11 это z = 2
    assertTrue(texts.toString(), texts.contains(" - 44W") && texts.contains(" + 244") && texts.contains(" + 244→min"));
  }

  @Test
  public void refreshReturnsToStepZero() {
    walkTo(27);
    applet.button_refresh.doClick();
    assertEquals(0, applet.step);
    assertFalse(applet.button_back.isEnabled());
    assertTrue(applet.button_next.isEnabled());
  }

  @Test
  public void levelLineThroughDMarksTheMaximumOfW1() {
    walkTo(11);
    // A drag to a point away from the level line's target leaves the flag unset. The drag to
    // (200,370) sets it, and the next step clears it again.
    drag(150, 300);
    assertFalse(applet.fl1);
    drag(200, 370);
    assertTrue(applet.fl1);
    applet.button_next.doClick();
    assertFalse(applet.fl1);
  }

  @Test
  public void levelLineThroughEMarksTheMaximumOfW2() {
    walkTo(13);
    drag(150, 300);
    assertFalse(applet.fl2);
    drag(210, 400);
    assertTrue(applet.fl2);
  }

  @Test
  public void dragOutsideTheGraphLeavesTheLevelLine() {
    walkTo(11);
    drag(200, 370);
    drag(400, 300);
    // After the drag outside, u and v must keep their values rather than take the coordinates
    // (400,300).
    assertEquals(160.0, applet.u, 0.0);
    assertEquals(40.0, applet.v, 0.0);
  }
}
