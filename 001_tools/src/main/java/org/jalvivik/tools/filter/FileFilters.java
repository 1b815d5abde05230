/*
 * Builds FileFilter instances that accept a path when its full string form ends with one of a
 * given set of extensions. Every factory method funnels into the collection overload, which
 * normalises the extensions once when the filter is built, so each accept call only runs suffix
 * checks.
 */
package org.jalvivik.tools.filter;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jalvivik.tools.Util;

/**
 * Collection of filters for use in recursive directory walking.
 * 
 */
public final class FileFilters
{
    private FileFilters()
    {
        // Nothing
    }

    public static final FileFilter withExtension(String extension)
    {
        Util.guardNotNull(extension);

        return FileFilters.withExtensions(Arrays.asList(extension));
    }

    public static final FileFilter withExtensions(String... extensions)
    {
        return FileFilters.withExtensions(Arrays.asList(extensions));
    }

    public static final FileFilter withExtensions(Collection<String> extensions)
    {
        Util.guardNotNull(extensions);

        // fill in missing leading dots...
        final List<String> dottedExtensions = Util
                .makeArrayList(extensions.size());

        for (String extension : extensions)
        {
            // Null entries are silently skipped rather than rejected.
            if (extension != null)
            {
                // Adding the dot stops "xml" from matching "foo.myxml"; both "txt" and ".txt"
                // become ".txt".
                dottedExtensions.add(extension.startsWith(".") ? extension
                        : '.' + extension);
            }
        }

        return new FileFilter()
        {
            @Override
            public final boolean accept(File pathname)
            {
                Util.guardNotNull(pathname);

                return FileFilters.endsWithOneOf(pathname.toString(),
                        dottedExtensions);
            }
        };
    }

    static final boolean endsWithOneOf(String string,
            Collection<String> suffixes)
    {
        Util.guardNotNull(string);
        Util.guardNotNull(suffixes);

        for (String suffix : suffixes)
        {
            // Matching is case-sensitive, so "A.TXT" fails ".txt"; an empty suffix collection
            // accepts nothing.
            if (string.endsWith(suffix))
            {
                return true;
            }
        }

        return false;
    }
}
