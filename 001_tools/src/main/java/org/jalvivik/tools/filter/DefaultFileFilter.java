/*
 * Accepts only paths that exist as regular files, rejecting directories and missing paths.
 */
package org.jalvivik.tools.filter;

import java.io.File;
import java.io.FileFilter;

public final class DefaultFileFilter implements FileFilter
{
    @Override
    public boolean accept(File pathname)
    {
        return pathname.isFile();
    }

}
