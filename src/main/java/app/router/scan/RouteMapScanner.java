/*
 * Collects the fully qualified names of classes directly inside one package. The class loader's
 * resources are searched first, as a directory of .class files or a jar; only when that finds
 * nothing are the dex entries of the installed APK read. Sub-packages are left out on every path,
 * and the HashSet drops duplicates.
 */
package app.router.scan;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Finds the generated route table classes (BWRouter$$Root$$..., BWRouter$$Providers$$...) of a
 * package, so the router can load them without a hand-kept list.
 */
public class RouteMapScanner {

    /**
     * Names of the classes in the package (not its sub-packages). The class path is searched
     * first (a JVM run keeps classes as files or jars); an installed app keeps them in its APK's
     * dex files, which are read when the class path gives nothing.
     */
    public static Set<String> scan(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // Falls back to this class's own loader when the context has none.
        ClassLoader loader = context.getClassLoader();
        if (loader == null) {
            loader = RouteMapScanner.class.getClassLoader();
        }
        // A package "x.y" becomes the resource directory "x/y".
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The URL path is percent-encoded, so it is decoded before use; listFiles returns
                // null when the path is not a readable directory, and that entry is skipped.
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    // Only the directory's own entries are listed; sub-package folders have no
                    // ".class" suffix, so addClass drops them.
                    addClass(classNames, packageName, file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    int slash = name.lastIndexOf('/');
                    // The parent path must equal dir exactly, so for package x.y an entry
                    // x/y/z/A.class in a sub-package is left out.
                    if (slash > 0 && name.substring(0, slash).equals(dir)) {
                        addClass(classNames, packageName, name.substring(slash + 1));
                    }
                }
            }
        }
        // The APK is opened only when the class path gave nothing, so a run that finds classes
        // there never reads the dex file.
        if (classNames.isEmpty() && context.getApplicationInfo() != null) {
            String apk = context.getApplicationInfo().sourceDir;
            if (apk != null && new File(apk).isFile()) {
                DexFile dexFile = new DexFile(apk);
                try {
                    Enumeration<String> entries = dexFile.entries();
                    while (entries.hasMoreElements()) {
                        String className = entries.nextElement();
                        // For package x.y, x.y.A passes; x.y.z.A fails because another dot follows
                        // the prefix, and x.yz.A fails the prefix test.
                        if (className.startsWith(packageName + ".")
                                && className.indexOf('.', packageName.length() + 1) < 0) {
                            classNames.add(className);
                        }
                    }
                } finally {
                    // Closed in finally so the dex file is released even if iterating throws.
                    dexFile.close();
                }
            }
        }
        return classNames;
    }

    private static void addClass(Set<String> classNames, String packageName, String fileName) {
        if (fileName.endsWith(".class")) {
            // Strips the six characters of ".class", so A.class becomes x.y.A; nested classes such
            // as A$B.class are included too.
            classNames.add(packageName + "." + fileName.substring(0, fileName.length() - 6));
        }
    }
}
