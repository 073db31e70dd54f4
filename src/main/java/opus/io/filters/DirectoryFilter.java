/*
 * File filter that keeps only directories and drops plain files.
 */
package opus.io.filters;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {

	@Override
	public boolean accept(File f) {
		return f.isDirectory();
	}

}
