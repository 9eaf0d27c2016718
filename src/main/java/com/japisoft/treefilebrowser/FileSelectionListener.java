/*
 * Callback that receives the files selected in the browser after each selection change.
 */
package com.japisoft.treefilebrowser;

import java.io.File;

public interface FileSelectionListener {
	void fileSelected(File[] files);
}
