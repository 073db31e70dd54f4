/*
 * Holds the ordered column settings; each entry's position in the list is the column index that
 * OpusGenericTableModel looks it up by.
 */
package opus.lang.swing.tools;

import java.util.ArrayList;

public class OpusColumnsMetadata {

    private ArrayList<OpusColumnConfig> colsConfig = new ArrayList<>();


    public OpusColumnsMetadata() {

    }

    public ArrayList<OpusColumnConfig> getColsConfig() {
        return colsConfig;
    }

    public void setColsConfig(ArrayList<OpusColumnConfig> colsConfig) {
        this.colsConfig = colsConfig;
    }
}
