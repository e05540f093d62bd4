package evrivia;

import java.awt.Font;
import java.awt.Graphics;

/**
 * <p>Вывод строк с индексами и степенями (W_{1}, z^{0}, W&{ 2}{ 0}) текущим шрифтом и цветом</p>
 */
public class Stringer2 {
  static Graphics g;

  public static void setGraphics(Graphics graphics) {
    g = graphics;
  }

  /**
   * Indices use the current font at 0.7 size, so 14pt gives 9.8pt. Call setGraphics first.
   */
  public static void drawString(String text, int x, int y) {
    Font font = g.getFont();
    TemplateUM.drawFormula(g, text, x, y, font, font.deriveFont(font.getSize2D()*0.7f));
  }
}
