/*
 * Shows a Swing window holding a JTreeFileBrowser and plugs one Demo1 instance into it as
 * selection listener, file view and filter. Names ending in "txt" are drawn white on red with an
 * icon. A nested filter accepts names ending in "xml" and shares that static icon. Each selection
 * is printed to standard output.
 */
package demo;

import com.japisoft.treefilebrowser.FileFilter;
import com.japisoft.treefilebrowser.FileSelectionListener;
import com.japisoft.treefilebrowser.FileView;
import com.japisoft.treefilebrowser.JTreeFileBrowser;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class Demo1 implements FileSelectionListener, FileView, FileFilter {

	static class Filter2 implements FileFilter {

		public boolean accept(File f) {
			// Checks the suffix only, so a name ending in "xml" with no dot also passes.
			return f.getName().endsWith( "xml" );
		}

		public String getDescription() {
			return "(*.xml)";
		}

		public Icon getIcon() {
			// Returns the shared static icon, which stays null until Demo1.getIcon(File) has
			// loaded it.
			return icon;
		}

	}

	public void fileSelected(File[] files) {
		for (int i = 0; i < files.length; i++) {
			System.out.println( "File Selected (" + (i + 1) + ") : " + files[i] );
		}
	}

	public Color getBackground(File f) {
		if ( f.getName().endsWith( "txt" ) )
			return Color.red;
		return null;
	}

	public Color getForeground(File f) {
		if ( f.getName().endsWith( "txt" ) )
			return Color.white;
		return null;
	}

	static Icon icon = null;

	public Icon getIcon(File f) {
		// Loads the image on the first call and caches it; if the resource is missing, icon stays
		// null and the lookup repeats on every call.
		if (icon == null) {
			URL url = getClass().getResource( "delete2.png" );
			if (url != null)
				icon = new ImageIcon( url );
		}

		if ( f.getName().endsWith( "txt" ) ) {
			return icon;
		}
		return null;
	}

	public boolean accept(File f) {
		return f.getName().endsWith( "txt" );
	}

	public String getDescription() {
		return "Filter for text file (*.txt)";
	}

	public Icon getIcon() {
		return null;
	}

	static JTreeFileBrowser fb;

	public static void main(String[] args) {

		JFrame f = new JFrame();

		f.addWindowListener( new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				super.windowClosing( e );
				// Ends the whole JVM once the window closes.
				System.exit( 0 );
			}
		} );

		fb = new JTreeFileBrowser();
		f.getContentPane().add( fb );

		f.setSize( 300, 300 );

		// The same instance acts as listener, view and first filter.
		final Demo1 instance = new Demo1();
		fb.setEnabledFileMoving( true );
		fb.setEnabledFileRenaming( true );
		fb.addFileSelectionListener( instance );

		fb.setEnabledMultipleSelection( false );
		fb.setFileView( instance );
		fb.getFileFilterModel().addFileFilter( instance );
		fb.getFileFilterModel().addFileFilter( new Filter2() );

		f.setVisible( true );
	}

}
