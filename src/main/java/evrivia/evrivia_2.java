/*
 * Presents a worked example of the ideal point method for two linear objectives as a Swing applet,
 * in steps 0 to 27. A single step counter decides everything the nested panel draws. The back and
 * next buttons move the counter and refresh resets it. The stages are: building the feasible
 * region on a grid, the objective maxima, the region's image in (w1, w2) space, the Pareto segment
 * and the ideal point, and finally the answer x = 8, y = 1. At steps 11 and 13 a mouse drag stores
 * an offset in u and v that shifts a red level line, and flags fl1 and fl2 latch once that line
 * passes the maximum vertex. The panel reads and rewrites the applet's fields directly, including
 * the shared vertex arrays x and y.
 */
package evrivia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * <p>Заголовок: метод идеальной точки</p>
 */
public class evrivia_2
    extends JApplet {
  int level = 2;
  int uu = 40; //  координаты
  int vv;      // курсора
  int xstr=30;
  int ystr=470;
  /**
   * Sampling step of the level-line parameter x1. With x1 running from -20 to 40, each sweep takes
   * about 6000 iterations, and the one-pixel hit test in paintComponent relies on samples being
   * this dense.
   */
  public double h=0.01;
  public double b=5.00;
  /**
   * Pixel offset of the draggable level line. It is written by this_mouseDragged and cleared to 0
   * by next and refresh; v is measured upward, since it is computed as 410 minus the drag y.
   */
  public double u=0.0;
  public double v=0.0;
  public double t=0.0;
  /**
   * x1 is also the loop counter of the level-line sweeps in paintComponent, and x2 and xx2 are
   * written inside them, so after a paint these fields hold leftovers from the last sweep.
   */
  public double x1;
  public double x2;
  public double xx1;
  public double xx2;
  public double xxx1;
  public double xxx2;
  int c;
  int i;
  int k;
  private boolean isStandalone = false;
  /**
   * Vertex buffers shared with the panel, rewritten on each paint at steps 9 to 27 with either the
   * feasible pentagon or its image in criterion space. Indices 1 to 5 hold the fixed vertices (1 =
   * B, 2 = C, 3 = D, 4 = E, 5 = A), and 0, 6 and 7 repeat A to fill 8 entries.
   */
  int[] x = new int[8];
  int[] y = new int[8];
  /**
   * Latches set by paintComponent when the dragged line reaches D (step 11) or E (step 13). Once
   * true, the hit test short-circuits, so the red marker stays until a button handler clears the
   * flag.
   */
  boolean fl1=false;
  boolean fl2=false;
  JButton button_refresh = new JButton();
  JButton jButton1 = new JButton();
  JButton button_back = new JButton();
  JButton button_next = new JButton();
  /**
   * Current step; the button handlers keep it from 0 to 27 by disabling back at 0 and next at 27.
   */
  int step;
  /**
   * Receives this applet so its paint code can read step, u, v and the flags.
   */
  Panel_paint jPanel1 = new Panel_paint(this);


  /**
   * Renders the whole example for the owner's current step. The plot maps one unit to 20 pixels
   * with the origin at pixel (30, 410), so px = 30 + 20·x and py = 410 − 20·y.
   */
  static class Panel_paint extends JPanel {
    
    private final evrivia_2 owner;
    
    Panel_paint(evrivia_2 owner){
      this.owner=owner;
    }

    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      // Stringer2 gets this Graphics before any Stringer2.drawString below, since those calls pass
      // no Graphics.
      Stringer2.setGraphics(g);

// Рисуем рамку и шапку
      if (owner.step > -1) {
        // Frames for the plot, the problem box, the state box and the solution strip; the white
        // fills start one pixel inside so the frame lines stay visible.
        g.setColor(new Color(157,187,255));
        g.drawRect( 10, 110, 320, 320);
        g.drawRect( 340, 110, 190, 90);
        g.drawRect( 340, 220, 190, 210);
        g.drawRect( 10, 450, 520, 50);

        g.setColor(new Color(255,255,255));
        g.fillRect(11,111,319,319);
        g.fillRect(341,111,189,89);
        g.fillRect(341,221,189,209);
        g.fillRect(11,451,519,49);

        g.setFont(TemplateUM.FontTitle);
        g.setColor(TemplateUM.ColorTitle);
        g.drawString("Пример",240,12);

        g.setColor(TemplateUM.ColorSubTitle);
        g.setFont(TemplateUM.FontSubTitle);
        g.drawString("Задача:",10,40);
        g.drawString("Графическая иллюстрация:",10,106);
        g.drawString("Решение:",10,446);
        g.drawString("ЗМО:",340,106);
        g.drawString("Текущее состояние:",340,216);
// --------- Рисуем ----------

        if (((owner.step>8) && (owner.step<15))|| (owner.step == 27)) { // Заполнение допустимой области
          // Feasible pentagon in pixels: A(0,0) to (30,410), B(0,4) to (30,330), C(4,4) to
          // (110,330), D(8,2) to (190,370), E(8,0) to (190,410). It is also filled at step 27 so
          // that the answer point can be placed on it.
          owner.x[0] = 30;
          owner.x[1] = 30;
          owner.x[2] = 110;
          owner.x[3] = 190;
          owner.x[4] = 190;
          owner.x[5] = 30;
          owner.x[6] =30;
          owner.x[7] =30;
          owner.y[0] = 410;
          owner.y[1] = 330;
          owner.y[2] = 330;
          owner.y[3] = 370;
          owner.y[4] = 410;
          owner.y[5] = 410;
          owner.y[6] =410;
          owner.y[7] =410;
          g.setColor(Color.magenta);
          g.fillPolygon(owner.x,owner.y,8);
        }
        if ((owner.step >= 15) && (owner.step<27))   { // Заполнение области в пр-ве крит показат.
          // Image of the pentagon under (W1, W2) = (x+y+1, x−y+4): A*(1,4), B*(5,0), C*(9,4),
          // D*(11,10), E*(9,12). For example, D gives 8+2+1 = 11 and 8−2+4 = 10, which is pixel
          // (250, 210).
          owner.x[0] = 50;
          owner.x[1] = 130;
          owner.x[2] = 210;
          owner.x[3] = 250;
          owner.x[4] = 210;
          owner.x[5] = 50;
          owner.x[6] =50;
          owner.x[7] =50;
          owner.y[0] = 330;
          owner.y[1] = 410;
          owner.y[2] = 330;
          owner.y[3] = 210;
          owner.y[4] = 170;
          owner.y[5] = 330;
          owner.y[6] =330;
          owner.y[7] =330;
          g.setColor(Color.magenta);
          g.fillPolygon(owner.x, owner.y, 8);
        }

        // ************** Печатаем текст задачи *********************
        g.setColor(TemplateUM.ColorSolution);
        // The problem statement shows on every step; its strings carry _{} and ^{} markup for
        // TemplateUM.drawFormula.
        TemplateUM.drawFormula(g,"Пусть на множестве W плоскости (x,y), определяемом системой ",60,40,TemplateUM.FontSolution_1,TemplateUM.FontIndSolution_1);
        TemplateUM.drawFormula(g,"неравенств 0 ≤ x ≤ 8, 0 ≤ y ≤ 4, x + 2y ≤ 12,  заданы линейные функции ",10,60,TemplateUM.FontSolution_1,TemplateUM.FontIndSolution_1);
        TemplateUM.drawFormula(g,"W_{1}=x + y + 1 и W_{2}=x - y + 4. Найти решение задачи W_{1} → max, W_{2} → max.",10,85,TemplateUM.FontSolution_1,TemplateUM.FontIndSolution_1);
        // Рисуем систему ограничений задачи в виде формул
        g.setFont(new Font("Dialog",Font.BOLD, 14));
        Stringer2.drawString("W_{1}=x + y + 1", 390, 125);
        Stringer2.drawString("W_{2}=x - y + 4", 390, 145);
        Stringer2.drawString("0 ≤ x ≤ 8, 0 ≤ y ≤ 4", 368, 165);
        Stringer2.drawString("x + 2y ≤ 12", 395, 190);

        // рисуем сетку
        g.setColor(new Color(150,150,150));
        g.setFont(new Font("Dialog", Font.BOLD, 10));
        // 15 grid lines each way, 20 pixels apart, so grid line i is unit i. Labels from 10 up
        // start 6 pixels further left to fit two digits; for example, label 12 on the x axis is
        // drawn at 17 + 240 = 257.
        for(int i=0;i<15;i++){
          g.drawLine(11, 130+i*20, 329, 130+i*20); //горизонталки
          g.drawLine(30+i*20, 111, 30+i*20, 429); //вертикалки
          if(i>0 && i<10) g.drawString(""+i, 23, 420-i*20); // цифры для развертки
          if(i>=10) g.drawString(""+i, 17, 420-i*20); // цифры
          if(i>0 && i<10) g.drawString(""+i, 23+i*20, 420); // цифры
          if(i>=10) g.drawString(""+i, 17+i*20, 420); // цифры
        }
        g.drawString("0", 23, 420); // цифры для развертки

        // From step 15 the same axes stand for w1 and w2, except at step 27, which returns to the
        // x–y plane.
        if ((owner.step>=15)&&(owner.step!=27))  {
          Stringer2.drawString("w_{2}", 14, 120);
          Stringer2.drawString("w_{1}", 315, 420);
        }
        else  {
          g.drawString("y", 17, 120);
          g.drawString("x", 320, 420);
        }

        // Координатные оси
        g.setFont(new Font("Dialog", Font.BOLD, 8));
        g.setColor(new Color(50,50,50));
        g.drawLine(30,111, 30,429); //ось у
        g.drawLine(11,410, 329, 410); //ось х
        g.drawLine(30,111, 27,114); //Стрелки
        g.drawLine(30,111, 33,114);
        g.drawLine(329,410, 326,413);
        g.drawLine(329,410, 326,407);

        g.setColor(new Color(230,0,0));
        // рисуем номер шага
        if (owner.step>0)  Stringer2.drawString(""+owner.step+".", 11,470);
        g.setColor(new Color(0,0,80));
        g.setFont(new Font("Dialog",Font.BOLD, 14));

        // рисуем пояснения
        if (owner.step==0) Stringer2.drawString("Решить задачу методом идеальной точки.", owner.xstr, 470);
        if (owner.step==1) Stringer2.drawString("Построим множество допустимых решений.", owner.xstr, 470);
        if (owner.step==2) Stringer2.drawString("Определяем область, где x≥ 0, y ≥ 0.", owner.xstr, 470);
        if (owner.step==3) Stringer2.drawString("Строим прямую x = 8.", owner.xstr, 470);
        if (owner.step==4) Stringer2.drawString("Определяем допустимую область для ограничения x ≤ 8.", owner.xstr, 470);
        if (owner.step==5) Stringer2.drawString("Строим прямую y = 4.", owner.xstr, 470);
        if (owner.step==6) Stringer2.drawString("Определяем допустимую область для ограничения y≤ 4.", owner.xstr, 470);
        if (owner.step==7) Stringer2.drawString("Строим прямую x + 2y = 12.", owner.xstr, 470);
        if (owner.step==8) Stringer2.drawString("Определяем допустимую область для ограничения x + 2y≤ 12.", owner.xstr, 470);
        if (owner.step==9)  {
          Stringer2.drawString("Определяем допустимую область решения задачи, в данном случае", owner.xstr, 470);
          Stringer2.drawString("она не является пустой.", owner.xstr, 490);
        }
        if (owner.step==10) {
          Stringer2.drawString("Вычисляем градиент функции W_{1}=x + y + 1",owner.xstr,470);
          Stringer2.drawString("▼W_{1}=(1;1)^{T}.", 225, 490);
        }
        if (owner.step==11) {
          Stringer2.drawString("Передвигая курсором мыши линию уровня найдем максимум",owner.xstr,470);
          Stringer2.drawString("функции W_{1}.",owner.xstr,490);
        }
        if (owner.step==12) {
          Stringer2.drawString("Вычисляем градиент функции W_{2}=x - y + 4",owner.xstr,470);
          Stringer2.drawString("▼W_{2}=(1;-1)^{T}.", 225, 490);
        }
        if (owner.step==13) {
          Stringer2.drawString("Передвигая курсором мыши линию уровня найдем максимум",owner.xstr,470);
          Stringer2.drawString("функции W_{2}.",owner.xstr,490);
        }
        if (owner.step==14) {
          Stringer2.drawString("Максимумы функций W_{1} и W_{2} достигаются в разных точках, поэтому",owner.xstr,470);
          Stringer2.drawString("необходимо искать некоторое компромиссное решение.",owner.xstr,490);
        }
        if (owner.step==15) {
          Stringer2.drawString("Переводим все точки полученного пятиугольника в систему",owner.xstr,470);
          Stringer2.drawString("координат (w_{1},w_{2}) и получим множество допустимых значений.",owner.xstr,490);
        }
        if (owner.step==16) {
          Stringer2.drawString("Находим границу Парето. Это отрезок D^{*}E^{*}. M^{*}(11,12) - точка утопии,",owner.xstr,470);
          Stringer2.drawString("т.е. точка с наилучшими показателями, не входящая в ограничения.",owner.xstr-15,490);
        }
        if (owner.step==17) {
          Stringer2.drawString("Необходимо найти на границе Парето точку, ближайшую к точке M^{*}.",owner.xstr,470);
          Stringer2.drawString("Из графика видно, что искомая точка должна лежать на отрезке D^{*}E^{*}.",owner.xstr,490);
        }
        if (owner.step==18) {
          Stringer2.drawString("Проведем через D^{*} и E^{*} прямую. Пусть αW_{1}+βW_{2}=γ - её уравнение.",owner.xstr,470);
          Stringer2.drawString("Чтобы отыскать значения α, β, γ подставим в него координаты D^{*} и E^{*}.",owner.xstr,490);
        }
        if (owner.step==19) {
          Stringer2.drawString("Получим:",owner.xstr,470);
          Stringer2.drawString("9α + 12β = γ",130,470);
          Stringer2.drawString("11α + 10β = γ",130,490);
          g.setFont(new Font("Dialog", Font.PLAIN, 38));
          g.drawString("{", 115, 485);
          g.setFont(new Font("Dialog", Font.BOLD, 16));
          g.drawString("=>",232,482);
          g.drawString("=>",330,482);
          Stringer2.drawString("-α + β = 0",255,480);
          Stringer2.drawString("α = β",355,480);
        }
        if (owner.step==20) {
          // γ follows from D*(11,10) with α = β = 1: 11 + 10 = 21, and E* gives the same 9 + 12.
          Stringer2.drawString("Положим α = β = 1. Тогда γ = 21 и W_{1} + W_{2} = 21 - искомое уравнение",owner.xstr,470);
          Stringer2.drawString("прямой.", owner.xstr, 490);
        }
        if (owner.step==21) {
          Stringer2.drawString("По условию задачи нужно определить на прямой W_{1} + W_{2} = 21 точку ",owner.xstr,470);
          Stringer2.drawString("M^{0} (W&{ 1}{ 0}, W&{ 2}{ 0}), расстояние которой от точки M^{*}(11,12) минимально.",
                              owner.xstr,490);
        }
        if (owner.step==22) {
          Stringer2.drawString("Т.е. необходимо решить экстремальную задачу:",owner.xstr,470);
          Stringer2.drawString(" z = (W_{1}-11)^{2} + (W_{2}-12)^{2}  → min",owner.xstr+140,490);
        }
        if (owner.step==23) {
          Stringer2.drawString("Так как W_{1} = 21 - W_{2}, то последнее соотношение можно переписать ",owner.xstr,470);
          Stringer2.drawString("в виде:                        z = (10-W_{2})^{2} + (W_{2}-12)^{2} → min",owner.xstr,490);
        }
        if (owner.step==24) {
          Stringer2.drawString("Возводя в квадрат и приводя подобные, получаем, что",owner.xstr,470);
          // (10−W2)² + (W2−12)² = 100 − 20W2 + W2² + W2² − 24W2 + 144, which reduces to the shown
          // form. Its vertex is W2 = 44/4 = 11, where z = 242 − 484 + 244 = 2.
          Stringer2.drawString("z = 2W&{ 2}{ 2} - 44W_{2} + 244", owner.xstr+170, 490);
        }
        if (owner.step==25) {
          Stringer2.drawString("Это уравнение описывает параболу с вершиной W&{ 2}{ 0} = 11, z^{0} = 2.",owner.xstr,470);
          Stringer2.drawString("Тогда W&{ 1}{ 0} = 21 - 11 = 10. Получаем точку (10,11).",owner.xstr,490);
        }
        if (owner.step==26)  {
          Stringer2.drawString("Точка M^{ 0}(10,11) - идеальная на данном множестве. Она  находится",owner.xstr,470);
          Stringer2.drawString("на расстоянии   2 от точки  утопии M^{*}(11,12).",owner.xstr,490);
          // знак корня перед 2
          g.drawLine(142,476,152,476);
          g.drawLine(142,476,139,489);
          g.drawLine(139,489,136,484);
        }
        if (owner.step==27) {
          // Adding the two equations gives 2x + 5 = 21, so x = 8, and then y = 10 − 1 − 8 = 1.
          Stringer2.drawString("Находим x и y из системы:       x + y + 1 = 10  ", owner.xstr, 470);
          Stringer2.drawString("                                                       x - y + 4 = 11", owner.xstr, 490);
          g.drawString("=>",342,480);
          g.drawString("x = 8, y = 1 - решение.",362,480);
          g.setFont(new Font("Dialog", Font.PLAIN, 36));
          // A large brace, in a bigger font, spans both rows of the system.
          g.drawString("{", 230, 485);
        }

        g.setFont(new Font("Dialog",Font.BOLD, 14));
        // Если шаг меньше чем 27, то определяем множество возможных решений
        if (owner.step < 27)  {
          if(owner.step>1) {
            g.setColor(new Color(0,0,0)); // Ограничения по x и y
            Stringer2.drawString("x≥ 0, y ≥ 0", 395, 235);
            g.setColor(Color.green);
            // Before step 9 the axes are redrawn green with ticks on their inner side, marking the
            // half planes x ≥ 0 and y ≥ 0.
            if(owner.step<9) {
              g.drawLine(30, 111, 30, 429); //ось у
              g.drawLine(11, 410, 329, 410); //ось х
              for(int i=0;i<31;i++) {
                g.drawLine(31, 120+i*10, 36, 120+i*10);
                g.drawLine(20+i*10, 409, 20+i*10, 404);
              }
            }
          }

          g.setColor(new Color(0,0,0)); // Ограничения системы
          if(owner.step==3) Stringer2.drawString("x=8", 370, 255);
          if(owner.step>=4) Stringer2.drawString("x≤ 8,", 370, 255);
          if(owner.step==5) Stringer2.drawString("y=4", 410, 255);
          if(owner.step>=6) Stringer2.drawString("y≤ 4,", 410, 255);
          if(owner.step==7) Stringer2.drawString("x+2y=12", 450, 255);
          if(owner.step>=8) Stringer2.drawString("x+2y≤ 12", 445, 255);

          // Выводим координаты точек Пятиугольника
          if (((owner.step>8) && (owner.step<15)) || (owner.step == 27)) {
            Stringer2.drawString("A(0,0), B(0,4), C(4,4)", 370,275);
            Stringer2.drawString("D(8,2), E(8,0)", 390,295);
          }
          // At step 11 the D result appears only after fl1 latches, and from step 12 it appears
          // unconditionally. The E result at step 13 waits for fl2, and step 14 prints both.
          if ((owner.step>=11) && (owner.step<15) && (owner.fl1)){
            Stringer2.drawString("    D(8,2) - max для W_{1}",348,315);
            Stringer2.drawString("  W_{1max} = 8 + 2 + 1 = 11",348,335);
          }
          if ((owner.step>=12) && (owner.step<15)){
            Stringer2.drawString("    D(8,2) - max для W_{1}",348,315);
            Stringer2.drawString("  W_{1max} = 8 + 2 + 1 = 11",348,335);
          }
          if ((owner.step>=13) && (owner.step<15) && (owner.fl2)){
            Stringer2.drawString("    E(8,0) - max для W_{2}",348,360);
            Stringer2.drawString("  W_{2max} = 8 - 0 + 4 = 12",348,380);
          }
          if (owner.step==14) {
            Stringer2.drawString("    D(8,2) - max для W_{1}",348,315);
            Stringer2.drawString("  W_{1max} = 8 + 2 + 1 = 11",348,335);
            Stringer2.drawString("    E(8,0) - max для W_{2}",348,360);
            Stringer2.drawString("  W_{2max} = 8 - 0 + 4 = 12",348,380);
          }

          // Выводим координаты Пятиугольника
          if ((owner.step>=15) && (owner.step<27)){
            Stringer2.drawString("A^{*}(1,4), B^{*}(5,0), C^{*}(9,4)",365,275);
            Stringer2.drawString("D^{*}(11,10), E^{*}(9,12)",380,295);
          }
          if ((owner.step>=16) && (owner.step<27)){
            Stringer2.drawString("M^{*}(11,12) = (W_{1max},W_{2max})",348,315);
          }
          if ((owner.step>=18) && (owner.step<20)) {
            Stringer2.drawString("αW_{1}+βW_{2}=γ",400,340);
          }
          if ((owner.step>=20) && (owner.step<23))  {
            Stringer2.drawString("W_{1}+W_{2}=21",400,340);
          }
          if (owner.step==22)  {
            Stringer2.drawString("z =(W_{1}-11)^{2}+(W_{2}-12)^{2}→min",346,360);
          }
          if ((owner.step>=23) && (owner.step<26))  {
            Stringer2.drawString("W_{1}=21-W_{2}",400,340);
            if (owner.step==23) {
              Stringer2.drawString("z =(10-W_{2})^{2}+(W_{2}-12)^{2}→min",346,360);
            }
          }
          if (owner.step==24) Stringer2.drawString("z = 2W&{ 2}{ 2} - 44W_{2} + 244→min",350,360);
          if (owner.step==25) Stringer2.drawString("W&{ 2}{ 0} = 11 , z^{0} = 2, W&{ 1}{ 0} =10",355,360);
          if (owner.step==26) Stringer2.drawString("M^{0}(10,11)",400,340);
        }

        // Step 27 summary: M(8,1) maps to W1 = 10 and W2 = 11, the ideal point found in criterion
        // space.
        if (owner.step == 27) {
          Stringer2.drawString("x = 8, y = 1", 390, 235);

          Stringer2.drawString("    D(8,2) - max для W_{1}",348,255);
          Stringer2.drawString("  W_{1max} = 8 + 2 + 1 = 11",348,275);
          Stringer2.drawString("    E(8,0) - max для W_{2}",348,300);
          Stringer2.drawString("  W_{2max} = 8 - 0 + 4 = 12",348,320);
          Stringer2.drawString("M(8,1) - max по Парето",350,345);
          Stringer2.drawString("для W_{1} и W_{2}.",385,365);
          Stringer2.drawString("W_{1}(8,1) = 8 + 1 + 1 = 10",355,385);
          Stringer2.drawString("W_{2}(8,1) = 8 - 1 + 4 = 11",355,405);
        }

        // рисуем ограничения системы
        if (owner.step<9) {
          // x = 8 is the pixel column 30 + 160 = 190.
          if (owner.step>=3) {
            g.setColor(Color.blue);
            g.drawLine(190,111, 190, 429);
          }
          //x≤ 8
          if (owner.step>=4) {
            g.setColor(Color.blue);
            g.drawLine(190,111, 190, 429);
            /* делаем пунктирную линию */
            for(int i=0;i<35;i++) {
              g.drawLine(185,120+i*9, 190,120+i*9);
            }
          }
          if (owner.step>=5) {
            g.setColor(Color.red);
            // y = 4 is the pixel row 410 − 80 = 330.
            g.drawLine(11,330, 329, 330);
          }
          //y≤ 4
          if (owner.step>=6) {
            g.setColor(Color.red);
            /* делаем пунктирную линию */
            for(int i=0;i<35;i++) {
              // Ticks below y = 4 mark the permitted side y ≤ 4.
              g.drawLine(20+i*9,330, 20+i*9,335);
            }
          }

          //x+2y≤ 12
          if (owner.step>=7) {
            g.setColor(Color.orange);
            // x + 2y = 12 passes (0,6) at pixel (30,290) and (12,0) at (270,410), so its pixel
            // slope is one half; the segment from (11,280) to (310,430) has the same slope.
            g.drawLine(11,280, 310, 430);
          }
          if (owner.step>=8) {
            /* делаем пунктирную линию */
            for(int j=0;j<32;j++) {
              if (j<7) g.drawLine(20+j*9, 284+5*j, 20+j*9-3, 289+5*j);
              if ((j>=7) && (j<14)) g.drawLine(20+j*9, 284+5*j-4, 20+j*9-3, 289+5*j-4);
              if ((j>=14) && (j<21)) g.drawLine(20+j*9, 284+5*j-7, 20+j*9-3, 289+5*j-7);
              if ((j>=21) && (j<31)) g.drawLine(20+j*9, 284+5*j-11, 20+j*9-3, 289+5*j-11);
            }
          }
        }

        // контур области
        if(owner.step>=9) {
          // The outline reads whatever the x and y arrays hold, so the fill blocks that set them
          // must run earlier in this method.
          g.setColor(TemplateUM.ColorSolution);
          g.drawPolygon(owner.x,owner.y,8);
          // Выводим буквы точек Пятиугольника
          if (((owner.step>8) && (owner.step<15)) || (owner.step == 27)) {
            g.setColor(new Color(0,0,0));
            g.fillOval(owner.x[4]-2, owner.y[4]-2,5, 5);
            Stringer2.drawString("E", owner.x[4]+3, owner.y[4]-3);
            g.fillOval(owner.x[3]-2, owner.y[3]-2,5, 5);
            Stringer2.drawString("D", owner.x[3]+3, owner.y[3]-3);
            g.fillOval(owner.x[5]-2, owner.y[5]-2,5, 5);
            Stringer2.drawString("A", owner.x[5]-10, owner.y[5]-3);
            g.fillOval(owner.x[2]-2, owner.y[2]-2,5, 5);
            Stringer2.drawString("C", owner.x[2]+3, owner.y[2]-3);
            g.fillOval(owner.x[1]-2, owner.y[1]-2,5, 5);
            Stringer2.drawString("B", owner.x[1]+3, owner.y[1]-3);
          }
        }
        // Рисуем градиент W1
        if (owner.step==11)  {
          // Gradient arrow of W1 = (1,1), drawn from A at (30,410) 20 pixels right and up, with
          // two head strokes.
          g.drawLine(owner.x[5], owner.y[5],owner.x[5]+20, owner.y[5]-20);
          g.drawLine(owner.x[5]+20-4, owner.y[5]-20+7,owner.x[5]+20, owner.y[5]-20);
          g.drawLine(owner.x[5]+20-7, owner.y[5]-20+4,owner.x[5]+20, owner.y[5]-20);
          // Рисуем линию уровня, сдвинутую мышью на (u, v)
          for (owner.x1=-20; owner.x1<40; owner.x1+= owner.h)  {
            owner.x2 = -1.0*(owner.x1*20.0-30.0);
            owner.xx2 = -1.0*((owner.x1+owner.h)*20.0-30.0);
            g.setColor(new Color(255,0,0));
            if (((int)(owner.x2+owner.v)<300) && ((int)(owner.x2+owner.v)>-19) && ((int)(owner.x1*20.0 + 30.0+owner.u)<359) && ((int)(owner.x1*20.0 + 30.0+owner.u)>40)) {
              g.drawLine((int)(owner.x1*20.0+owner.u), 410-(int)(owner.x2+owner.v), (int)((owner.x1+ owner.h)*20.0+owner.u), 410- (int)(owner.xx2+owner.v));
            }
          }

          // отыскиваем, проходит ли линия уровня через точку максимума W1
          owner.x1=-20;
          // Stops at the first sample within one pixel of D at (190,370). The column needs 20·x1 +
          // u = 190 and the row reduces to 570 − u − v = 370, so any drag with u + v = 200 hits;
          // for example, u = 0 and v = 200 with x1 = 9.5.
          while (owner.x1<40) {
            if (owner.fl1 ||((Math.abs((int)(owner.x1*20.0 + owner.u) - 30 - 160) < 2) && (Math.abs((int)(410.0-(-1.0 * (owner.x1*20.0 - 30.0)+owner.v)) - 290-80) < 2)) ) {
              owner.fl1=true;
              g.setColor(new Color(255,0,0));
              // Marker centred on pixel (190,370), which is D(8,2).
              g.fillOval(188, 368, 5, 5);
              break;
            }
            else  owner.x1=owner.x1+owner.h;
          }
        }

        // Рисуем градиент W2
        if (owner.step==13)  {
          // Gradient arrow of W2 = (1,−1), pointing right and down from A.
          g.drawLine(owner.x[5], owner.y[5],owner.x[5]+20, owner.y[5]+20);
          g.drawLine(owner.x[5]+20-4, owner.y[5]+20-7,owner.x[5]+20, owner.y[5]+20);
          g.drawLine(owner.x[5]+20-7, owner.y[5]+20-4,owner.x[5]+20, owner.y[5]+20);
          // Рисуем линию уровня, сдвинутую мышью на (u, v)
          for (owner.x1=-20; owner.x1<40; owner.x1+= owner.h)  {
            // Level line of W2 with slope +1; its height above the x axis is 20·x1 − 30 + v.
            owner.x2 = 1.0*(owner.x1*20.0-30.0);
            owner.xx2 = 1.0*((owner.x1+owner.h)*20.0-30.0);
            g.setColor(new Color(255,0,0));
            if (((int)(owner.x2+owner.v)<300) && ((int)(owner.x2+owner.v)>-19) && ((int)(owner.x1*20.0 + 30.0+owner.u)<359) && ((int)(owner.x1*20.0 + 30.0+owner.u)>40)) {
              g.drawLine((int)(owner.x1*20.0+owner.u), 410-(int)(owner.x2+owner.v), (int)((owner.x1+ owner.h)*20.0+owner.u), 410- (int)(owner.xx2+owner.v));
            }
          }

          // отыскиваем точку для красной прямой
          owner.x1=-20;
          while (owner.x1<40) {
            // Hit test for E at (190,410): the row reduces to 250 + u − v = 410, so a hit needs v
            // = u − 160; for example, u = 160, v = 0, reached at x1 = 1.5.
            if (owner.fl2 ||((Math.abs((int)(owner.x1*20.0 + owner.u) - 30 - 160) < 2) && (Math.abs((int)(410.0-(1.0 * (owner.x1*20.0 - 30.0)+owner.v)) - 290-120) < 2)) ) {
              owner.fl2=true;
              g.setColor(new Color(255,0,0));
              // Marker centred on pixel (190,410), which is E(8,0).
              g.fillOval(188, 408, 5, 5);
              break;
            }
            else   owner.x1=owner.x1+owner.h;
          }
        }

        // Выводим буквы точек в пространстве критериев
        if ((owner.step>=15) && (owner.step<27))  {
          g.setColor(new Color(0,0,0));
          g.fillOval(owner.x[4]-2, owner.y[4]-2,5, 5);
          Stringer2.drawString("E^{*}", owner.x[4]+3, owner.y[4]-3);
          g.fillOval(owner.x[3]-2, owner.y[3]-2,5, 5);
          Stringer2.drawString("D^{*}", owner.x[3]+3, owner.y[3]-3);
          g.fillOval(owner.x[5]-2, owner.y[5]-2,5, 5);
          Stringer2.drawString("A^{*}", owner.x[5]-15, owner.y[5]+5);
          g.fillOval(owner.x[2]-2, owner.y[2]-2,5, 5);
          Stringer2.drawString("C^{*}", owner.x[2]+3, owner.y[2]+5);
          g.fillOval(owner.x[1]-2, owner.y[1]-2,5, 5);
          Stringer2.drawString("B^{*}", owner.x[1], owner.y[1]+15);
        }

        // Рисуем граничный отрезок D^{*}E^{*}
        if (owner.step>=16) {
          if (owner.step<26)  {
            g.setColor(new Color(220,0,0));
            g.drawLine(owner.x[4], owner.y[4], owner.x[3], owner.y[3]);
            g.drawLine(owner.x[4], owner.y[4]+1, owner.x[3], owner.y[3]+1);
          }
          if (owner.step<27) {
            g.setColor(new Color(0,0,0));
            // M* takes its column from D* (11) and its row from E* (12), giving (W1max, W2max) at
            // pixel (250,170).
            g.fillOval(owner.x[3]-2, owner.y[4]-2,5, 5);
            Stringer2.drawString("M^{*}", owner.x[3]+3, owner.y[4]-3);
          }
          if (owner.step==16) {
            // Guide lines through M* at step 16 show that its coordinates are the two maxima.
            g.drawLine(30, owner.y[4],270, owner.y[4]); //горизонталка
            g.drawLine(owner.x[3], 410,owner.x[3], owner.y[4]-20); //вертикалка
          }
        }
        // Отмечаем точки D^{*} и E^{*}
        if (owner.step==17) {
          g.setColor(new Color(0,0,0));
          g.fillOval(owner.x[4]-2, owner.y[4]-2,5, 5);
          g.fillOval(owner.x[3]-2, owner.y[3]-2,5, 5);
        }

        // Рисуем прямую D^{*}E^{*}
        if (owner.step>=18) {
          if (owner.step<26) {
            g.setColor(new Color(220,0,0));
            // Extends D*E* to a full line: E* (210,170) moved 60 up-left to (150,110) and D*
            // (250,210) moved 80 down-right to (330,290). This is the line W1 + W2 = 21.
            g.drawLine(owner.x[4]-60, owner.y[4]-60,owner.x[3]+80, owner.y[3]+80);
            g.drawLine(owner.x[4]-60, owner.y[4]-60+1,owner.x[3]+80, owner.y[3]+80+1);
          }
          g.setColor(new Color(0,0,0));
          g.fillOval(owner.x[4]-2, owner.y[4]-2,5, 5);
          g.fillOval(owner.x[3]-2, owner.y[3]-2,5, 5);
        }

        if ((owner.step>=25) && (owner.step<27))  { // Рисуем точку M^{0}
          if (owner.step==25) g.setColor(new Color(0,0,0));
          else g.setColor(new Color(220,0,0));
          // M0(10,11) sits at pixel (30 + 200, 410 − 220) = (230,190), which is E* moved 20 right
          // and 20 down.
          g.fillOval(owner.x[4]+20-2, owner.y[4]+20-2,5, 5);
        }

        if ((owner.step>=26) && (owner.step<27))  { // Рисуем пунктир от M^{0} к M^{*}
          g.setColor(new Color(0,0,0));
          Stringer2.drawString("M^{0}", owner.x[4]-3, owner.y[4]+30);
          // Three dashes from M0 (230,190) to M* (250,170).
          g.drawLine(owner.x[4]+20, owner.y[4]+20, owner.x[4]+24+1, owner.y[4]+20-4-1);
          g.drawLine(owner.x[4]+28, owner.y[4]+20-8, owner.x[4]+32, owner.y[4]+20-12);
          g.drawLine(owner.x[4]+36-1, owner.y[4]+20-16+1, owner.x[4]+40, owner.y[4]);
        }

        if (owner.step==27)   {   //Рисуем точку M(8,1)
          // At step 27 the arrays hold the x–y pentagon again, so E at (190,410) raised 20 pixels
          // gives M(8,1) at (190,390).
          Stringer2.drawString("M", owner.x[3]+3, owner.y[3]-3+20);
          g.setColor(new Color(255,0,0));
          g.fillOval(owner.x[4]-2, owner.y[4]-2-20,5, 5);
        }
      }
    } // end of paintComponent

  } // end of Class Panel_paint



/* ========================== Методы класса ======================*/
   
  //Методы для кнопок

  public String[][] getParameterInfo() {
    // The applet declares no parameter descriptions.
    return null;
  }

  public evrivia_2() {
    step=0;
  }

  /**
   * Clears both latches so that a level-line step has to be solved again. Back disables itself at
   * step 0 and re-enables next below 27.
   */
  void button_back_actionPerformed(ActionEvent e) {
    fl1 = false;
    fl2 = false;
    --step;
    if (step>0) button_back.setEnabled(true);
    else button_back.setEnabled(false);
    repaint();
    if (step<27) button_next.setEnabled(true);
  }

  /**
   * Re-centres the level line and clears fl1 only. Next disables itself once step passes 26, so
   * the counter stops at 27.
   */
  void button_next_actionPerformed(ActionEvent e) {
    u = 0.0;
    v = 0.0;
    fl1 = false;
    ++step;
    if (step>=-2) button_back.setEnabled(true);
    if (step>26) button_next.setEnabled(false);
    repaint();
  }

  /**
   * Returns to the initial state: step 0, no offset, no latches, back disabled and next enabled.
   */
  void button_refresh_actionPerformed(ActionEvent e) {
    u = 0.0;
    v = 0.0;
    fl1 = false;
    fl2 = false;
    step=0;
    repaint();
    button_back.setEnabled(false);
    button_next.setEnabled(true);
  }

  //Initialize the applet
  public void init() {
    // If jbInit throws, the trace is printed and the applet keeps whatever components were already
    // set up.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception {
    // The null layout below makes each setBounds an absolute position. The 540 by 510 panel at
    // (10,10) covers every drawing coordinate used in paintComponent.
    this.setSize(new Dimension(550, 560));

    // The listener is registered on the applet, so drag coordinates are applet coordinates, offset
    // by the panel's (10,10) position.
    this.addMouseMotionListener(new evrivia_this_mouseMotionAdapter(this));
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(new Color(247, 247, 255));

    button_refresh.setBackground(new Color(244, 254, 254));
    button_refresh.setBounds(new Rectangle(230, 524, 100, 23));
    button_refresh.setFont(new Font("Dialog", Font.BOLD, 12));
    button_refresh.setText("Обновить");
    button_refresh.addActionListener(new evrivia_button_refresh_actionAdapter(this));

    button_back.setBackground(new Color(244, 254, 254));
    button_back.setBounds(new Rectangle(50, 524, 100, 23));

    button_back.setFont(new Font("Dialog", Font.BOLD, 14));
    button_back.setText("<==");
    button_back.addActionListener(new evrivia_button_back_actionAdapter(this));
    button_back.setEnabled(false);

    button_next.setBackground(new Color(244, 254, 254));
    button_next.setBounds(new Rectangle(410, 524, 100, 23));

    button_next.setFont(new Font("Dialog", Font.BOLD, 14));
    button_next.setText("==>");
    button_next.addActionListener(new evrivia_button_next_actionAdapter(this));
    this.getContentPane().add(jPanel1, null);
    this.getContentPane().add(button_refresh, null);
    this.getContentPane().add(button_back, null);
    this.getContentPane().add(button_next, null);

    jPanel1.setBounds(new Rectangle(10, 10, 540, 510));
    jPanel1.setBackground(new Color(247, 247, 255));
  }

  /**
   * u = X − 40 and v = 410 − Y are updated only for drags with X from 21 to 339 and Y from 111 to
   * 439. Outside that box the old offset is kept, though a repaint still runs. For example, a drag
   * at (40,210) gives u = 0 and v = 200, which meets the D hit test at step 11.
   */
  void this_mouseDragged(MouseEvent e) {
    uu = e.getX();
    vv = e.getY();
    if ((e.getX()>20) && (e.getX()< 340)&& (e.getY()< 440)&& (e.getY()>110)) {
        u = e.getX() - 40;
        v = 410-e.getY() ;
    }
    repaint();
  }

}
