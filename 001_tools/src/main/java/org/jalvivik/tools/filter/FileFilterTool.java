package org.jalvivik.tools.filter;

import java.io.File;
import java.io.FileFilter;

import org.apache.log4j.Logger;

/**
 * A collection of static tool functions for working with FileFilter types.
 * 
 */
public final class FileFilterTool
{

    private static final Logger log = Logger.getLogger(FileFilterTool.class);
    /**
     * Log levels are read once when the class loads, so later level changes do not switch these
     * checks.
     */
    private static final boolean DEBUG = log.isDebugEnabled();
    private static final boolean INFO = log.isInfoEnabled();

    private FileFilterTool()
    {
    }

    /**
     * Recursively tree-walk any directory passed in and return all files in it.
     * 
     * @param inputPath
     *            input path (or just a single (input) filename)
     * @return Array of File objects for each file found in the tree.
     */
    public static File[] recursiveFilter(File inputPath)
    {
        // Defaults collect every regular file and descend into every subdirectory.
        return recursiveFilter(inputPath, new DefaultFileFilter(),
                new DefaultDirectoryFilter());
    }

    /**
     * Recursively tree-walk any directory passed in and return all files in it.
     * 
     * @param inputPath
     *            input path (or just a single (input) filename)
     * @param filter
     *            filter for choosing only desired files
     * @return Array of File objects for each file found in the tree.
     */
    public static File[] recursiveFilter(File inputPath,
            FileFilter filter)
    {
        // Descends into every subdirectory and keeps only files accepted by the given filter.
        return recursiveFilter(inputPath, filter,
                new DefaultDirectoryFilter());
    }

    /**
     * Recursively tree-walk any directory passed in and return all files in it.
     * 
     * @param inputPath
     *            input path (or just a single (input) filename)
     * @param inputFileFilter
     *            filter for choosing only desired files
     * @param directoryFileFilter
     *            filter for choosing only desired directories
     * @return Array of File objects for each file found in the tree.
     */
    public static File[] recursiveFilter(File inputPath,
            FileFilter inputFileFilter, FileFilter directoryFileFilter)
    {
        // inputPath must not be null; it is dereferenced here before any check.
        if (INFO)
        {
            log.info("Fetching input files in path:"
                    + inputPath.getAbsolutePath());
        }
        // A path that is neither a directory nor a file, such as a missing one, yields this empty
        // array.
        File[] allInputFiles = new File[0];

        // if input is a directory, input is list of all matching files in it
        // and in all subdirectories
        if (inputPath.isDirectory())
        {
            // aquire all input files in this directory
            File[] inputFiles = inputPath.listFiles(inputFileFilter);
            // A directory that cannot be listed, such as one without read permission, adds no files
            if (inputFiles == null)
            {
                inputFiles = new File[0];
            }

            if (DEBUG)
            {
                log.debug(inputFiles.length + " input files found");
            }
            allInputFiles = new File[inputFiles.length];
            System.arraycopy(inputFiles, 0, allInputFiles, 0,
                    inputFiles.length);

            // aquire all subdirectories in this directory
            File[] subDirs = inputPath.listFiles(directoryFileFilter);
            if (subDirs == null)
            {
                subDirs = new File[0];
            }

            // recurse into all subdirs
            for (int i = 0; i < subDirs.length; i++)
            {
                // Only subdirectories accepted by the directory filter are walked, and the same
                // file filter applies at every depth.
                File subDir = subDirs[i];
                if (DEBUG)
                {
                    log.debug("Recursing into subdirectory:"
                            + subDir.getAbsolutePath());
                }

                // store old arry
                File[] tempsave = allInputFiles;

                // aquire new array
                File[] recursion = recursiveFilter(subDir, inputFileFilter,
                        directoryFileFilter);

                // expand back into new array
                allInputFiles = new File[tempsave.length + recursion.length];
                // Files already collected stay first and this subdirectory's results follow. For
                // example, 3 files here plus 2 from one subdirectory give 5 entries.
                System.arraycopy(tempsave, 0, allInputFiles, 0,
                        tempsave.length);
                System.arraycopy(recursion, 0, allInputFiles, tempsave.length,
                        recursion.length);
            }
        }

        // if input is a file, input is just input
        if (inputPath.isFile())
        {
            // A single file is returned as is, without applying inputFileFilter.
            allInputFiles = new File[] { inputPath };
        }

        if (INFO)
        {
            log.info("Fetched " + allInputFiles.length + " input files");
        }

        return allInputFiles;
    }
}
