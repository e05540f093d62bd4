/*
 * Relays each action event it receives, unchanged, to the back-button handler on the evrivia_2
 * instance it holds.
 */
package evrivia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class evrivia_button_back_actionAdapter
    implements ActionListener
{

    evrivia_button_back_actionAdapter(evrivia_2 adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The same event object is passed on, so the handler still sees its source and command.
        adaptee.button_back_actionPerformed(e);
    }

    evrivia_2 adaptee;
}
