package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Reads what a renderer painted: the label at one place of the cell panel's BorderLayout.
 */
public class Cells {

    public static JLabel at(Component cell, String place) {
        return (JLabel) ((BorderLayout) ((JPanel) cell).getLayout()).getLayoutComponent(place);
    }
}
