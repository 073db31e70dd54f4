/*
 * Adds nothing to Swing's default column model and only gives it a distinct type.
 */
package opus.lang.swing.tools;

import javax.swing.table.DefaultTableColumnModel;

public class OpusTableColumnModel extends DefaultTableColumnModel {

}
