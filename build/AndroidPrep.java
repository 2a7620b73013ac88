/*
 * Prepares Android library archives and resources so the app can be built and tested on a plain
 * JVM. main reads key=value arguments and unpacks each AAR: jar classes go to the class output,
 * and res, assets, R.txt and the manifest go to a per-AAR folder. It skips the remaining steps
 * when a SHA-256 fingerprint of the inputs matches the stored one. Otherwise it fills the shared
 * fw set from the framework, rewrites library res against it, merges manifests, runs aapt, writes
 * per-package R classes and the test config. The static fields are shared state and are filled in
 * that order.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android build steps that Maven has no plugin for, run by exec-maven-plugin with the JDK's single-file launcher:
 * 1. puts each AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test);
 * 2. rewrites the AARs' res so that Debian's aapt v1 accepts them, against the API 29 framework-res.apk;
 * 3. merges the AARs' manifest components into the app manifest;
 * 4. runs aapt: the app's R (+ tech.galdania.* R), the resource APK that Robolectric loads;
 * 5. writes one R class per AAR package, with the app's ids;
 * 6. writes Robolectric's com/android/tools/test_config.properties.
 */
public class AndroidPrep {
    /**
     * Namespace URI used for every getAttributeNS and setAttributeNS lookup in the manifest merge.
     */
    static final String NS = "http://schemas.android.com/apk/res/android";
    /**
     * Passed to aapt --extra-packages; writeLibraryR also skips any AAR package contained in this
     * string, so no second R is written for it.
     */
    static final String EXTRA_R = "tech.galdania.designsystem:tech.galdania.uicomponents";
    /**
     * Set once at the start of main before anything else runs; android is target/android, the work
     * folder for unpacked AARs, rewritten res, the merged manifest and aapt output.
     */
    static Path base, target, android;
    /**
     * Entries of the form "type/name" from spec lines that match loadFramework's pattern; read by
     * every rewrite and by clean.
     */
    static Set<String> fw = new HashSet<>();
    /**
     * Maps a macro name to its trimmed body, gathered from all AARs before any rewrite so a macro
     * defined in one library resolves in another; a later definition of the same name replaces an
     * earlier one.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Counts XML files whose text changed after rewriting.
     */
    static int rewrites;

    /**
     * name is the file name without ".aar"; test sends classes to test-classes; dir is
     * android/aar/<name>.
     */
    record Aar(String name, boolean test, Path dir) {}

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is split at its first '=', so values may contain '='; an argument without
        // '=' throws, and a repeated key keeps its last value.
        for (String s : args) a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        base = Paths.get(a.get("basedir"));
        target = base.resolve("target");
        android = target.resolve("android");
        Path framework = Paths.get(a.get("framework"));
        if (!Files.exists(framework) || which("aapt") == null) {
            System.err.println("AndroidPrep: aapt or " + framework + " is missing. Run: apt-get update && apt-get install -y aapt android-framework-res");
            System.exit(1);
        }
        List<Aar> aars = new ArrayList<>();
        // Scopes in this order with file names sorted within each give a stable aars order, which
        // later sets the -S order, asset overwrite order and manifest merge order.
        for (String scope : List.of("compile", "runtime", "provided", "test")) {
            Path d = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(d)) continue;
            try (Stream<Path> s = Files.list(d)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                    String n = p.getFileName().toString().replaceAll("\\.aar$", "");
                    // Only the "test" scope marks an AAR as test; compile, runtime and provided
                    // all unpack into target/classes.
                    Aar aar = new Aar(n, scope.equals("test"), android.resolve("aar").resolve(n));
                    extract(p, aar);
                    aars.add(aar);
                }
            }
        }
        // Reads the .stamp files that extract has just written, so it must run after extraction.
        String fp = fingerprint(aars, framework);
        Path fpFile = android.resolve("fingerprint");
        Path rDir = target.resolve("generated-sources/android-r");
        // Extraction has already run with its own stamps; only the later steps are skipped, and
        // deleting the R folder forces them again.
        if (Files.exists(fpFile) && Files.readString(fpFile).equals(fp) && Files.isDirectory(rDir)) {
            System.out.println("AndroidPrep: resources unchanged");
            return;
        }
        // Must come before rewriting and the manifest merge, which both read fw.
        loadFramework(framework);
        List<Path> resDirs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        // App res is the first -S given to aapt, with library trees after it in aars order.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Aar aar : aars) collectMacros(aar.dir.resolve("res"));
        for (Aar aar : aars) {
            Path res = aar.dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path out = android.resolve("res").resolve(aar.name);
            // Cleared so files removed from a library do not linger from an earlier run.
            deleteTree(out);
            rewriteTree(res, out);
            resDirs.add(out);
        }
        System.out.println("AndroidPrep: " + rewrites + " rewrites of library res for aapt v1");
        String pkg = mergeManifest(aars);
        Path assets = android.resolve("assets");
        // Rebuilt from scratch: app assets are copied first, then each AAR's, so a library file
        // with the same path replaces the app's.
        deleteTree(assets);
        Files.createDirectories(assets);
        copyTree(base.resolve("src/main/assets"), assets);
        for (Aar aar : aars) copyTree(aar.dir.resolve("assets"), assets);
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // --output-text-symbols makes aapt write R.txt into the android folder, where
        // writeLibraryR reads the app's ids; -J receives the R sources and -F the resource APK.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", android.resolve("AndroidManifest.xml").toString(), "-I", framework.toString(),
                "-A", assets.toString(), "-J", rDir.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString(), "--extra-packages", EXTRA_R));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the process before the fingerprint is written, so the next run
        // redoes everything.
        if (p.waitFor() != 0) { System.err.println("AndroidPrep: aapt failed"); System.exit(1); }
        // Main-scope library R classes go beside the app R; test-scope ones go to a separate test
        // sources folder.
        writeLibraryR(aars, pkg, rDir, target.resolve("generated-test-sources/android-r"));
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + android.resolve("AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + pkg + "\n");
        // Written last, so any earlier exit leaves the stored fingerprint stale or absent.
        Files.writeString(fpFile, fp);
    }

    /**
     * Returns the first PATH directory holding an executable of that name, not the full path, or
     * null when there is none.
     */
    static String which(String exe) {
        for (String d : System.getenv("PATH").split(":")) if (Files.isExecutable(Paths.get(d, exe))) return d;
        return null;
    }

    // ---- 1. classes ----
    static void extract(Path aarFile, Aar aar) throws IOException {
        // Built from size and modification time; a match with the stored stamp, plus an existing
        // class folder, skips unpacking.
        String stamp = Files.size(aarFile) + ":" + Files.getLastModifiedTime(aarFile).toMillis();
        Path stampFile = aar.dir.resolve(".stamp");
        Path dest = target.resolve(aar.test ? "test-classes" : "classes");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.isDirectory(dest)) return;
        // Only the per-AAR folder is cleared; classes already copied into dest stay.
        deleteTree(aar.dir);
        Files.createDirectories(aar.dir);
        try (ZipFile z = new ZipFile(aarFile.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Jars are expanded into the shared class folder, so a later AAR overwrites
                // same-named files from an earlier one.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { unjar(in, dest); }
                } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    // Only res, assets, R.txt and the manifest are kept; all other entries are
                    // ignored.
                    Path out = aar.dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        // Written only after a complete extraction, so an interrupted one is redone.
        Files.writeString(stampFile, stamp);
    }

    static void unjar(InputStream jar, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(jar);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors and top-level META-INF signature and manifest files describe a
            // single jar and are not copied into the shared folder.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
            Path out = dest.resolve(n);
            Files.createDirectories(out.getParent());
            byte[] data = z.readAllBytes();
            // Service files from several jars are merged rather than overwritten, e.g. existing
            // [A, B] plus [B, C] gives [A, B, C].
            if (n.startsWith("META-INF/services/") && Files.exists(out)) {
                Set<String> lines = new LinkedHashSet<>(Files.readAllLines(out));
                lines.addAll(new String(data, StandardCharsets.UTF_8).lines().toList());
                Files.write(out, lines);
                continue;
            }
            Files.write(out, data);
            // Keeps the entry time when the jar records one; otherwise the file keeps its write
            // time.
            if (e.getTime() > 0) out.toFile().setLastModified(e.getTime());
        }
    }

    /**
     * Hashes each path with its size and modification time rather than its content, so only a
     * change in the file list, a size or a time changes the result.
     */
    static String fingerprint(List<Aar> aars, Path framework) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> files = new ArrayList<>();
        for (Aar aar : aars) files.add(aar.dir.resolve(".stamp"));
        for (String d : List.of("src/main/res", "src/main/assets")) {
            Path p = base.resolve(d);
            // Sorted so directory walk order cannot change the hash.
            if (Files.isDirectory(p)) try (Stream<Path> s = Files.walk(p)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
        }
        files.add(base.resolve("src/main/AndroidManifest.xml"));
        files.add(framework);
        // Including the build file means editing it forces a full rerun.
        files.add(base.resolve("build/AndroidPrep.java"));
        for (Path f : files) {
            md.update(f.toString().getBytes());
            // A missing file still adds its path, so a file appearing or vanishing changes the
            // hash.
            if (Files.exists(f)) md.update((Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis()).getBytes());
        }
        return HexFormat.of().formatHex(md.digest());
    }

    // ---- 2. res rewrites ----
    static void loadFramework(Path framework) throws Exception {
        // redirectErrorStream merges stderr into the stream being read, so aapt cannot block on an
        // unread error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        // Group 1 is the resource type and group 2 the name, which may contain dots; other spec
        // lines are ignored.
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) fw.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
    }

    static void collectMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        // Matches a macro whose body contains no '<'.
        Pattern m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files in folders whose name starts with "values", qualified ones included.
            for (Path f : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher x = m.matcher(Files.readString(f));
                while (x.find()) macros.put(x.group(1), x.group(2).trim());
            }
        }
    }

    /**
     * Mirrors from into to: non-XML files are copied unchanged, XML in values folders goes through
     * rewriteValues and other XML through rewriteXml.
     */
    static void rewriteTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                String dir = f.getParent().getFileName().toString();
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f);
                String y = dir.startsWith("values") ? rewriteValues(x) : rewriteXml(x);
                if (!x.equals(y)) rewrites++;
                Files.writeString(out, y);
            }
        }
    }

    static final Pattern REF = Pattern.compile("([@?])android:(?:(\\w+)/)?([\\w.]+)");

    /** a framework reference that API 29 lacks, or null when the framework has it */
    static String missingRef(String v) {
        // Returns the type of the first reference not in fw, e.g. "?android:x" looks up "attr/x".
        Matcher m = REF.matcher(v);
        while (m.find()) {
            // '?' always means attr; '@' with no written type also falls back to attr.
            String type = m.group(1).equals("?") ? "attr" : m.group(2);
            if (type == null) type = "attr";
            if (!fw.contains(type + "/" + m.group(3))) return type;
        }
        return null;
    }

    static String fallback(String type) {
        return switch (type) {
            case "color" -> "#FF808080";
            case "dimen" -> "0dp";
            case "integer" -> "0";
            case "bool" -> "false";
            default -> null;
        };
    }

    static String inlineMacros(String x) {
        // Replaces "@macro/name" only before '<' or '"', so as element text or an attribute value;
        // three passes resolve chains such as A naming @macro/B, which takes two.
        for (int i = 0; i < 3 && x.contains("@macro/"); i++)
            for (var e : macros.entrySet()) x = x.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        return x;
    }

    static String rewriteValues(String x) {
        // Macros are inlined first, then their definitions are removed.
        x = inlineMacros(x).replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // e.g. <dimen name="w">50%</dimen> becomes a fraction item with the same value.
        x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[\\d.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
        // Unitless numbers such as 0.5 become float items; values with units such as 8dp do not
        // match and stay.
        x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[\\d.]+)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"float\">$2</item>");
        // android: attrs inside declare-styleable: no format or enum/flag children; API 30+ ones become local attrs
        StringBuilder sb = new StringBuilder();
        // DOTALL lets an attr with enum or flag children span lines; the lazy match ends at the
        // first </attr>.
        Matcher m = Pattern.compile("<attr\\s+[^>]*?name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(x);
        while (m.find()) {
            String n = m.group(1);
            m.appendReplacement(sb, fw.contains("attr/" + n) ? "<attr name=\"android:" + n + "\"/>" : "<attr name=\"android_" + n + "\" format=\"float\"/>");
        }
        m.appendTail(sb);
        x = sb.toString();
        // style items for attrs the framework lacks, or whose value needs what it lacks
        sb = new StringBuilder();
        m = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*>([^<]*)</item>").matcher(x);
        while (m.find()) {
            String miss = missingRef(m.group(2));
            // An item is dropped when fw lacks its attr or its value names something missing
            // without a fallback; a missing color becomes #FF808080.
            boolean drop = !fw.contains("attr/" + m.group(1)) || (miss != null && fallback(miss) == null);
            String rep = drop ? "" : miss != null ? m.group().replace(m.group(2), fallback(miss)) : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        x = sb.toString();
        // other values and parents that name what API 29 lacks
        sb = new StringBuilder();
        // Items kept by the previous pass now hold present or placeholder values, so only other
        // text values and parent attributes change here.
        m = Pattern.compile("(>|parent=\")([@?]android:[\\w/.]+)(<|\")").matcher(x);
        while (m.find()) {
            String miss = missingRef(m.group(2));
            String rep = m.group();
            // A missing parent becomes parent="", leaving the style without a parent; missing text
            // gets the fallback or @null, e.g. a missing drawable becomes @null.
            if (miss != null) rep = m.group(1).startsWith("parent") ? "parent=\"\"" : m.group(1) + Objects.requireNonNullElse(fallback(miss), "@null") + m.group(3);
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String rewriteXml(String x) {
        // Turning "@id/" into "@+id/" makes aapt create an id even when it is referenced before it
        // is declared.
        x = inlineMacros(x).replace("\"@id/", "\"@+id/");
        StringBuilder sb = new StringBuilder();
        // The leading whitespace is part of the match, so a dropped attribute leaves no extra
        // space, while a kept one re-adds a single space.
        Matcher m = Pattern.compile("\\s(android:(\\w+))=\"([^\"]*)\"").matcher(x);
        while (m.find()) {
            String miss = missingRef(m.group(3));
            String rep = m.group();
            if (!fw.contains("attr/" + m.group(2))) rep = "";
            else if (miss != null) rep = fallback(miss) == null ? "" : " " + m.group(1) + "=\"" + fallback(miss) + "\"";
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- 3. manifest ----
    static String mergeManifest(List<Aar> aars) throws Exception {
        var dbf = DocumentBuilderFactory.newInstance();
        // Needed for getAttributeNS lookups with NS.
        dbf.setNamespaceAware(true);
        Document app = dbf.newDocumentBuilder().parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element appEl = (Element) root.getElementsByTagName("application").item(0);
        // Holds "tag:name" keys, with app entries first, so a component or permission declared
        // twice is added once.
        Set<String> names = new HashSet<>();
        Element startup = null;
        // Records the app's own startup provider, so library initializer entries merge into it
        // instead of adding a second provider.
        for (Element c : children(appEl)) if (names.add(c.getTagName() + ":" + c.getAttributeNS(NS, "name")) && c.getTagName().equals("provider") && c.getAttributeNS(NS, "name").equals("androidx.startup.InitializationProvider")) startup = c;
        for (Element c : children(root)) if (c.getTagName().endsWith("permission")) names.add(c.getTagName() + ":" + c.getAttributeNS(NS, "name"));
        for (Aar aar : aars) {
            Path mf = aar.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            Document d = dbf.newDocumentBuilder().parse(mf.toFile());
            Element lr = d.getDocumentElement();
            String lp = lr.getAttribute("package");
            for (Element c : children(lr)) {
                if (c.getTagName().equals("application")) {
                    for (Element comp : children(c)) {
                        String tag = comp.getTagName();
                        if (!Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data").contains(tag)) continue;
                        String n = comp.getAttributeNS(NS, "name");
                        if (!tag.equals("meta-data")) {
                            // ".Foo" and "Foo" both become "<library package>.Foo".
                            if (n.startsWith(".")) n = lp + n;
                            else if (!n.contains(".")) n = lp + "." + n;
                            comp.setAttributeNS(NS, "android:name", n);
                        }
                        // The children of a later startup provider are added into the first one,
                        // and the provider itself is not added again.
                        if (n.equals("androidx.startup.InitializationProvider") && startup != null) {
                            for (Element md : children(comp)) startup.appendChild(app.importNode(clean(md, pkg), true));
                            continue;
                        }
                        if (!names.add(tag + ":" + n)) continue;
                        Element imported = (Element) app.importNode(clean(comp, pkg), true);
                        appEl.appendChild(imported);
                        // With no app startup provider, the first library one becomes the target
                        // for later ones.
                        if (n.equals("androidx.startup.InitializationProvider")) startup = imported;
                    }
                } else if (c.getTagName().equals("uses-permission") || c.getTagName().equals("permission")) {
                    // Names are compared after the app id is substituted; new permissions go
                    // before the application element.
                    if (names.add(c.getTagName() + ":" + c.getAttributeNS(NS, "name").replace("${applicationId}", pkg)))
                        root.insertBefore(app.importNode(clean(c, pkg), true), appEl);
                }
            }
        }
        // The output is written to android/AndroidManifest.xml, which aapt -M and the test config
        // read.
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        Files.createDirectories(android);
        t.transform(new DOMSource(app), new StreamResult(android.resolve("AndroidManifest.xml").toFile()));
        return pkg;
    }

    /**
     * Returns a copy of the element children in document order, so appending to a node while
     * looping over its list does not change the loop.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element el) l.add(el);
        return l;
    }

    /** strips tools: attributes and attributes API 29 lacks, and puts the app id in for ${applicationId} */
    static Element clean(Element e, String pkg) {
        NamedNodeMap at = e.getAttributes();
        // Goes backwards because removing an attribute shifts the indexes of later ones in the
        // live map.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())
                    || (NS.equals(a.getNamespaceURI()) && !fw.contains("attr/" + a.getLocalName()))) e.removeAttributeNode(a);
            else a.setValue(a.getValue().replace("${applicationId}", pkg));
        }
        // Cleans in place and recursively, returning the same element for the caller to import.
        for (Element c : children(e)) clean(c, pkg);
        return e;
    }

    // ---- 5. library R ----
    static void writeLibraryR(List<Aar> aars, String appPkg, Path mainDir, Path testDir) throws IOException {
        Map<String, String> app = new HashMap<>();
        // Keys app symbols by "type name", e.g. "int color primary <value>" gives the key "color
        // primary".
        for (String l : Files.readAllLines(android.resolve("R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], l);
        }
        Map<String, Set<String>> main = new TreeMap<>(), test = new TreeMap<>();
        for (Aar aar : aars) {
            Path rtxt = aar.dir.resolve("R.txt"), mf = aar.dir.resolve("AndroidManifest.xml");
            // No R class is written for an AAR without R.txt or a manifest, or with an empty
            // R.txt.
            if (!Files.exists(rtxt) || !Files.exists(mf) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
            if (!m.find() || m.group(1).equals(appPkg) || EXTRA_R.contains(m.group(1))) continue;
            (aar.test ? test : main).computeIfAbsent(m.group(1), k -> new TreeSet<>()).addAll(Files.readAllLines(rtxt));
        }
        // A package in both scopes is written only to main, which test code can also see.
        test.keySet().removeAll(main.keySet());
        deleteTree(testDir);
        write(main, app, mainDir);
        write(test, app, testDir);
    }

    /**
     * For each package, every R.txt entry takes the app's value for the same type and name, so
     * library code uses the ids in the resource APK; nested classes and fields come out sorted.
     */
    static void write(Map<String, Set<String>> pkgs, Map<String, String> app, Path dir) throws IOException {
        for (var e : pkgs.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String l : e.getValue()) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String own = app.get(p[1] + " " + p[2]);
                // An entry the app lacks gets 0, or "{ }" for an int[] styleable.
                String value = own != null ? own.split(" ", 4)[3] : p[0].equals("int[]") ? "{ }" : "0";
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : types.entrySet()) src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path f = dir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src);
        }
    }

    // ---- file helpers ----
    static void copyTree(Path from, Path to) throws IOException {
        // A missing source folder copies nothing.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
