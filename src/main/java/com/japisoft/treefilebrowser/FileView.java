/*
 * Per-file colours and icon that the browser's tree uses when drawing each file.
 */
package com.japisoft.treefilebrowser;

import java.awt.Color;
import java.io.File;
import javax.swing.Icon;

public interface FileView {
	Color getBackground(File f);
	Color getForeground(File f);
	Icon getIcon(File f);
}
