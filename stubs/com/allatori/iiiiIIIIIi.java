// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: a
// configuration file of the tool. Of the file it reads only the jars to process, the in and out
// attributes of its jar elements (relative paths taken from the file's folder).
package com.allatori;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class iiiiIIIIIi {
    private final File file;
    private final List<File[]> jars = new ArrayList<File[]>();

    public iiiiIIIIIi(File file) throws Exception {
        this.file = file;
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                .getElementsByTagName("jar");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element jar = (Element) nodes.item(i);
            jars.add(new File[] {resolve(jar.getAttribute("in")), resolve(jar.getAttribute("out"))});
        }
    }

    private File resolve(String path) {
        File f = new File(path);
        return f.isAbsolute() ? f : new File(file.getAbsoluteFile().getParentFile(), path);
    }

    /** The jars to process: each an input and an output file. */
    public List<File[]> getJars() {
        return jars;
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
