package evrivia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * <p>Оформление примера: шрифты и цвета заголовков и решения, вывод формул с индексами</p>
 */
public class TemplateUM {
  public static Font FontTitle = new Font("Dialog", Font.BOLD, 13);
  public static Font FontSubTitle = new Font("Dialog", Font.BOLD, 10);
  public static Font FontSolution_1 = new Font("Dialog", Font.PLAIN, 13);
  public static Font FontIndSolution_1 = new Font("Dialog", Font.PLAIN, 9);
  public static Color ColorTitle = new Color(0, 0, 160);
  public static Color ColorSubTitle = new Color(90, 90, 90);
  public static Color ColorSolution = new Color(0, 0, 0);

  /* Выводит text шрифтом font с базовой линией y, разбирая разметку индексов:
     W_{1} - нижний индекс, z^{0} - верхний, W&{ 2}{ 0} - нижний и верхний над одним местом.
     Индексы выводятся шрифтом indexFont, знаки _ ^ & и скобки не выводятся. */
  public static void drawFormula(Graphics g, String text, int x, int y, Font font, Font indexFont) {
    // For a 13pt font, subscripts drop 3 px and superscripts rise 5 px, using integer division.
    int down = font.getSize()/4;       // сдвиг нижнего индекса
    int up = font.getSize()*2/5;       // сдвиг верхнего индекса
    int start = 0;                     // начало текста без разметки
    // The loop stops one short of the end because a marker only counts when '{' follows it.
    for (int i = 0; i < text.length() - 1; i++) {
      char c = text.charAt(i);
      // A marker without a following '{' is drawn as ordinary text.
      if ((c != '_' && c != '^' && c != '&') || text.charAt(i+1) != '{') continue;
      g.setFont(font);
      String plain = text.substring(start, i);
      g.drawString(plain, x, y);
      x += g.getFontMetrics().stringWidth(plain);
      // Every marker needs a closing '}'. Without one, indexOf gives -1 and substring throws.
      int end = text.indexOf('}', i+2);
      String index = text.substring(i+2, end);
      g.setFont(indexFont);
      g.drawString(index, x, c == '^' ? y-up : y+down);
      int width = g.getFontMetrics().stringWidth(index);
      if (c == '&') {                  // второй индекс - верхний, над первым
        // The second group's '{' must come right after the first '}'.
        int i2 = end+1;
        end = text.indexOf('}', i2+1);
        String upper = text.substring(i2+1, end);
        g.drawString(upper, x, y-up);
        // The wider of the two indices sets the advance, so the text that follows clears both.
        width = Math.max(width, g.getFontMetrics().stringWidth(upper));
      }
      x += width;
      i = end;
      start = end+1;
    }
    // This leaves g set to the main font, which is also the caller's font when called from
    // Stringer2.
    g.setFont(font);
    g.drawString(text.substring(start), x, y);
  }
}
