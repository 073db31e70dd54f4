/*
 * Returns the directory holding the jar that contains the given class, as a plain file path.
 */
package utiles;

import java.net.URL;

public class SystemTools {
 
     public static String getJarPath(String jarName, Class clas) {
        String claseName = clas.getSimpleName() + ".class";
        URL url = clas.getResource(claseName);
        String spath = url.getPath();
        // jarName is read as a regex. For a class inside x.jar, "x.jar!/" plus the class path is
        // cut away, leaving the jar's directory.
        String appPath1=spath.replaceAll(jarName+"!"+"/"+clas.getName().replaceAll("\\.", "/")+".class", "");
        String appPath = appPath1.replaceAll("file:", "");
        appPath=appPath.replace("/C:", "C:");
        appPath = appPath.replaceAll("%20", " ");
        return appPath;
        } 


    
}
