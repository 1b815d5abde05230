/*
 * Checks the recursive file listing over a temporary tree, and the extension filters. The tree
 * holds two files at the root, one two levels down, and one under a folder named skip. Each
 * expected set therefore shows which files a filter keeps and which folders a directory filter
 * lets the walk enter. The results are compared as sets, so the listing order is not asserted.
 */
package org.jalvivik.tools.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilterTest {
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A set ignores both the order and the duplicates of the returned array.
	 */
	private static Set<File> set(final File... files) {
		return new HashSet<File>(Arrays.asList(files));
	}

	@Test
	public void recursiveFilterWalksTheTree() throws IOException {
		final File root = folder.getRoot();
		final File a = folder.newFile("a.txt");
		final File b = folder.newFile("b.log");
		folder.newFolder("sub", "deeper");
		final File c = folder.newFile("sub/deeper/c.txt");
		folder.newFolder("skip");
		final File d = folder.newFile("skip/d.txt");

		// With no filters, all four files come back, and the folders themselves are not listed.
		assertEquals(set(a, b, c, d), set(FileFilterTool.recursiveFilter(root)));
		assertEquals(set(a, c, d), set(FileFilterTool.recursiveFilter(root, FileFilters.withExtension("txt"))));
		final FileFilter notSkip = file -> file.isDirectory() && !file.getName().equals("skip");
		// The third argument decides which directories the walk enters, so d under skip is dropped
		// while b.log still passes the default file filter.
		assertEquals(set(a, b, c), set(FileFilterTool.recursiveFilter(root, new DefaultFileFilter(), notSkip)));
		// A plain file given as the root comes back as itself, even though the filter rejects its
		// extension.
		assertArrayEquals(new File[] {b}, FileFilterTool.recursiveFilter(b, FileFilters.withExtension("txt")));
		// A path that does not exist yields an empty array, not null.
		assertEquals(0, FileFilterTool.recursiveFilter(new File(root, "missing")).length);
		final File unreadable = new File(root, "sub") {
			@Override
			public File[] listFiles(final FileFilter filter) {
				// The walk has to treat this null as an empty directory rather than fail.
				return null; // as File answers for a directory it cannot read
			}
		};
		assertEquals(0, FileFilterTool.recursiveFilter(unreadable).length);
	}

	@Test
	public void extensionFiltersAddMissingDotsAndDropNulls() {
		// The dot is added to "txt", and null entries are dropped.
		final FileFilter filter = FileFilters.withExtensions("txt", ".log", null);
		assertTrue(filter.accept(new File("dir/a.txt")));
		assertTrue(filter.accept(new File("b.log")));
		// "atxt" fails because the match needs the dot, and "a.TXT" fails because matching is
		// case-sensitive.
		assertFalse(filter.accept(new File("atxt")));
		assertFalse(filter.accept(new File("a.TXT")));
		assertTrue(FileFilters.withExtension(".xml").accept(new File("c.xml")));
		// A list holding only null accepts nothing.
		assertFalse(FileFilters.withExtensions(Arrays.asList((String) null)).accept(new File("c.xml")));
		// A single null extension throws, unlike a null inside the varargs list.
		assertThrows(NullPointerException.class, () -> FileFilters.withExtension(null));
	}
}
