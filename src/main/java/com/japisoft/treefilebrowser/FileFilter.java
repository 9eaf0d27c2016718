/*
 * Filter choice for the browser: an accept test plus its label and icon.
 */
package com.japisoft.treefilebrowser;

import java.io.File;
import javax.swing.Icon;

public interface FileFilter {
	boolean accept(File f);
	String getDescription();
	Icon getIcon();
}
