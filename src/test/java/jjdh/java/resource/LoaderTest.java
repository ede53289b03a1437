/*
 * Checks resource loading. Loader must close the stream it hands to decode, and missing resources
 * and classes must give null. FileTools must keep leading dots in class-path entries, and
 * ZIPStreamHandler must close its zip stream after listing the entries.
 */
package jjdh.java.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jjdh.java.resource.provider.ZIPStreamHandler;
import jjdh.java.util.FileTools;

class LoaderTest {

	@Test
	void aLoadedStreamIsClosedAndTheRootLoaderFindsNothingMissing() {
		List<InputStream> decoded = new ArrayList<InputStream>();
		// decode only records the stream it was given, so the stream can be read again after load
		// returns.
		Loader<InputStream> loader = new Loader<InputStream>() {
			@Override
			protected InputStream decode(InputStream inputStream) {
				decoded.add(inputStream);
				return inputStream;
			}
		};
		loader.load("jjdh|opengl|data|md2|monster|gargoyle.md2");
		// The stream load passed to decode must be closed by now, so reading it throws.
		assertThrows(IOException.class, () -> decoded.get(0).read());
		// loadSeveral on a folder that does not exist returns null, not an empty list.
		assertNull(loader.loadSeveral("no|such|folder|"));
	}

	@Test
	void anUnknownClassGivesNull() {
		assertNull(Resources.classObjectLoader.load("no|such|Program.class"));
	}

	@Test
	void classPathEntriesKeepTheirLeadingDots() {
		String classPath = System.getProperty("java.class.path");
		try {
			// Sets a class path of ../lib.jar and .hidden.jar joined with the platform's
			// separators. The finally restores the real one so later tests see it unchanged.
			System.setProperty("java.class.path", ".." + File.separator + "lib.jar" + File.pathSeparator + ".hidden.jar");
			assertEquals(List.of(new File("../lib.jar").getAbsoluteFile(), new File(".hidden.jar").getAbsoluteFile()),
					FileTools.getClassPath());
		} finally {
			System.setProperty("java.class.path", classPath);
		}
	}

	@Test
	void aZipIsClosedOnceItsEntriesAreListed(@TempDir File folder) throws Exception {
		File zip = new File(folder, "a.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// One empty entry is enough; addResourceReferences must register it under
			// images|a.png.
			out.putNextEntry(new ZipEntry("images/a.png"));
		}
		List<InputStream> streams = new ArrayList<InputStream>();
		ResourceReference root = new ResourceReference();
		new ZIPStreamHandler(zip) {
			{
				streams.add(zipStream);
			}
		}.addResourceReferences(root);
		assertNotNull(root.get("images|a.png"));
		assertThrows(IOException.class, () -> streams.get(0).read());
	}
}
