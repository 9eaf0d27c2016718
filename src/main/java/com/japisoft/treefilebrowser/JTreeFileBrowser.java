/*
 * Swing panel showing the file system as a tree, with a filter combo box beneath it. The tree
 * model builds nodes on demand from File objects. It lists each directory once through list, which
 * caches the sorted, filtered children until refresh clears the cache. Refresh runs after a filter
 * change, a rename or a move. Editing a node renames the file, and dragging moves the current
 * selection onto the folder it is dropped on.
 */
package com.japisoft.treefilebrowser;

import java.io.File;
import java.util.*;

import javax.swing.*;
import javax.swing.tree.*;

public class JTreeFileBrowser extends JPanel {

	/**
	 * Children per directory; entries stay until refresh, so a filter change or a change on disk
	 * shows only after it.
	 */
	Map<File, File[]> cache = new HashMap<>();
	JComboBox<FileFilter> filters = new JComboBox<>( new FileFilterModel() );

	File[] list(Object o) {
		// The filter is read only when a directory is first listed. Directories always pass, and
		// when no filter is selected every file passes.
		return cache.computeIfAbsent( (File) o, d -> {
			FileFilter ff = (FileFilter) filters.getSelectedItem();
			File[] r = d.listFiles( f -> f.isDirectory() || ff == null || ff.accept( f ) );
			// listFiles gives null for an unreadable or non-directory path, which becomes an empty
			// array. Sorting by pathname keeps child indices stable across calls.
			Arrays.sort( r = r == null ? new File[ 0 ] : r );
			return r;
		} );
	}

	DefaultTreeModel model = new DefaultTreeModel( null ) {
		public Object getRoot() {
			// Only the first file-system root is shown.
			return File.listRoots()[ 0 ];
		}
		public boolean isLeaf(Object o) {
			return !((File) o).isDirectory();
		}
		public int getChildCount(Object o) {
			return list( o ).length;
		}
		public Object getChild(Object o, int i) {
			return list( o )[ i ];
		}
		public int getIndexOfChild(Object o, Object c) {
			// Finds the child by File equality, which compares pathnames, and gives -1 when it is
			// absent.
			return Arrays.asList( list( o ) ).indexOf( c );
		}
		public void valueForPathChanged(TreePath p, Object v) {
			File f = (File) p.getLastPathComponent();
			// The edited value becomes the new name in the same parent folder, and refresh then
			// rebuilds the listings.
			f.renameTo( new File( f.getParentFile(), "" + v ) );
			refresh();
		}
	};

	JTree tree = new JTree( model ) {
		public String convertValueToText(Object v, boolean s, boolean e, boolean l, int r, boolean h) {
			String n = ((File) v).getName();
			// A file-system root has an empty name, so the full path is shown instead.
			return n.isEmpty() ? "" + v : n;
		}
	};

	public JTreeFileBrowser() {
		super( new java.awt.BorderLayout() );
		add( new JScrollPane( tree ) );
		add( filters, "South" );
		filters.addActionListener( e -> refresh() );
		DefaultListCellRenderer c = new DefaultListCellRenderer();
		filters.setRenderer( (l, v, i, s, h) -> {
			// One shared renderer shows the description as text. The icon is set after the call
			// because the call clears it for values that are not icons.
			c.getListCellRendererComponent( l, v == null ? "" : v.getDescription(), i, s, h );
			c.setIcon( v == null ? null : v.getIcon() );
			return c;
		} );
		tree.setDropMode( DropMode.ON );
		// Export reads the tree's selectionPath property, but import ignores the transferred data
		// and uses the tree's own selection.
		tree.setTransferHandler( new TransferHandler( "selectionPath" ) {
			// A drop moves the selection
			public boolean importData(TransferSupport s) {
				TreePath p = s.isDrop() ? ((JTree.DropLocation) s.getDropLocation()).getPath() : null;
				return p != null && move( selected(), (File) p.getLastPathComponent() );
			}
		} );
	}

	// A new UI keeps open folders open
	void refresh() {
		// Clearing first makes the rebuilt tree list every directory again with the current
		// filter.
		cache.clear();
		tree.updateUI();
	}

	File[] selected() {
		TreePath[] p = tree.getSelectionPaths();
		// With nothing selected this returns an empty array rather than null.
		return p == null ? new File[ 0 ] : Arrays.stream( p ).map( TreePath::getLastPathComponent ).toArray( File[]::new );
	}

	boolean move(File[] l, File d) {
		// Each file keeps its name and moves into d, and refresh then shows the new places.
		for (File f : l)
			f.renameTo( new File( d, f.getName() ) );
		refresh();
		return true;
	}

	public FileFilterModel getFileFilterModel() {
		return (FileFilterModel) filters.getModel();
	}

	public void setFileView(FileView v) {
		DefaultTreeCellRenderer d = new DefaultTreeCellRenderer();
		tree.setCellRenderer( (t, o, s, e, l, r, h) -> {
			File f = (File) o;
			// Colours are set before the call, which reads the text colour. The icon is set after
			// it, so a non-null one replaces the default leaf or folder icon.
			d.setTextNonSelectionColor( v.getForeground( f ) );
			d.setBackgroundNonSelectionColor( v.getBackground( f ) );
			d.getTreeCellRendererComponent( t, o, s, e, l, r, h );
			Icon i = v.getIcon( f );
			if ( i != null )
				d.setIcon( i );
			return d;
		} );
	}

	public void addFileSelectionListener(FileSelectionListener l) {
		// Fires on every selection change, including clearing, which passes an empty array.
		tree.addTreeSelectionListener( e -> l.fileSelected( selected() ) );
	}

	public void setEnabledMultipleSelection(boolean b) {
		// 4 discontiguous, 1 single
		tree.getSelectionModel().setSelectionMode( b ? 4 : 1 );
	}

	public void setEnabledFileRenaming(boolean b) {
		tree.setEditable( b );
	}

	public void setEnabledFileMoving(boolean b) {
		tree.setDragEnabled( b );
	}

}
