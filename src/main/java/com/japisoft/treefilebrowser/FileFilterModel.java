/*
 * Combo box model holding the filters the browser offers to choose from.
 */
package com.japisoft.treefilebrowser;

import javax.swing.DefaultComboBoxModel;

public class FileFilterModel extends DefaultComboBoxModel<FileFilter> {
	public void addFileFilter(FileFilter f) {
		addElement( f );
	}
}
