/*
 * The build's prep step, run by exec-maven-plugin before compiling (see pom.xml and README.md).
 *
 * Maven has no Android plug-in that runs here, so this does what one would:
 *  1. explodes the resolved AARs: their classes.jar and libs/*.jar into target/classes (target/test-classes
 *     for test-scoped ones), their res/ into target/prep/res, rewriting the few aapt2-only constructs that
 *     Debian's aapt (v1) rejects;
 *  2. merges the manifest (the app's, plus the library activities and Firebase's init provider and registrars);
 *  3. links every resource with aapt against framework-res.apk and a small "android" package holding the
 *     framework resources newer than API 29, taken with their ids from the android-all jar;
 *  4. writes the app's R.java and each library package's R.java with the app's ids;
 *  5. writes Robolectric's test_config.properties;
 *  6. copies src/main/java, less what excluded-sources.txt lists, and the sources of the library replacements in
 *     stubs/<name>/src into target/prep/src for the compilers.
 */

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AndroidPrep {
    static final String APP_PACKAGE = "com.quaranix.bocconnect.engage.android";
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    static Path base, target, prep;

    record Dep(String group, String artifact, String type, String version, String scope, Path file) {
        String key() { return group + "_" + artifact + "-" + version; }
    }

    record Lib(String pkg, Path dir, boolean test) {}

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        prep = target.resolve("prep");
        Files.createDirectories(prep);

        List<Dep> deps = readDependencies(target.resolve("dependencies.txt"));
        List<Lib> libs = new ArrayList<>();
        Path androidAll = null;
        for (Dep dep : deps) {
            if (dep.artifact.equals("android-all")) androidAll = dep.file;
            if (!dep.type.equals("aar")) continue;
            Lib lib = explode(dep);
            if (lib != null) libs.add(lib);
        }
        copySources();
        Path manifest = mergeManifest(libs);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        for (Lib lib : libs) {
            if (Files.isDirectory(lib.dir.resolve("res"))) resDirs.add(lib.dir.resolve("res"));
        }
        resDirs.add(writeIds(resDirs));
        Path rtxt = link(manifest, resDirs, androidAll);
        writeLibraryR(libs, rtxt);
        writeTestConfig(manifest);
    }

    // ---- dependencies ----------------------------------------------------------------------------

    static List<Dep> readDependencies(Path list) throws IOException {
        List<Dep> deps = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            line = line.trim();
            int module = line.indexOf(" -- ");
            if (module >= 0) line = line.substring(0, module).trim();
            String[] p = line.split(":");
            if (p.length < 6 || !line.contains("/")) continue;
            String file = p[p.length - 1];
            String scope = p[p.length - 2];
            String version = p[p.length - 3];
            deps.add(new Dep(p[0], p[1], p[2], version, scope, Paths.get(file)));
        }
        return deps;
    }

    static Lib explode(Dep dep) throws IOException {
        Path dir = prep.resolve("aars").resolve(dep.key());
        Path done = dir.resolve(".exploded");
        if (!Files.exists(done)) {
            deleteTree(dir);
            unzip(dep.file, dir, null);
            fixLibraryRes(dir.resolve("res"));
            Files.writeString(done, dep.file.toString());
        }
        boolean test = dep.scope.equals("test");
        Path classes = target.resolve(test ? "test-classes" : "classes");
        if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes, AndroidPrep::keepClassEntry);
        Path jars = dir.resolve("libs");
        if (Files.isDirectory(jars)) {
            try (Stream<Path> s = Files.list(jars)) {
                for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).toList()) {
                    unzip(jar, classes, AndroidPrep::keepClassEntry);
                }
            }
        }
        Path libManifest = dir.resolve("AndroidManifest.xml");
        if (!Files.exists(libManifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(libManifest));
        return m.find() ? new Lib(m.group(1), dir, test) : null;
    }

    static boolean keepClassEntry(String name) {
        return !name.endsWith("module-info.class") && !name.startsWith("META-INF/versions/");
    }

    // ---- library resources that aapt v1 cannot read ---------------------------------------------

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    static void fixLibraryRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        for (Path xml : xmls) {
            Matcher m = MACRO.matcher(Files.readString(xml));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path xml : xmls) {
            String text = Files.readString(xml);
            String fixed = MACRO.matcher(text).replaceAll("");
            if (!macros.isEmpty() && fixed.contains("@macro/")) {
                for (int i = 0; i < 4 && fixed.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(fixed);
                    fixed = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
                }
            }
            fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=");
            fixed = ANDROID_ATTR_FORMAT.matcher(fixed).replaceAll("$1$2");
            fixed = PERCENT_DIMEN.matcher(fixed).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            if (!fixed.equals(text)) Files.writeString(xml, fixed);
        }
    }

    static Path writeIds(List<Path> resDirs) throws IOException {
        Set<String> ids = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path xml : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    Matcher m = plusId.matcher(Files.readString(xml));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path dir = prep.resolve("ids");
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) out.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        out.append("</resources>\n");
        write(dir.resolve("values/ids.xml"), out.toString());
        return dir;
    }

    // ---- manifest --------------------------------------------------------------------------------

    static Path mergeManifest(List<Lib> libs) throws IOException {
        String app = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        StringBuilder activities = new StringBuilder();
        Pattern activity = Pattern.compile("<activity\\b[^>]*?/>|<activity\\b[^>]*[^/]>.*?</activity>", Pattern.DOTALL);
        for (Lib lib : libs) {
            String text = Files.readString(lib.dir.resolve("AndroidManifest.xml"));
            Matcher m = activity.matcher(text);
            while (m.find()) {
                String element = m.group().replace("${applicationId}", APP_PACKAGE)
                        .replaceAll("android:name=\"\\.", "android:name=\"" + lib.pkg + ".")
                        .replaceAll("(?s)\\s*<intent-filter.*?</intent-filter>", "");
                if (element.contains("tools:")) element = element.replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
                activities.append("        ").append(element).append('\n');
            }
        }
        // Firebase starts from its init provider and finds its parts through the registrars that its libraries
        // list under one discovery service; a Gradle build merges these, so this build does too.
        StringBuilder registrars = new StringBuilder();
        Pattern registrar = Pattern.compile("<meta-data\\s+android:name=\"com\\.google\\.firebase\\.components:[^\"]+\"\\s+android:value=\"[^\"]+\"\\s*/>");
        for (Lib lib : libs) {
            Matcher m = registrar.matcher(Files.readString(lib.dir.resolve("AndroidManifest.xml")));
            while (m.find()) registrars.append("            ").append(m.group()).append('\n');
        }
        if (!registrars.isEmpty()) {
            activities.append("        <provider android:name=\"com.google.firebase.provider.FirebaseInitProvider\" android:authorities=\"")
                    .append(APP_PACKAGE).append(".firebaseinitprovider\" android:exported=\"false\" android:initOrder=\"100\" />\n")
                    .append("        <service android:name=\"com.google.firebase.components.ComponentDiscoveryService\" android:exported=\"false\">\n")
                    .append(registrars).append("        </service>\n");
        }
        String merged = app.replace("</application>", activities + "    </application>");
        Path out = prep.resolve("AndroidManifest.xml");
        write(out, merged);
        return out;
    }

    // ---- aapt ------------------------------------------------------------------------------------

    static final Pattern ANDROID_REF = Pattern.compile("[@?]android:([a-z]+)/([A-Za-z0-9_.]+)|android:([A-Za-z0-9_]+)");
    static final Pattern FRAMEWORK_SPEC = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)");

    /** The framework resources that the res dirs name and that framework-res.apk lacks but android-all has. */
    static Set<String> frameworkExtras(List<Path> resDirs, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        Matcher spec = FRAMEWORK_SPEC.matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK_RES), "aapt dump failed"));
        while (spec.find()) known.add(spec.group(1) + "/" + spec.group(2));
        Set<String> extras = new TreeSet<>();
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (Path res : resDirs) {
                if (!Files.isDirectory(res)) continue;
                try (Stream<Path> s = Files.walk(res)) {
                    for (Path xml : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                        Matcher m = ANDROID_REF.matcher(Files.readString(xml));
                        while (m.find()) {
                            String name = m.group(1) != null ? m.group(1) + "/" + m.group(2) : "attr/" + m.group(3);
                            if (known.contains(name) || extras.contains(name)) continue;
                            try {
                                loader.loadClass("android.R$" + name.substring(0, name.indexOf('/')))
                                        .getField(name.substring(name.indexOf('/') + 1).replace('.', '_'));
                                extras.add(name);
                            } catch (ReflectiveOperationException notInAndroid) {
                                // not a framework resource: aapt reports it if it is used
                            }
                        }
                    }
                }
            }
        }
        return extras;
    }

    static String run(List<String> cmd, String failure) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IllegalStateException(failure);
        }
        return output;
    }

    static Path link(Path manifest, List<Path> resDirs, Path androidAll) throws Exception {
        Path gen = prep.resolve("r");
        Path symbols = prep.resolve("symbols");
        Set<String> extras = frameworkExtras(resDirs, androidAll);
        Path extrasApk = buildExtras(extras, androidAll);
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-I", extrasApk.toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", prep.resolve("resources.ap_").toString()));
        run(cmd, "aapt failed");
        return symbols.resolve("R.txt");
    }

    /** A package "android" with the framework resources that framework-res.apk (API 29) lacks, under their real ids. */
    static Path buildExtras(Set<String> extras, Path androidAll) throws Exception {
        Path dir = prep.resolve("framework-extras");
        Path apk = prep.resolve("framework-extras.apk");
        deleteTree(dir);
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder publics = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String extra : extras) {
                String type = extra.substring(0, extra.indexOf('/'));
                String name = extra.substring(extra.indexOf('/') + 1);
                int id = loader.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
                values.append("    ").append(switch (type) {
                    case "attr" -> "<attr name=\"" + name + "\" format=\"reference|color|dimension|float|integer|boolean|string|fraction\"/>";
                    case "color" -> "<color name=\"" + name + "\">#ff808080</color>";
                    case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                    case "style" -> "<style name=\"" + name + "\"/>";
                    case "string" -> "<string name=\"" + name + "\">" + name + "</string>";
                    case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                    case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                    default -> "<item type=\"" + type + "\" name=\"" + name + "\"/>";
                }).append('\n');
                publics.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            }
        }
        write(dir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
        write(dir.resolve("res/values/public.xml"), publics.append("</resources>\n").toString());
        write(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", FRAMEWORK_RES, "-F", apk.toString()),
                "aapt failed on the framework extras");
        return apk;
    }

    // ---- R classes of the libraries --------------------------------------------------------------

    static void writeLibraryR(List<Lib> libs, Path appRtxt) throws IOException {
        Map<String, String> app = new HashMap<>();
        for (String line : Files.readAllLines(appRtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], line);
        }
        Set<String> written = new HashSet<>(Set.of(APP_PACKAGE));
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            if (!Files.exists(rtxt) || !written.add(lib.pkg)) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String mine = app.get(p[1] + " " + p[2]);
                String value;
                if (mine != null) {
                    value = mine.split(" ", 4)[3];
                } else {
                    value = p[0].equals("int[]") ? "{ }" : "0";
                }
                classes.computeIfAbsent(p[1], t -> new StringBuilder())
                        .append("        public static final ").append(p[0]).append(' ').append(p[2])
                        .append(" = ").append(p[0].equals("int[]") ? "new int[] " : "").append(value).append(";\n");
            }
            StringBuilder out = new StringBuilder("package " + lib.pkg + ";\n\npublic final class R {\n");
            classes.forEach((type, body) -> out.append("    public static final class ").append(type).append(" {\n")
                    .append(body).append("    }\n"));
            out.append("}\n");
            write(prep.resolve("r").resolve(lib.pkg.replace('.', '/')).resolve("R.java"), out.toString());
        }
    }

    static void writeTestConfig(Path manifest) throws IOException {
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_merged_manifest=" + manifest + "\n"
                        + "android_resource_apk=" + prep.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- sources ---------------------------------------------------------------------------------

    static void copySources() throws IOException {
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("excluded-sources.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        Path to = prep.resolve("src");
        deleteTree(to);
        copySources(base.resolve("src/main/java"), to, excluded);
        // The small replacements in stubs/ of libraries that no registry serves compile with the app.
        Path stubs = base.resolve("stubs");
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> s = Files.list(stubs)) {
                for (Path stub : s.sorted().toList()) {
                    if (Files.isDirectory(stub.resolve("src"))) copySources(stub.resolve("src"), to, excluded);
                }
            }
        }
    }

    static void copySources(Path from, Path to, Set<String> excluded) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path file : s.filter(Files::isRegularFile).toList()) {
                String relative = base.relativize(file).toString();
                if (excluded.contains(relative)) continue;
                Path dest = to.resolve(from.relativize(file));
                Files.createDirectories(dest.getParent());
                Files.copy(file, dest);
            }
        }
    }

    // ---- files -----------------------------------------------------------------------------------

    interface EntryFilter { boolean keep(String name); }

    static void unzip(Path zip, Path dir, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (filter != null && !filter.keep(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        Files.walkFileTree(dir, new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
                Files.delete(d);
                return FileVisitResult.CONTINUE;
            }
        });
    }
}
