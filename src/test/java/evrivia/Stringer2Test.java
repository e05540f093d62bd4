/*
 * Checks the index markup by drawing white text on a black image and comparing where the lit
 * pixels fall. draw renders a string either through Stringer2 or through plain
 * Graphics.drawString, always with bold 14-point Dialog at baseline 40. ink reduces an image to
 * the bounding box of its lit pixels, and pixels exposes the raw buffer for exact comparison.
 */
package evrivia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import org.junit.Test;

/* Правила разметки индексов: W_{1}, z^{0}, W&{a}{b}. */
public class Stringer2Test {
  static final int BASELINE = 40;

  /**
   * With raw set, markup is not parsed, so the literal underscores and braces are drawn. Stringer2
   * keeps its Graphics in a static field, so setGraphics must come before its drawString.
   */
  static BufferedImage draw(String text, boolean raw) {
    BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.setFont(new Font("Dialog", Font.BOLD, 14));
    Stringer2.setGraphics(g);
    if (raw) g.drawString(text, 10, BASELINE);
    else Stringer2.drawString(text, 10, BASELINE);
    g.dispose();
    return image;
  }

  static Rectangle ink(String text) {
    return ink(draw(text, false));
  }

  /**
   * Any non-black pixel counts as ink, and the mask drops the alpha byte that getRGB adds. The
   * result is null when nothing was drawn.
   */
  static Rectangle ink(BufferedImage image) {
    Rectangle r = null;
    for (int y = 0; y < image.getHeight(); y++)
      for (int x = 0; x < image.getWidth(); x++)
        if ((image.getRGB(x, y) & 0xffffff) != 0) {
          if (r == null) r = new Rectangle(x, y, 1, 1);
          else r.add(new Rectangle(x, y, 1, 1));
        }
    return r;
  }

  static int[] pixels(BufferedImage image) {
    return ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
  }

  @Test
  public void markersAndBracesAreNotDrawn() {
    // Dropping the markers and braces must make the text clearly narrower, by more than 10 and 20
    // pixels.
    assertTrue(ink("W_{1}").getMaxX() < ink(draw("W_{1}", true)).getMaxX() - 10);
    assertTrue(ink("W&{ 2}{ 0} = 11").getMaxX() < ink(draw("W&{ 2}{ 0} = 11", true)).getMaxX() - 20);
  }

  @Test
  public void subscriptGoesBelowTheBaseline() {
    assertTrue(ink("W").getMaxY() <= BASELINE + 1);
    // At 14 points the subscript shift is 14/4 = 3, so the digit sits on baseline 43 and its ink
    // passes 41.
    assertTrue(ink("W_{1}").getMaxY() > BASELINE + 1);
  }

  @Test
  public void superscriptRisesAboveTheLetter() {
    // The superscript is raised 14*2/5 = 5 pixels. Its top must clear the top of z, while the
    // bottom of z still sets the lowest ink.
    assertTrue(ink("z^{0}").y < ink("z").y - 2);
    assertEquals(ink("z").getMaxY(), ink("z^{0}").getMaxY(), 0.0);
  }

  @Test
  public void bothIndicesStandAtOneX() {
    Rectangle both = ink("W&{1}{1}=");
    // Both indices take the width of the wider one, so "=" ends where it does after a single
    // subscript.
    assertEquals(ink("W_{1}=").getMaxX(), both.getMaxX(), 0.0);
    assertTrue(both.getMaxY() > BASELINE + 1);
    assertTrue(both.y < ink("W").y);
  }

  @Test
  public void plainTextDrawsAsDrawString() {
    // Without any marker followed by a brace, drawFormula draws the whole text in one call at the
    // same x and font.
    assertArrayEquals(pixels(draw("x + 2y ≤ 12", true)), pixels(draw("x + 2y ≤ 12", false)));
  }
}
