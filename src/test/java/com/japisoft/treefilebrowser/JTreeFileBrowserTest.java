/*
 * JUnit tests for selection mode, filtering, renaming and moving, run on a temporary folder.
 */
package com.japisoft.treefilebrowser;

import static org.junit.Assert.*;
import demo.Demo1;
import java.io.File;
import javax.swing.tree.TreePath;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JTreeFileBrowserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	JTreeFileBrowser fb = new JTreeFileBrowser();
	File[] got;

	@Test
	public void selection() {
		fb.addFileSelectionListener( f -> got = f );
		fb.setEnabledMultipleSelection( false );
		// Single selection keeps one path even though two rows are requested.
		fb.tree.setSelectionInterval( 0, 1 );
		assertEquals( 1, got.length );
	}

	@Test
	public void filterRenameAndMove() throws Exception {
		File root = tmp.getRoot(), sub = tmp.newFolder( "sub" ), c = new File( root, "c.txt" );
		tmp.newFile( "b.xml" );
		// The first element added to an empty combo model becomes selected, so Demo1 filters at
		// once. The test expects it to keep c.txt and drop b.xml.
		fb.getFileFilterModel().addFileFilter( new Demo1() );
		fb.model.valueForPathChanged( new TreePath( tmp.newFile( "a.txt" ) ), "c.txt" );
		// Pathname order puts c.txt before sub.
		assertArrayEquals( new File[] { c, sub }, fb.list( root ) );
		// Clearing the selection fires the combo action, whose refresh empties the cache, so b.xml
		// appears.
		fb.filters.setSelectedItem( null );
		assertEquals( 3, fb.list( root ).length );
		// Moving c.txt into sub leaves sub and b.xml in the root.
		fb.move( new File[] { c }, sub );
		assertEquals( 2, fb.list( root ).length );
		assertTrue( new File( sub, "c.txt" ).exists() );
	}

}
