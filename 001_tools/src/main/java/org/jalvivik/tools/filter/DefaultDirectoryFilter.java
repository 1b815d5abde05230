/*
 * Accepts only paths that currently exist as directories, rejecting files and missing paths.
 */
package org.jalvivik.tools.filter;

import java.io.File;
import java.io.FileFilter;

public final class DefaultDirectoryFilter implements FileFilter
{
    @Override
    public boolean accept(File pathname)
    {
        return pathname.isDirectory();
    }

}
