import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Helpers for building Android resources with Debian's aapt (v1) -- run by tools/android-res.sh, which
 * compiles this file once with javac (plain 'java tools/AndroidRes.java ...' works as well). JDK only.
 *
 *   java tools/AndroidRes.java filter FW_PUBLIC.txt MAX_API OUT_DIR name=resDir ...
 *       Copies each library's res/ to OUT_DIR/name/res, rewriting the few aapt2-era constructs aapt v1
 *       rejects (see FILTER RULES below). Prints one line per changed library.
 *   java tools/AndroidRes.java rclass FINAL_R.txt OUT_SRC_DIR package=libR.txt ...
 *       Writes OUT_SRC_DIR/<package>/R.java for each library: the library's own symbols (its AAR R.txt)
 *       with the ids of the final table (aapt --output-text-symbols). Styleables keep the framework
 *       attributes the filter had to drop (e.g. android:lStar, API 31): their ids come from the AAR's
 *       R.txt, so library code finds every field (ColorStateListItem_android_lStar etc.).
 *
 * FILTER RULES (all generic; FW_PUBLIC.txt = "type/name" of every public resource of the framework-res.apk
 * aapt links against, MAX_API = its API level):
 *  1. resource directories with a version qualifier above MAX_API (values-v31, color-v31, values-v34 ...)
 *     are left out: they reference framework resources (@android:color/system_accent1_600, android:lStar)
 *     that framework-res.apk does not have.
 *  2. values: <macro name="m">v</macro> (aapt2 only) is removed and every @macro/m in the
 *     library set is replaced by v (recursively), as aapt2 does at compile time.
 *  3. values: <id name="x"/> (aapt2 shorthand) becomes <item type="id" name="x"/>.
 *  4. values: inside <declare-styleable>, <attr name="android:x" format=".."> loses format/children
 *     (aapt v1 reads it as a redefinition of the framework attribute), and <attr name="android:x"/> with x
 *     unknown to framework-res is dropped (aapt v1: "unable to find attribute"; re-added by 'rclass').
 *  5. values: <style> items named android:x unknown to framework-res are dropped.
 *  6. other XML files (layout, drawable, color, ...): attributes android:x unknown to framework-res are dropped.
 *  7. every id created with @+id/x in the library's XML files is also declared in values/aapt1_ids.xml
 *     (<item type="id">): aapt v1 rejects a reference @id/x that comes before the @+id/x in the same file.
 *  8. values: <dimen name="x">30%</dimen> (aapt2 takes a fraction in <dimen>) becomes
 *     <item type="dimen" format="fraction" name="x">30%</item>.
 * Not needed: <aapt:attr> inline resources (Debian's aapt 10 extracts them itself), duplicate <attr> in a
 * styleable (accepted).
 * The app's own res/ goes through the same filter (as "_app"); each library is filtered once per version
 * (OUT_DIR/name/.done), and only libraries with changes are reported.
 */
public class AndroidRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final Pattern VERSION_QUALIFIER = Pattern.compile("(?:^|-)v(\\d+)(?:$|-)");
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern ID_ITEM = Pattern.compile("<item[^>]*?(?:type=\"id\"[^>]*?name=\"([^\"]+)\"|name=\"([^\"]+)\"[^>]*?type=\"id\")");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("filter")) filter(args);
        else if (args.length > 0 && args[0].equals("rclass")) rclass(args);
        else {
            System.err.println("usage: AndroidRes filter FW_PUBLIC MAX_API OUT name=res... | rclass FINAL_R OUT pkg=R.txt...");
            System.exit(2);
        }
    }

    // ------------------------------------------------------------------------------------------ filter
    static Set<String> fwPublic;           // "attr/lStar", "color/white", ...
    static final Map<String, String> macros = new HashMap<>();
    static DocumentBuilder parser;
    static Transformer writer;

    static final class Stats {
        final Map<String, Integer> n = new TreeMap<>();
        void add(String what, int k) { if (k != 0) n.merge(what, k, Integer::sum); }
        public String toString() {
            return n.isEmpty() ? "unchanged" : n.entrySet().stream().map(e -> e.getKey() + " " + e.getValue())
                .collect(Collectors.joining(", "));
        }
    }

    static void filter(String[] args) throws Exception {
        fwPublic = new HashSet<>(Files.readAllLines(Paths.get(args[1])));
        int maxApi = Integer.parseInt(args[2]);
        Path out = Paths.get(args[3]);
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        parser = f.newDocumentBuilder();
        writer = TransformerFactory.newInstance().newTransformer();
        writer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

        LinkedHashMap<String, Path> libs = new LinkedHashMap<>();
        for (int i = 4; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            libs.put(args[i].substring(0, eq), Paths.get(args[i].substring(eq + 1)));
        }
        // pass 1: macros of every library (a library may use another's macro)
        for (Path res : libs.values())
            for (Path dir : resDirs(res, maxApi))
                if (type(dir).equals("values"))
                    for (Path file : xmlFiles(dir)) {
                        if (!Files.readString(file, StandardCharsets.UTF_8).contains("<macro")) continue;
                        NodeList l = parser.parse(file.toFile()).getDocumentElement().getElementsByTagName("macro");
                        for (int i = 0; i < l.getLength(); i++) {
                            Element m = (Element) l.item(i);
                            macros.put(m.getAttribute("name"), m.getTextContent().trim());
                        }
                    }
        // pass 2: copy + rewrite
        for (Map.Entry<String, Path> lib : libs.entrySet()) {
            Stats st = new Stats();
            Path res = lib.getValue(), dst = out.resolve(lib.getKey()).resolve("res");
            Path done = out.resolve(lib.getKey()).resolve(".done");
            if (Files.exists(done)) continue;              // released AARs never change: filtered once per version
            deleteTree(dst);
            Files.createDirectories(dst);
            try (Stream<Path> s = Files.list(res)) {
                for (Path dir : s.sorted().collect(Collectors.toList())) {
                    if (!Files.isDirectory(dir)) continue;
                    if (!keep(dir, maxApi)) {
                        try (Stream<Path> c = Files.list(dir)) { st.add("dropped dir " + dir.getFileName() + " (files)", (int) c.count()); }
                        continue;
                    }
                    Path ddir = dst.resolve(dir.getFileName().toString());
                    Files.createDirectories(ddir);
                    try (Stream<Path> c = Files.list(dir)) {
                        for (Path file : c.sorted().collect(Collectors.toList())) {
                            Path target = ddir.resolve(file.getFileName().toString());
                            if (!file.toString().endsWith(".xml")) { Files.copy(file, target); continue; }
                            String text = Files.readString(file, StandardCharsets.UTF_8);
                            Document doc = parser.parse(file.toFile());
                            boolean changed = type(dir).equals("values") ? filterValues(doc, st) : filterXmlFile(doc, st);
                            if (changed) write(doc, target); else Files.writeString(target, text, StandardCharsets.UTF_8);
                        }
                    }
                }
            }
            // rule 7: declare the ids created by @+id/ up front
            Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
            try (Stream<Path> w = Files.walk(dst)) {
                for (Path p : w.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String t = Files.readString(p, StandardCharsets.UTF_8);
                    Matcher m = PLUS_ID.matcher(t);
                    while (m.find()) ids.add(m.group(1));
                    if (type(p.getParent()).equals("values")) {
                        Matcher d = ID_ITEM.matcher(t);
                        while (d.find()) declared.add(d.group(1) != null ? d.group(1) : d.group(2));
                    }
                }
            }
            ids.removeAll(declared);
            if (!ids.isEmpty()) {
                Files.createDirectories(dst.resolve("values"));
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
                Files.writeString(dst.resolve("values/aapt1_ids.xml"), sb.append("</resources>\n").toString(), StandardCharsets.UTF_8);
                st.add("@+id declared in values/aapt1_ids.xml", ids.size());
            }
            if (!st.n.isEmpty()) System.out.println("  filter " + lib.getKey() + ": " + st);
            Files.writeString(done, st + "\n");
        }
    }

    static String type(Path dir) { return dir.getFileName().toString().split("-")[0]; }

    static boolean keep(Path dir, int maxApi) {
        Matcher m = VERSION_QUALIFIER.matcher(dir.getFileName().toString());
        return !(m.find() && Integer.parseInt(m.group(1)) > maxApi);
    }

    static List<Path> resDirs(Path res, int maxApi) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            return s.filter(Files::isDirectory).filter(d -> keep(d, maxApi)).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static boolean fwAttr(String name) { return fwPublic.contains("attr/" + name); }

    /** values/*.xml: rules 2-5 and 8 (+ macro substitution). */
    static boolean filterValues(Document doc, Stats st) {
        boolean changed = false;
        Element root = doc.getDocumentElement();
        for (Element e : children(root)) {
            switch (e.getTagName()) {
                case "macro":
                    root.removeChild(e); st.add("<macro> removed", 1); changed = true;
                    break;
                case "id": {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    if (!e.getTextContent().isEmpty()) item.setTextContent(e.getTextContent());
                    root.replaceChild(item, e); st.add("<id> -> <item type=id>", 1); changed = true;
                    break;
                }
                case "declare-styleable": {
                    for (Element a : children(e)) {
                        if (!a.getTagName().equals("attr")) continue;
                        String name = a.getAttribute("name");
                        if (!name.startsWith("android:")) continue;
                        if (!fwAttr(name.substring(8))) {
                            e.removeChild(a); st.add("styleable " + name + " dropped (not in framework-res)", 1); changed = true; continue;
                        }
                        if (a.hasAttribute("format") || a.hasChildNodes()) {
                            a.removeAttribute("format");
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                            st.add("styleable android:attr format removed", 1); changed = true;
                        }
                    }
                    break;
                }
                case "dimen":
                    if (e.getTextContent().trim().endsWith("%")) {
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setTextContent(e.getTextContent());
                        root.replaceChild(item, e); st.add("<dimen>N%</dimen> -> <item type=dimen format=fraction>", 1); changed = true;
                    }
                    break;
                case "style":
                    for (Element item : children(e)) {
                        String name = item.getAttribute("name");
                        if (name.startsWith("android:") && !fwAttr(name.substring(8))) {
                            e.removeChild(item); st.add("style item " + name + " dropped", 1); changed = true;
                        }
                    }
                    break;
                default:
            }
        }
        return substituteMacros(root, st) | changed;
    }

    /** layout/drawable/color/anim/... XML: rule 6 (+ macro substitution). */
    static boolean filterXmlFile(Document doc, Stats st) {
        boolean changed = dropUnknownAndroidAttrs(doc.getDocumentElement(), st);
        changed |= substituteMacros(doc.getDocumentElement(), st);
        return changed;
    }

    static boolean dropUnknownAndroidAttrs(Element e, Stats st) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwAttr(a.getLocalName())) {
                e.removeAttributeNode(a); st.add("attribute android:" + a.getLocalName() + " dropped", 1); changed = true;
            }
        }
        for (Element c : children(e)) changed |= dropUnknownAndroidAttrs(c, st);
        return changed;
    }

    static boolean substituteMacros(Node n, Stats st) {
        boolean changed = false;
        if (n instanceof Element) {
            NamedNodeMap attrs = n.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr a = (Attr) attrs.item(i);
                String v = expand(a.getValue());
                if (!v.equals(a.getValue())) { a.setValue(v); st.add("@macro refs expanded", 1); changed = true; }
            }
        } else if (n instanceof Text) {
            String t = n.getNodeValue(), v = expand(t);
            if (!v.equals(t)) { n.setNodeValue(v); st.add("@macro refs expanded", 1); changed = true; }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) changed |= substituteMacros(c, st);
        return changed;
    }

    static String expand(String s) {
        for (int depth = 0; depth < 20 && s.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro " + m.group());
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    static void write(Document doc, Path target) throws Exception {
        try (OutputStream os = Files.newOutputStream(target)) {
            writer.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    // ------------------------------------------------------------------------------------------ rclass
    static final class Styleable {
        final List<String> ids = new ArrayList<>();             // hex strings, in array order
        final LinkedHashMap<String, Integer> index = new LinkedHashMap<>();   // child field -> index
    }

    static final class Table {
        final LinkedHashMap<String, LinkedHashMap<String, String>> plain = new LinkedHashMap<>();  // type -> name -> id
        final LinkedHashMap<String, Styleable> styleables = new LinkedHashMap<>();

        static Table read(Path rtxt) throws IOException {
            Table t = new Table();
            List<String[]> children = new ArrayList<>();
            for (String line : Files.readAllLines(rtxt)) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] p = line.split("\\s+", 4);
                if (p[0].equals("int[]")) {
                    Styleable s = new Styleable();
                    String body = line.substring(line.indexOf('{') + 1, line.lastIndexOf('}')).trim();
                    if (!body.isEmpty()) for (String id : body.split(",")) s.ids.add(id.trim());
                    t.styleables.put(p[2], s);
                } else if (p[1].equals("styleable")) {
                    children.add(p);
                } else {
                    t.plain.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], p[3]);
                }
            }
            // child "int styleable Parent_attr idx": the parent is the longest styleable name that prefixes it
            for (String[] p : children) {
                String parent = null;
                for (String s : t.styleables.keySet())
                    if (p[2].startsWith(s + "_") && (parent == null || s.length() > parent.length())) parent = s;
                if (parent != null) t.styleables.get(parent).index.put(p[2], Integer.decode(p[3]));
            }
            return t;
        }
    }

    static long id(String hex) { return Long.decode(hex); }

    static void rclass(String[] args) throws Exception {
        Table fin = Table.read(Paths.get(args[1]));
        Path out = Paths.get(args[2]);
        int missingTotal = 0, readded = 0;
        List<String> missing = new ArrayList<>();
        LinkedHashMap<String, Table> byPackage = new LinkedHashMap<>();   // two AARs may share a package
        for (int i = 3; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            Table t = Table.read(Paths.get(args[i].substring(eq + 1)));
            Table prev = byPackage.putIfAbsent(args[i].substring(0, eq), t);
            if (prev != null) {
                t.plain.forEach((type, m) -> prev.plain.computeIfAbsent(type, k -> new LinkedHashMap<>()).putAll(m));
                t.styleables.forEach(prev.styleables::putIfAbsent);
            }
        }
        for (Map.Entry<String, Table> pe : byPackage.entrySet()) {
            String pkg = pe.getKey();
            Table lib = pe.getValue();
            StringBuilder sb = new StringBuilder();
            sb.append("/* Generated by tools/AndroidRes.java from the AAR's R.txt and the final aapt symbol table. */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
            Set<String> types = new LinkedHashSet<>(lib.plain.keySet());
            if (!lib.styleables.isEmpty()) types.add("styleable");
            for (String type : types) {
                sb.append("  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n");
                if (type.equals("styleable")) {
                    for (Map.Entry<String, Styleable> e : lib.styleables.entrySet()) {
                        String name = e.getKey();
                        Styleable ls = e.getValue(), fs = fin.styleables.get(name);
                        // entries of the final table, plus framework attrs the filter had to drop (ids from the AAR)
                        List<String[]> entries = new ArrayList<>();   // {id, childName}
                        Map<Integer, String> finByIdx = new HashMap<>();
                        if (fs != null) fs.index.forEach((c, ix) -> finByIdx.put(ix, c));
                        if (fs != null) for (int k = 0; k < fs.ids.size(); k++) entries.add(new String[]{fs.ids.get(k), finByIdx.get(k)});
                        for (Map.Entry<String, Integer> c : ls.index.entrySet()) {
                            if (fs != null && fs.index.containsKey(c.getKey())) continue;
                            String libId = c.getValue() < ls.ids.size() ? ls.ids.get(c.getValue()) : "0x0";
                            if ((id(libId) >>> 24) == 0x01) { entries.add(new String[]{libId, c.getKey()}); readded++; }
                            else { entries.add(new String[]{"0x0", c.getKey()}); missingTotal++; missing.add(pkg + " styleable " + c.getKey()); }
                        }
                        entries.sort(Comparator.comparingLong(x -> id(x[0])));
                        sb.append("    public static final int[] ").append(name).append(" = { ")
                          .append(entries.stream().map(x -> x[0]).collect(Collectors.joining(", "))).append(" };\n");
                        for (int k = 0; k < entries.size(); k++)
                            if (entries.get(k)[1] != null)
                                sb.append("    public static final int ").append(entries.get(k)[1]).append(" = ").append(k).append(";\n");
                    }
                } else {
                    for (String name : lib.plain.get(type).keySet()) {
                        LinkedHashMap<String, String> ft = fin.plain.get(type);
                        String v = ft == null ? null : ft.get(name);
                        if (v == null) { v = "0"; missingTotal++; missing.add(pkg + " " + type + " " + name); }
                        sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
                    }
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString(), StandardCharsets.UTF_8);
        }
        Files.write(Paths.get(args[1]).resolveSibling("R-missing.txt"), missing);   // for inspection
        System.out.println("  rclass: " + byPackage.size() + " library R classes; " + readded
            + " framework styleable attrs re-added from AAR R.txt; " + missingTotal + " symbols not in the final table (id 0, listed in R-missing.txt)");
    }
}
