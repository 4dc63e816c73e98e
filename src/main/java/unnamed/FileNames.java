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

    public static void deleteFile(File file) throws IOException {
        Files.deleteIfExists(file.toPath());
    }

    public static void ensureDirectory(File dir) throws IOException {
        Files.createDirectories(dir.toPath());
    }

    public static boolean ensureExists(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }
}
