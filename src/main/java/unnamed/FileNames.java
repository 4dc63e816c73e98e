/*
 * Two string helpers split a file name into a base name and a lower-case extension, and thin
 * wrappers over java.nio.file and java.io copy, delete, touch and create folders. Several methods
 * are aliases that call one another, so getExtension(String) and getBaseName(String) decide the
 * results of every name helper. copyTree and deleteDirectory recurse through folders and report
 * failures as a count or a flag rather than by throwing.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Helpers for file names (base name, extension) and plain file operations.
 */
public class FileNames {

    /** the lower-case extension of a file name, without the dot; empty if there is none */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf(File.separatorChar));
        // A dot counts only if it comes after the last separator, has at least one character
        // before it and is not the last character: "Photo.JPG" gives "jpg", while ".profile",
        // "dir.d/readme" and "a." all give "".
        if (dot <= sep + 1 || dot == name.length() - 1)
            return "";
        return name.substring(dot + 1).toLowerCase();
    }

    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    public static String typeOf(File file) {
        return getExtension(file);
    }

    public static String typeOfName(String name) {
        return getExtension(name);
    }

    /** the name (or path) without its extension */
    public static String getBaseName(String name) {
        String ext = getExtension(name);
        // Cuts the extension and its dot by length and keeps the original case: "Photo.JPG"
        // becomes "Photo". A name without an extension comes back unchanged.
        return ext.isEmpty() ? name : name.substring(0, name.length() - ext.length() - 1);
    }

    public static String getBaseName(File file) {
        return getBaseName(file.getName());
    }

    public static String baseName(File file) {
        return getBaseName(file);
    }

    public static String baseNameOf(File file) {
        return getBaseName(file);
    }

    public static String nameOf(File file) {
        return file.getName();
    }

    public static void copy(File source, File target) throws IOException {
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void copyFile(File source, File target) throws IOException {
        copy(source, target);
    }

    /** copies a file, or a folder with everything in it; returns the number of files that could not be copied */
    public static int copyTree(File source, File target) {
        // A plain file is copied over any existing target, and a failed copy counts as one
        // failure.
        if (!source.isDirectory()) {
            try {
                copy(source, target);
                return 0;
            } catch (IOException e) {
                return 1;
            }
        }
        // A target folder that cannot be made counts as a single failure, and nothing inside the
        // source folder is tried.
        if (!ensureExists(target))
            return 1;
        int failed = 0;
        File[] files = source.listFiles();
        if (files != null) {
            for (File f : files)
                failed += copyTree(f, new File(target, f.getName()));
        }
        return failed;
    }

    public static void deleteFile(File file) throws IOException {
        Files.deleteIfExists(file.toPath());
    }

    public static void ensureDirectory(File dir) throws IOException {
        Files.createDirectories(dir.toPath());
    }

    public static boolean ensureExists(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** sets the file's time to now; an empty file is made where there is none */
    public static void touch(File file) throws IOException {
        if (!file.exists()) {
            Files.createFile(file.toPath());
        } else if (!file.setLastModified(System.currentTimeMillis())) {
            throw new IOException(file.getPath());
        }
    }

    /** deletes a folder with everything in it; false if something stayed */
    public static boolean deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory())
                    deleteDirectory(f);
                else
                    f.delete();
            }
        }
        // The deletion of each child is not checked. Anything left inside makes this last delete
        // fail, and that failure is the false result.
        return dir.delete();
    }

    /** the name of an output folder made for the given source: its name without extension */
    public static String folderNameFor(File source) {
        return getBaseName(source);
    }

    /** the name with a prefix put before it, parted by an underscore; an earlier prefix is replaced */
    public static String buildName(String prefix, String name) {
        // Example: buildName("x", "y_photo") gives "x_photo", because stripPrefix drops everything
        // up to the first underscore.
        return prefix + "_" + stripPrefix(name);
    }

    /** the name without the prefix buildName put before it */
    public static String stripPrefix(String name) {
        int i = name.indexOf('_');
        // Cuts at the first underscore, so "a_b_c" becomes "b_c". A name with no underscore is
        // returned whole.
        return i < 0 ? name : name.substring(i + 1);
    }
}
