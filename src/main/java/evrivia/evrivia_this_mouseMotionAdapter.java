/*
 * Relays mouse drag events to evrivia_2's drag handler; plain moves use MouseMotionAdapter's empty
 * method and are dropped.
 */
package evrivia;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class evrivia_this_mouseMotionAdapter extends MouseMotionAdapter
{

    evrivia_this_mouseMotionAdapter(evrivia_2 adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseDragged(MouseEvent e)
    {
        // Only drags are overridden, so the handler runs while a mouse button is held down.
        adaptee.this_mouseDragged(e);
    }

    evrivia_2 adaptee;
}
