package opus.lang.swing.tools;

import javax.swing.table.DefaultTableModel;

/**
 * Table model based on DefaultTableModel. It is built from column metadata.
 */
public class OpusGenericTableModel extends DefaultTableModel {


    public OpusGenericTableModel(OpusColumnsMetadata ometa) {
    }


}
