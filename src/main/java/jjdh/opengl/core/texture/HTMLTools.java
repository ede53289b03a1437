/*
 * Renders an HTML page, located by a resource path, into a BufferedImage. toImage resolves the
 * path through the StandardProvider root into a URL and loads it into a non-editable JEditorPane
 * whose editor kit forces both the document and its images to load on the calling thread. asImage
 * then paints the pane, at its preferred size, into an ABGR image without placing it in a window.
 * main runs the whole chain on a sample path and shows the result through showFrame.
 */
package jjdh.opengl.core.texture;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.ImageView;

import jjdh.java.resource.ResourceReference;
import jjdh.java.resource.provider.StandardProvider;
import jjdh.java.resource.provider.url.StreamHandler;

public class HTMLTools
{
	private HTMLTools()
	{}
	
	public static BufferedImage toImage(ResourceReference ref)
	{
		// Delegates with the reference's string form, so that string must be a path the provider
		// root can resolve.
		return toImage(ref.toString());
	}
	
	public static BufferedImage toImage(String path)
	{
		// The path is looked up under the provider root first, and StreamHandler turns the
		// resulting resource into a URL the pane can open.
		URL url = StreamHandler.toURL(StandardProvider.getInstance().getRoot().get(path));
	
		final JEditorPane pane = new JEditorPane();
		
		// loads the document synchronously so it is complete before rendering
		final class MyHTMLEditorKit extends HTMLEditorKit
		{
			private static final long serialVersionUID = -1430068467604144817L;

			@Override
			public Document createDefaultDocument()
			{
				AbstractDocument doc = (AbstractDocument)super.createDefaultDocument();
				// A negative priority tells the document not to load asynchronously, so setPage
				// returns only after parsing; otherwise rendering could start on an empty or
				// partial document.
				doc.setAsynchronousLoadPriority(-1);
				return doc;
			}

			// images, too, are complete before rendering
			@Override
			public ViewFactory getViewFactory()
			{
				return new HTMLFactory()
				{
					@Override
					public View create(Element element)
					{
						View view = super.create(element);
						// Only image views are altered; every other element keeps the view the
						// default HTML factory builds.
						if (view instanceof ImageView)
						{
							((ImageView)view).setLoadsSynchronously(true);
						}
						return view;
					}
				};
			}
		}
		
		// The kit has to be installed before setPage so the page is parsed into the synchronous
		// document it creates.
		pane.setEditorKit(new MyHTMLEditorKit());
		pane.setEditable(false);
		
		try
		{
			// If loading fails, the error is passed on to the caller.
			pane.setPage(url);
		}
		catch (IOException e)
		{
			// Wrapping as unchecked keeps toImage free of a checked exception while still passing
			// the failure up.
			throw new UncheckedIOException(e);
		}
		
		pane.setVisible(true);
		
		// The pane is sized by its preferred size, which reflects the fully loaded content at this
		// point.
		BufferedImage bImg = asImage(pane);
		pane.setEnabled(false);
		return bImg;
	}
	
	@SuppressWarnings("unused")
	@Deprecated
	protected static void loadComplete(final JEditorPane pane)
	{
		// Blocks until the document reports a changedUpdate; the loaded flag is read under the
		// same monitor as notify, so a change that arrives between adding the listener and waiting
		// is not missed.
		final class MyDocumentListener implements DocumentListener
		{
			private boolean loaded = false;
			
			public synchronized void waitForLoading()
			{
				try
				{
					if (!loaded)
					{
						wait();
					}
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			
			public void insertUpdate(DocumentEvent event)
			{
			}
			
			public void removeUpdate(DocumentEvent event)
			{
			}
			
			public synchronized void changedUpdate(DocumentEvent event)
			{
				loaded = true;
				notify();
			}
		}
		
		MyDocumentListener l = new MyDocumentListener();
		pane.getDocument().addDocumentListener(l);
		l.waitForLoading();
	}
	
	protected static BufferedImage asImage(Component component)
	{
		Dimension size = component.getPreferredSize();
		// Preferred width and height are truncated to int; a zero dimension makes the
		// BufferedImage constructor throw IllegalArgumentException.
		return asImage(component, (int)size.getWidth(), (int)size.getHeight());
	}
	
	protected static BufferedImage asImage(Component component, int width, int height)
	{
		System.out.format("Try to render as %d * %d...%n", width, height);
		// The 4-byte ABGR type keeps an alpha channel, so unpainted areas stay transparent.
		BufferedImage bImg = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D cg = bImg.createGraphics();
		cg.setClip(0, 0, width, height);
		// Painting through SwingUtilities with a throwaway parent container lets a component that
		// was never shown be laid out and drawn offscreen at the origin with the given size.
		SwingUtilities.paintComponent(cg, component, new Container(), 0, 0, width, height);
		cg.dispose();
		bImg.flush();
		return bImg;
	}
	
	public static void main(String... args)
	{
		String ref = "jjdh|opengl|data|html|Muppets characters with Thumbernails.html";
		System.out.format("This is the basic Resource we want to deal with:%n%s%n", ref);
		
		BufferedImage img = HTMLTools.toImage(ref);
		System.out.format("This is our image :%n%s%n", img);
		
		showFrame(new JScrollPane(new JLabel(new ImageIcon(img))),
				"Demo for: ResourceReference => URL => HTML JEditorPane => BufferedImage");
		
	}
	
	public static void showFrame(Component comp, String title)
	{
		JFrame frame = new JFrame();
		// DISPOSE_ON_CLOSE frees only this frame when it is closed instead of exiting the program.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setTitle(title);
		frame.add(comp);
		frame.setSize(800, 600);
		frame.setVisible(true);
	}
	
}
